/*
 * No-argument action that delegates closing to the fragment's closeMultiChat.
 */
package com.quariria.ui.chat

// 멀티콘 화면을 종료한다.
internal class CloseMultiChatAction(private val fragment: MultiChatFragment) : () -> Unit {
    override fun invoke() {
        fragment.closeMultiChat()
    }
}
