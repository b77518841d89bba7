/*
 * Parcelable response read through Gson from the lowercase "retcode" key, with the payload taken
 * from "files" into VoiceInfo3.
 */
package com.quariria.data.model

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class VoiceFileData3 (
        @SerializedName("retcode")
        val retCode: String,
        @SerializedName("files")
        val voiceInfo : VoiceInfo3) : Parcelable
