/*
 * Holds the keys for passing recording results and time limits through bundles, plus the clip and
 * merged-file labels and the default limits.
 */
package com.lib.camera.util

object CameraConstants {
    object BundleKey {
        const val ACTIVITY_RESULT_VIDEO_EXTRA = "extra"
        const val ACTIVITY_RESULT_VIDEO_URI = "videoUri"
        const val ACTIVITY_RESULT_VIDEO_DURATION = "videoDuration"

        const val MIN_SECONDS = "minSeconds"
        const val MAX_SECONDS = "maxSeconds"
    }

    const val VIDEO_FILE_CLIP_TYPE = "record-clip"
    const val VIDEO_FILE_MERGE_TYPE = "record-merge"

    /**
     * Both defaults are scaled by 1000, so they hold 10000 and 60000.
     */
    const val DEFAULT_MIN_SECONDS = 10 * 1000
    const val DEFAULT_MAX_SECONDS = 60 * 1000
}
