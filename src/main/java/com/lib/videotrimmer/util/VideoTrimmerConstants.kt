/*
 * Holds compile-time constants: a thumbnail count, three string keys and two directory names.
 */
package com.lib.videotrimmer.util

/**
 * @description Constant values used
 *
 */
object VideoTrimmerConstants {
    /**
     * Inlined into its callers as five at compile time.
     */
    const val VIDEO_TRIM_TIMELINE_THUMBNAIL_COUNT = 5
    const val KEY_DURATION = "videoDuration"
    const val KEY_MIN_DURATION = "minSeconds"
    const val KEY_URI_PATH = "videoUri"
    const val DIR_UPLOAD = "upload"
    const val DIR_TRIM_VIDEO = "trim-video"
}
