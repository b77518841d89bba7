package com.quariria.ui.chat

class ShowKeyboardAction(private val fragment: MultiChatFragment) : () -> Unit {
    override fun invoke() {
        // Shows the keyboard through the fragment when invoked.
        fragment.showKeyBoard()
    }
}
