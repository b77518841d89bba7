package com.quariria.ui.call.video.opentok

/** Ends the call when the control session disconnects: endUpCall() */
class AgoraEndUpCallAction(private val activity: VideoTokFuegoActivity) : () -> Unit {
    /**
     * AgoraReconnector creates a new instance on each invocation to use as onDisconnect.
     */
    override fun invoke() {
        activity.endUpCall()
    }
}
