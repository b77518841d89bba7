/*
 * Places a user into their seat view in the floating grid and sets up their media. While the
 * service reports floating, video rooms attach local or remote video from the RTC engine and apply
 * the video mute state, and both room types may release a mandated mute for the local manager.
 * Afterwards a local manager's video and mic flags are turned on, the user info is bound to the
 * seat, and the local user's avStatus goes to the view model. itemChangeUser suppresses video
 * attachment, mute release and the flag reset.
 */
package com.quariria.ui.chat

import com.quariria.data.model.MemberType
import com.quariria.data.model.MultiConversationUserInfo
import com.quariria.data.model.RoomType
import com.quariria.service.multichat.MultiChatBindService
import com.quariria.ui.widget.MultiMediaFloatingView
import com.quariria.util.AvStatusHelper

internal class UserSeatedAction(
    private val fragment: MultiChatFragment,
    private val userInfo: MultiConversationUserInfo,
    private val itemChangeUser: Boolean,
    private val isChange: Boolean,
) : () -> Unit {

    override fun invoke() {
        // seatNumber is used directly as the grid child index; a missing child gives null and the
        // cast throws.
        val seatIn = fragment.mBinding.includeUiMediaFloating.layoutFloatingGrid.getChildAt(userInfo.seatNumber) as MultiMediaFloatingView
        val imMaster = userInfo.memType == MemberType.MANAGER.memType
        seatIn.setSelfAudioMuteStateImage(userInfo.isSelfAudioMute)
        if (fragment.mService?.isFloating?.value == true) {
            when (fragment.mRoomType) {
                RoomType.VIDEO.roomType -> {
                    fragment.mService?.mRtcEngine?.let {
                        // The local member gets a local video view; everyone else gets a remote
                        // one.
                        if (userInfo.memNo == MultiChatBindService.localMemNo) {
                            // Mute release needs the local user to be a manager, isChange true and
                            // itemChangeUser false.
                            if (imMaster && isChange && !itemChangeUser) {
                                fragment.releaseMuteByMandate(userInfo, seatIn)
                            }
                            if (!itemChangeUser) {
                                seatIn.addLocalVideo2(userInfo.memNo, it)
                            }
                        } else {
                            if (!itemChangeUser) seatIn.addRemoteVideo2(userInfo.memNo, it)
                        }
                    }
                    // The video mute state is applied from avStatus even when the RTC engine is
                    // null.
                    seatIn.muteVideo(AvStatusHelper.isVideoMuted(userInfo.avStatus))
                }
                // Audio rooms attach no video and only release the mute, under the same conditions
                // as video rooms; other room types do nothing here.
                RoomType.AUDIO.roomType ->
                    fragment.mService?.mRtcEngine?.let {
                        if (userInfo.memNo == MultiChatBindService.localMemNo && imMaster &&
                            isChange && !itemChangeUser
                        ) {
                            fragment.releaseMuteByMandate(userInfo, seatIn)
                        }
                    }
            }
        }
        // This runs whatever the floating state, so a local manager's flags are turned on even
        // outside floating mode.
        if (imMaster && userInfo.memNo == MultiChatBindService.localMemNo && !itemChangeUser) {
            fragment.mViewModel.setVideoOn(true)
            fragment.mViewModel.setMicOn(true)
        }
        seatIn.setUserInfo(userInfo)
        if (userInfo.memNo == MultiChatBindService.localMemNo) {
            // Only the local user's avStatus is reported to the view model.
            fragment.mViewModel.getUserInfoFinish(userInfo.avStatus)
        }
    }
}
