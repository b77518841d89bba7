/*
 * Wraps a control-session reconnect as a function value that returns the session connect() yields.
 */
package com.quariria.ui.call.video.opentok

import com.quariria.call.session.base.BaseControlSession
import com.quariria.call.session.video.VideoControlSession

/** Reconnects the control session: Reconnector(...).videoControlSessionListener(...).onDisconnect(...).connect() */
class AgoraReconnector(private val activity: VideoTokFuegoActivity) : (BaseControlSession) -> BaseControlSession {
    override fun invoke(it: BaseControlSession): BaseControlSession {
        // The cast throws ClassCastException unless controlSessionListener is a
        // BaseVideoControlSessionListener; on disconnect, a new AgoraEndUpCallAction calls
        // endUpCall.
        return BaseControlSession.Reconnector(it)
            .videoControlSessionListener(activity.controlSessionListener as VideoControlSession.BaseVideoControlSessionListener)
            .onDisconnect(AgoraEndUpCallAction(activity))
            .connect()
    }
}
