/*
 * Action that asks the view model to start local video.
 */
package com.quariria.ui.chat

class StartLocalVideoAction(private val fragment: MultiChatFragment) : () -> Unit {
    override fun invoke() {
        fragment.mViewModel.startLocalVideo()
    }
}
