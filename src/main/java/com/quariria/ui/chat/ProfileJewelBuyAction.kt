/*
 * Invoking this action asks the fragment to open its jewel purchase page.
 */
package com.quariria.ui.chat

internal class ProfileJewelBuyAction(
    private val fragment: MultiChatFragment,
) : () -> Unit {

    override fun invoke() = fragment.goToJewelBuyPage()
}
