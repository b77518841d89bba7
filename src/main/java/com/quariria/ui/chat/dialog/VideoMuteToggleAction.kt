/*
 * Handles the in-chat video mute switch. It refuses when AvStatusHelper.isSelfVideoMute already
 * reports the current status as muted. Otherwise it updates the video bit of the avStatus held on
 * the manage dialog, sends a video mute message for the profiled member, and shows a toast for the
 * new state.
 */
package com.quariria.ui.chat.dialog

import com.quariria.R
import com.quariria.call.session.SessionHelper
import com.quariria.multichat.BaseMultiChatControlSession
import com.quariria.util.AvStatus
import com.quariria.util.AvStatusHelper
import org.json.JSONObject

class VideoMuteToggleAction(
    private val manageDialog: ManageMultiUserDialog,
    private val dialog: ProfileInChatDialog
) : (Boolean) -> Unit {
    override fun invoke(isChecked: Boolean) {
        // Checked first so that no status change or message goes out while this condition holds.
        if (AvStatusHelper.isSelfVideoMute(manageDialog.avStatus)) {
            dialog.showMediaControlToast(R.string.multi_chat_video_already_muted)
            return
        }
        // The mute flag is sent as the string y or n, where checked maps to y.
        val mute = if (isChecked) "y" else "n"
        manageDialog.avStatus = AvStatusHelper.setMute(
            manageDialog.avStatus, AvStatus.AVSTATE_OWNER_VIDEO.status, isChecked
        )
        SessionHelper.sendIfConnected2(
            BaseMultiChatControlSession.MultiChatSendMessage.SEND_MUTE_VIDEO,
            JSONObject().put("toNo", dialog.profileInfo?.memNo).put("mute", mute)
        )
        dialog.showMediaControlToast(
            if (isChecked) R.string.multi_chat_video_hidden
            else R.string.multi_chat_video_visible
        )
    }
}
