package com.quariria.ui.chat

// 선물 하단 다이얼로그를 표시한다.
internal class ShowGiftDialogAction(private val fragment: MultiChatFragment) : () -> Unit {
    override fun invoke() {
        // Forwards to the fragment with no check on chat or user state.
        fragment.showGiftBottomDialog()
    }
}
