/*
 * Immutable value pairing an integer index with a string payload.
 */
package com.lib.videotrimmer.model

data class UploadResultData (
    val index: Int,
    val data: String
)
