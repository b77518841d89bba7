/*
 * Builds the per-call objects for a CallType, a connect helper and matching instance data, through
 * the same when on VIDEO_TOK and AUDIO_TOK. Being default interface methods, implementers inherit
 * this mapping unless they override it.
 */
package com.quariria.call

import com.quariria.call.connect.audio.AudioConnectHelper
import com.quariria.call.connect.base.BaseConnectHelper
import com.quariria.call.connect.base.BaseReceiveNavigator
import com.quariria.call.connect.base.BaseRequestNavigator
import com.quariria.call.connect.base.UnconnectedHelper
import com.quariria.call.connect.video.VideoConnectHelper
import com.quariria.call.data.AudioInstance
import com.quariria.call.data.VideoInstance
import com.quariria.call.data.base.BaseInstance
import com.quariria.data.CallType

interface ConversationFactory {
    /**
     * Any other type gets an UnconnectedHelper whose overrides do nothing, so this never returns
     * null, unlike createConnectInstanceData.
     */
    fun createConnectHelper(type: CallType): BaseConnectHelper<out BaseRequestNavigator, out BaseReceiveNavigator> {
        return when (type) {
            CallType.VIDEO_TOK -> VideoConnectHelper()
            CallType.AUDIO_TOK -> AudioConnectHelper()
            else -> UnconnectedHelper()
        }
    }

    fun createConnectInstanceData(type: CallType): BaseInstance? {
        return when (type) {
            CallType.VIDEO_TOK -> VideoInstance()
            CallType.AUDIO_TOK -> AudioInstance()
            else -> null
        }
    }
}
