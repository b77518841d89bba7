/*
 * Invoking this action asks the fragment to open its paper list page.
 */
package com.quariria.ui.chat

internal class ProfilePaperListAction(
    private val fragment: MultiChatFragment,
) : () -> Unit {

    override fun invoke() = fragment.goToPaperList()
}
