/*
 * Navigator contract adding reward-detail visibility, chat sending and keyboard hiding.
 */
package com.quariria.ui.call.video.opentok

import com.quariria.ui.call.BaseTokNavigator

interface VideoTokNavigator : BaseTokNavigator {
    fun showRewardDetail(show: Boolean)
    fun sendChatMessage(chatMessage: String)
    fun hideKeyboard()
}
