/*
 * Finds the current user's item by memNo; owner-muted video disables media control, otherwise the
 * video flag flips and the local video mute follows it.
 */
package com.quariria.ui.chat

// 비디오 상태를 변경한다.
internal class ToggleVideoAction(private val fragment: MultiChatFragment) : () -> Unit {
    override fun invoke() {
        // Nothing happens if any lookup here yields null.
        fragment.mUserInfo?.memNo?.let {
            fragment.mService?.getMultiConUserItemByMemNo(it)
                ?.let { userItem ->
                    if (userItem.isOwnerVideoMute) {
                        fragment.setDisableMediaControl()
                    } else {
                        fragment.mViewModel.setVideoOn(!fragment.mViewModel.isVideoOn.value!!)
                        fragment.mService?.setMuteLocalVideo(!fragment.mViewModel.isVideoOn.value!!)
                    }
                }
        }
    }
}
