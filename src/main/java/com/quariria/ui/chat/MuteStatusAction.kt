/*
 * Passes a user's changed mute status to the open UI. If the profile dialog shows the same member,
 * it takes the new AV status. While the service is floating, that member's floating view shows the
 * manager mute image.
 */
package com.quariria.ui.chat

import com.quariria.data.model.MultiConversationUserInfo
import com.quariria.ui.chat.dialog.ProfileInChatDialog
import com.quariria.ui.widget.MultiMediaFloatingView

internal class MuteStatusAction(private val userInfo: MultiConversationUserInfo, private val fragment: MultiChatFragment, private val muteStatus: Int) : () -> Unit {
    override fun invoke()
    {
        val profileDialog = fragment.mProfileDialog as? ProfileInChatDialog
        profileDialog?.apply {
            // The !! requires profileInfo to be set whenever a profile dialog exists.
            if (profileInfo!!.memNo == userInfo.memNo) {
                this.avStatus = userInfo.avStatus
            }
        }

        if (fragment.mService?.isFloating?.value == true) {
            // Views are matched by mUid against memNo, and no match leaves every view unchanged.
            val floatingView = fragment.mFrameLayoutList.find {
                (it as MultiMediaFloatingView).mUid == userInfo.memNo
            } as? MultiMediaFloatingView
            floatingView?.setManagerMuteStateImage(muteStatus, true)
        }
    }
}
