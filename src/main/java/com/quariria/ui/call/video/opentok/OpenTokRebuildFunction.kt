/*
 * Rebuilds an OpenTok session against the activity's current views: a Rebuilder wraps the old
 * session, receives the small, big, top and bottom video views plus the session listener, and
 * build() returns the result.
 */
package com.quariria.ui.call.video.opentok

import com.quariria.call.session.NewOpenTokSession

internal class OpenTokRebuildFunction(
    private val activity: VideoTokActivity
) : Function1<NewOpenTokSession, NewOpenTokSession> {

    override fun invoke(session: NewOpenTokSession): NewOpenTokSession {
        // The big view gets videoInit set to true before it becomes the behind container.
        return NewOpenTokSession.Rebuilder(session)
            .aboveContainer(activity.mBinding.videoViewSmall)
            .behindContainer(activity.mBinding.videoViewBig.apply { videoInit = true })
            .setNewVideoListener(activity.openTokSessionListener)
            .topContainer(activity.mBinding.videoViewTop)
            .bottomContainer(activity.mBinding.videoViewBottom)
            .build()
    }
}
