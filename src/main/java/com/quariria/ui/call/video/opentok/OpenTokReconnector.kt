/*
 * Wraps a control-session reconnect for the OpenTok path as a function value: invoke builds a
 * Reconnector around the given session, attaches the activity's listener and an end-call action,
 * and returns what connect() yields.
 */
package com.quariria.ui.call.video.opentok

import com.quariria.call.session.base.BaseControlSession
import com.quariria.call.session.video.VideoControlSession

/** Reconnects the control session: Reconnector(...).videoControlSessionListener(...).onDisconnect(...).connect() */
class OpenTokReconnector(private val activity: VideoTokFuegoActivity) : (com.quariria.call.session.base.BaseControlSession) -> com.quariria.call.session.base.BaseControlSession {
    override fun invoke(it: com.quariria.call.session.base.BaseControlSession): com.quariria.call.session.base.BaseControlSession {
        // The cast throws ClassCastException unless controlSessionListener is a
        // BaseVideoControlSessionListener; on disconnect, a new OpenTokEndUpCallAction calls
        // endUpCall.
        return BaseControlSession.Reconnector(it)
            .videoControlSessionListener(activity.controlSessionListener as VideoControlSession.BaseVideoControlSessionListener)
            .onDisconnect(OpenTokEndUpCallAction(activity))
            .connect()
    }
}
