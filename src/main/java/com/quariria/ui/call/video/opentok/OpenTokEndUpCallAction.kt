package com.quariria.ui.call.video.opentok

/** Ends the call when the control session disconnects: endUpCall() */
class OpenTokEndUpCallAction(private val activity: VideoTokFuegoActivity) : () -> Unit {
    /**
     * Same behaviour as AgoraEndUpCallAction; OpenTokReconnector uses it as onDisconnect.
     */
    override fun invoke() {
        activity.endUpCall()
    }
}
