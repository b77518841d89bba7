/*
 * Carries a voice entry's source, media info and encURL as strings, read from JSON by Gson and
 * passable between Android components as a Parcelable.
 */
package com.quariria.data.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class VoiceInfo(
    @SerializedName(value = "source") val source: String,
    @SerializedName(value = "mediaInfo") val mediaInfo: String,
    @SerializedName(value = "encURL") val encURL: String
) : Parcelable
