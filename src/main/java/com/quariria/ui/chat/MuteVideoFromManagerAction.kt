/*
 * Applies a manager's video mute to the local user. The video flag is set to the inverse of muted,
 * and the user's own floating view, if found, is muted to match.
 */
package com.quariria.ui.chat

import com.quariria.ui.widget.MultiMediaFloatingView

internal class MuteVideoFromManagerAction(private val fragment: MultiChatFragment, private val muted: Boolean) : () -> Unit {
    override fun invoke()
    {
        fragment.mViewModel.setVideoOn(!muted)

        val floatingView = fragment.mFrameLayoutList.find {
            (it as MultiMediaFloatingView).mUid == fragment.mUserInfo?.memNo
        } as MultiMediaFloatingView? ?: return
        floatingView.muteVideo(muted)
    }
}
