/*
 * Callback that ends the activity's call through endUpCall when invoked.
 */
package com.quariria.ui.call.video.opentok


internal class OpenTokReconnectEndCallAction(
    private val activity: VideoTokActivity
) : Function0<Unit> {

    override fun invoke() {
        activity.endUpCall()
    }
}
