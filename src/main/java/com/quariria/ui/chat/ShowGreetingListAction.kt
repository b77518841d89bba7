/*
 * Hides the menu first, then opens the greeting list on the fragment.
 */
package com.quariria.ui.chat

class ShowGreetingListAction(private val fragment: MultiChatFragment) :
    () -> Unit {
    override fun invoke() {
        fragment.mViewModel.setMenuVisibility(false)
        fragment.showGreetingList()
    }
}
