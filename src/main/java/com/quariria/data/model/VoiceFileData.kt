/*
 * Parcelable response that Gson fills from "retCode" and "retData", with the payload read into
 * VoiceInfo.
 */
package com.quariria.data.model

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class VoiceFileData (
        @SerializedName("retCode")
        val retCode: String,
        @SerializedName("retData")
        val voiceInfo : VoiceInfo) : Parcelable
