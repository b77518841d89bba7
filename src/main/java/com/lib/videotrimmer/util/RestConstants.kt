/*
 * Groups constant MIME type strings and a video resolution value in nested objects.
 */
package com.lib.videotrimmer.util

object RestConstants {

    object ImageConfig{
        const val UPLOAD_TYPE_IMAGE = "image/"
    }
    object VideoConfig{
        const val UPLOAD_TYPE_VIDEO = "video/mp4"
        const val VIDEO_MAX_RESOLUTION = 2073600L
    }
}
