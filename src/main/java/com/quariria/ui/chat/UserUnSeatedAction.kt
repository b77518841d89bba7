/*
 * Finds the first seat view whose mUid equals the user's memNo and clears its user info and video;
 * if no seat matches, nothing happens.
 */
package com.quariria.ui.chat

import com.quariria.data.model.MultiConversationUserInfo

internal class UserUnSeatedAction(
    private val fragment: MultiChatFragment,
    private val userInfo: MultiConversationUserInfo,
) : () -> Unit {

    override fun invoke() {
        fragment.mFrameLayoutList.firstOrNull { it.mUid == userInfo.memNo }
            ?.let {
                it.removeUserInfo(fragment.mUserCount)
                it.removeVideoView()
            }
    }
}
