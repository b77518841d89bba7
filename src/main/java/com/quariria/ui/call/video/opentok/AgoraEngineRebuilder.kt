/*
 * Turns an Agora engine rebuild into a function value: invoke passes the given engine to
 * AgoraVideoEngine.Rebuilder, attaches the activity's four video views and agoraEngineListener,
 * and returns whatever build() yields.
 */
package com.quariria.ui.call.video.opentok

import com.quariria.call.engine.AgoraVideoEngine
import com.quariria.databinding.ActivityVideoCallFuegoBinding

/** Rebuilds the Agora engine onto the activity's video views: Rebuilder(...).aboveContainer(...).behindContainer(...).setAgoraListener(...).topContainer(...).bottomContainer(...).build() */
class AgoraEngineRebuilder(private val activity: VideoTokFuegoActivity) : (AgoraVideoEngine) -> AgoraVideoEngine {
    override fun invoke(it: AgoraVideoEngine): AgoraVideoEngine {
        // Each view comes from mBinding cast to ActivityVideoCallFuegoBinding, which throws
        // ClassCastException for any other binding; apply sets videoInit on bigVideoView but still
        // passes the view itself on.
        return AgoraVideoEngine.Rebuilder(it)
            .aboveContainer((activity.mBinding as ActivityVideoCallFuegoBinding).smallVideoView)
            .behindContainer((activity.mBinding as ActivityVideoCallFuegoBinding).bigVideoView.apply { videoInit = true })
            .setAgoraListener(activity.agoraEngineListener)
            .topContainer((activity.mBinding as ActivityVideoCallFuegoBinding).topVideoView)
            .bottomContainer((activity.mBinding as ActivityVideoCallFuegoBinding).bottomVideoView)
            .build()
    }
}
