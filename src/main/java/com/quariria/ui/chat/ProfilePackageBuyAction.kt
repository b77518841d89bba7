/*
 * Invoking this action asks the fragment to open its package purchase page.
 */
package com.quariria.ui.chat

internal class ProfilePackageBuyAction(
    private val fragment: MultiChatFragment,
) : () -> Unit {

    override fun invoke() = fragment.goToPackageBuyPage()
}
