package com.quariria.ui.chat

// 입장 요청한 사람들에 대한 목록을 표시하도록 다이얼로그를 생성한다.
internal class ShowRequestEnterUserDialog(private val fragment: MultiChatFragment) : () -> Unit {
    override fun invoke() {
        // Only forwards to the fragment; no view model state changes here.
        fragment.showRequestEnterUserDialog()
    }
}
