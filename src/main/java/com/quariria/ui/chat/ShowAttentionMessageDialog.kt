/*
 * No-argument action delegating to the fragment's showAttentionMessageDialog.
 */
package com.quariria.ui.chat

// 주의 사항을 표시한다.
internal class ShowAttentionMessageDialog(private val fragment: MultiChatFragment) : () -> Unit {
    override fun invoke() {
        fragment.showAttentionMessageDialog()
    }
}
