/*
 * Bundles OkHttp request bodies and multipart parts for an upload; the video path and part are
 * optional.
 */
package com.lib.videotrimmer.model

import okhttp3.MultipartBody
import okhttp3.RequestBody

data class UploadRequestData(
    val videoPath: String? = null,
    val imagePath: String,
    val type: RequestBody,
    val fileSlct: RequestBody,
    val imageBody: MultipartBody.Part,
    val videoBody: MultipartBody.Part? = null
)
