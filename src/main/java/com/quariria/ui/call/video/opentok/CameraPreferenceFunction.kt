/*
 * Saves the camera choice as the "cameraId" state preference: 1 for front, 0 otherwise.
 */
package com.quariria.ui.call.video.opentok


internal class CameraPreferenceFunction(
    private val activity: VideoTokActivity
) : Function1<Boolean, Unit> {

    override fun invoke(front: Boolean) {
        activity.putStateIntPreference("cameraId", if (front) 1 else 0)
    }
}
