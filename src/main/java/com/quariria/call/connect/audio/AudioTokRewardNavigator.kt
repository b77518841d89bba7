/*
 * Adds a single finishConversation callback to BaseNavigator for audio reward handling.
 */
package com.quariria.call.connect.audio

import com.quariria.ui.base.BaseNavigator

interface AudioTokRewardNavigator: BaseNavigator {
    fun finishConversation()
}
