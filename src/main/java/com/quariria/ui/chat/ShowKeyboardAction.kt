package com.quariria.ui.chat

import com.quariria.R
import com.quariria.util.ReduceToast

// 키보드를 보여주는 화면을 설정한다.
class ShowKeyboardAction(private val fragment: MultiChatFragment) : () -> Unit {
    override fun invoke() {
        // Toast only on an explicit false, and then the keyboard stays shut.
        if (fragment.mViewModel.isChatEnable.value == false) {
            ReduceToast.showToast(fragment.requireContext(), R.string.multi_chat_chatting_ban_state)
        } else {
            // Shows the keyboard through the fragment otherwise.
            fragment.showKeyBoard()
        }
    }
}
