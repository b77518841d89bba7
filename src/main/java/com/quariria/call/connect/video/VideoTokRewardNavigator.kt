/*
 * Reward screen callbacks for ending the conversation or opening an event URL.
 */
package com.quariria.call.connect.video

import com.quariria.ui.base.BaseNavigator

interface VideoTokRewardNavigator : BaseNavigator {
    fun finishConversation()
    fun goToEventUrl(eventUrl: String)
}
