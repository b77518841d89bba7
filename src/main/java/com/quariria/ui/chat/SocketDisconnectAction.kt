/*
 * Clears user info and video from every seat view in the fragment's list, then sets the view
 * model's video and mic flags back to on.
 */
package com.quariria.ui.chat

internal class SocketDisconnectAction(
    private val fragment: MultiChatFragment,
) : () -> Unit {

    override fun invoke() {
        fragment.mFrameLayoutList.forEach {
            it.removeUserInfo(fragment.mUserCount)
            it.removeVideoView()
        }
        fragment.mViewModel.setVideoOn(true)
        fragment.mViewModel.setMicOn(true)
    }
}
