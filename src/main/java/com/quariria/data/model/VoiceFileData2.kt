/*
 * Same shape as VoiceFileData, but Gson reads the "retData" payload into VoiceInfo2.
 */
package com.quariria.data.model

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class VoiceFileData2 (
        @SerializedName("retCode")
        val retCode: String,
        @SerializedName("retData")
        val voiceInfo : VoiceInfo2) : Parcelable
