/*
 * Applies one user's audio mute change to their seat view and, when it shows that user, to the
 * open profile dialog.
 */
package com.quariria.ui.chat

import com.quariria.data.model.MultiConversationUserInfo
import com.quariria.ui.chat.dialog.ProfileInChatDialog
import com.quariria.ui.widget.MultiMediaFloatingView

internal class UserMuteAudioAction(
    private val muted: Boolean,
    private val targetSeat: MultiMediaFloatingView,
    private val userInfo: MultiConversationUserInfo,
    private val fragment: MultiChatFragment,
) : () -> Unit {

    override fun invoke() {
        // Only a mute turns the volume indicator off; an unmute leaves the indicator as it is.
        if (muted) targetSeat.setVolumeIndicationInVideoRoom(!muted)
        // When the owner has muted this user's audio, the dialog and mute image are left
        // untouched.
        if (!userInfo.isOwnerAudioMute) {
            // Only refresh the open profile dialog when it shows this user
            (fragment.mProfileDialog as? ProfileInChatDialog)?.let {
                // profileInfo must be non-null here or the !! throws; a different memNo yields
                // null and skips the avStatus update.
                if (it.profileInfo!!.memNo == userInfo.memNo) it else null
            }?.avStatus = userInfo.avStatus
            // The seat's mute image changes only while the service reports floating as true.
            if (fragment.mService?.isFloating?.value == true) {
                targetSeat.setSelfAudioMuteStateImage(muted)
            }
        }
    }
}
