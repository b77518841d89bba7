/*
 * A call returns either the response JSON on success or an optional error.
 */
package com.lib.videotrimmer.usecase

import com.google.gson.JsonObject

sealed class UploadResult {
    data class Success(val resultData: JsonObject) : UploadResult()
    data class Failed(val error: Throwable? = null) : UploadResult()

}
