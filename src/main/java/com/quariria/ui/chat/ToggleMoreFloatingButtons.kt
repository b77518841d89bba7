package com.quariria.ui.chat

// 추가된 버튼 목록을 표시할 지를 처리한다.
internal class ToggleMoreFloatingButtons(private val fragment: MultiChatFragment) : () -> Unit {
    override fun invoke() {
        // Flips the current state; a null LiveData value throws here.
        fragment.mViewModel.showMoreFloatingButtons(!fragment.mViewModel.isShowMoreFloatingButtons.value!!)
    }
}
