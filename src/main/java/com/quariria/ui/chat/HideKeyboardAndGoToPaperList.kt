package com.quariria.ui.chat

// 키보드를 숨기고 페이퍼 목록 화면으로 이동한다.
internal class HideKeyboardAndGoToPaperList(private val fragment: MultiChatFragment) : () -> Unit {
    override fun invoke() {
        // The keyboard is hidden first, before the paper list screen opens.
        fragment.hideKeyboard()
        fragment.goToPaperList()
    }
}
