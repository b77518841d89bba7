/*
 * Rebuilds an Agora video engine against the activity's current views: a Rebuilder wraps the old
 * engine, receives the small, big, top and bottom video views plus the engine listener, and
 * build() returns the result.
 */
package com.quariria.ui.call.video.opentok

import com.quariria.call.engine.AgoraVideoEngine

internal class AgoraEngineRebuildFunction(
    private val activity: VideoTokActivity
) : Function1<AgoraVideoEngine, AgoraVideoEngine> {

    override fun invoke(engine: AgoraVideoEngine): AgoraVideoEngine {
        // The big view gets videoInit set to true before it becomes the behind container.
        return AgoraVideoEngine.Rebuilder(engine)
            .aboveContainer(activity.mBinding.smallVideoView)
            .behindContainer(activity.mBinding.bigVideoView.apply { videoInit = true })
            .setAgoraListener(activity.agoraEngineListener)
            .topContainer(activity.mBinding.topVideoView)
            .bottomContainer(activity.mBinding.bottomVideoView)
            .build()
    }
}
