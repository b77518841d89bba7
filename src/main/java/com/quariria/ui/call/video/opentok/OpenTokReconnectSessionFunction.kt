/*
 * Reconnects a control session by wrapping it in a Reconnector, attaching the activity's control
 * session listener and an end-call action for disconnects, then returning what connect() yields.
 */
package com.quariria.ui.call.video.opentok

import com.quariria.call.session.base.BaseControlSession
import com.quariria.call.session.video.VideoControlSession

internal class OpenTokReconnectSessionFunction(
    private val activity: VideoTokActivity
) : Function1<BaseControlSession, BaseControlSession> {

    override fun invoke(session: BaseControlSession): BaseControlSession {
        // The cast throws if controlSessionListener is not a BaseVideoControlSessionListener.
        return BaseControlSession.Reconnector(session)
            .videoControlSessionListener(activity.controlSessionListener as VideoControlSession.BaseVideoControlSessionListener)
            .onDisconnect(OpenTokReconnectEndCallAction(activity))
            .connect()
    }
}
