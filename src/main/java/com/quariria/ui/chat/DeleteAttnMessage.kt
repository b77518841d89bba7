/*
 * Delegates to the view model's deleteAttnMessage when invoked as a function.
 */
package com.quariria.ui.chat

// 멘트를 화면에서 삭제한다.
internal class DeleteAttnMessage(private val fragment: MultiChatFragment) : () -> Unit {
    override fun invoke() {
        fragment.mViewModel.deleteAttnMessage()
    }
}
