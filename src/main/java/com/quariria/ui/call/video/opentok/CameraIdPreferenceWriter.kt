package com.quariria.ui.call.video.opentok

/** Stores the selected camera: putStateIntPreference("cameraId", if (it) 1 else 0) */
class CameraIdPreferenceWriter(private val activity: VideoTokFuegoActivity) : (Boolean) -> Unit {
    override fun invoke(it: Boolean) {
        // Boolean stored as an int under "cameraId": true gives 1, false gives 0.
        activity.putStateIntPreference("cameraId", if (it) 1 else 0)
    }
}
