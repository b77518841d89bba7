package com.quariria.ui.call.video.opentok

import kotlin.jvm.functions.Function0

/**
 * Passed as onDisconnect on reconnect, so a dropped reconnect ends the call.
 */
internal class OpenTokReconnectEndCallAction(
    private val activity: VideoTokActivity
) : Function0<Unit> {

    override fun invoke() {
        activity.endUpCall()
    }
}
