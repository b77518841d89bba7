/*
 * Describes a voice file mapped from JSON: its source, filename, play time and size, all kept as
 * strings rather than numbers.
 */
package com.quariria.data.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class VoiceInfo2(
    @SerializedName(value = "source") val source: String,
    @SerializedName(value = "voiceFilename") val voiceFilename: String,
    @SerializedName(value = "voicePlayTime") val voicePlayTime: String,
    @SerializedName(value = "voiceFileSize") val voiceFileSize: String
) : Parcelable
