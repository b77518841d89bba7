/*
 * Turns an OpenTok session rebuild into a function value: invoke passes the given session to
 * NewOpenTokSession.Rebuilder, attaches the activity's full-screen and split video views plus
 * openTokSessionListener, and returns whatever build() yields.
 */
package com.quariria.ui.call.video.opentok

import com.quariria.call.session.NewOpenTokSession
import com.quariria.databinding.ActivityVideoCallFuegoBinding
import com.quariria.ui.call.video.opentok.views.VideoTokView

/** Rebuilds the OpenTok session onto the activity's video views: Rebuilder(...).aboveContainer(...).behindContainer(...).setNewVideoListener(...).topContainer(...).bottomContainer(...).build() */
class OpenTokRebuilder(private val activity: VideoTokFuegoActivity) : (NewOpenTokSession) -> NewOpenTokSession {
    override fun invoke(it: NewOpenTokSession): NewOpenTokSession {
        // Each view comes from mBinding cast to ActivityVideoCallFuegoBinding, which throws
        // ClassCastException for any other binding; apply sets videoInit on bigFullVideoView yet
        // hands the view itself to behindContainer, while the split views fill top and bottom.
        return NewOpenTokSession.Rebuilder(it)
            .aboveContainer((activity.mBinding as ActivityVideoCallFuegoBinding).smallFullVideoView)
            .behindContainer((activity.mBinding as ActivityVideoCallFuegoBinding).bigFullVideoView.apply { videoInit = true })
            .setNewVideoListener(activity.openTokSessionListener)
            .topContainer((activity.mBinding as ActivityVideoCallFuegoBinding).topSplitVideoView)
            .bottomContainer((activity.mBinding as ActivityVideoCallFuegoBinding).bottomSplitVideoView)
            .build()
    }
}
