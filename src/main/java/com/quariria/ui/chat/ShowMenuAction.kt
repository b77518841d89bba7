/*
 * Sets menu visibility to true in the view model when invoked.
 */
package com.quariria.ui.chat

// 메뉴를 화면에 출력한다.
internal class ShowMenuAction(private val fragment: MultiChatFragment) : () -> Unit {
    override fun invoke() {
        fragment.mViewModel.setMenuVisibility(true)
    }
}
