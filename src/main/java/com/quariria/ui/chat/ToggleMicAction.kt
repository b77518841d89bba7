/*
 * Finds the current user's item by memNo; owner-muted audio disables media control, otherwise the
 * mic flag flips and the local audio mute and mute image follow it.
 */
package com.quariria.ui.chat

// 마이크 상태를 변경한다.
internal class ToggleMicAction(private val fragment: MultiChatFragment) : () -> Unit {
    override fun invoke() {
        // Nothing happens if any lookup here yields null.
        fragment.mUserInfo?.memNo?.let {
            fragment.mService?.getMultiConUserItemByMemNo(it)
                ?.let { userItem ->
                    if (userItem.isOwnerAudioMute) {
                        fragment.setDisableMediaControl()
                    } else {
                        fragment.mViewModel.setMicOn(!fragment.mViewModel.isMicOn.value!!)
                        fragment.mService?.setMuteLocalAudio(!fragment.mViewModel.isMicOn.value!!)
                        fragment.setMuteImage(!fragment.mViewModel.isMicOn.value!!)
                    }
                }
        }
    }
}
