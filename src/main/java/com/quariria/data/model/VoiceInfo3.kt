/*
 * Describes a sound file mapped from JSON by Gson: its URL, name, size, dirKey and fileSlct, with
 * play time as an Int.
 */
package com.quariria.data.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Parcelize writes every constructor property, so changes to the mutable fileMaxCount and
 * fileCurIdx travel with the parcel; constructor calls that omit them get "w", "1" and "1".
 */
@Parcelize
data class VoiceInfo3(
    @SerializedName(value = "soundUrl") val soundUrl: String,
    @SerializedName(value = "soundFileName") val soundFileName: String,
    @SerializedName(value = "soundPlayTime") val soundPlayTime: Int,
    @SerializedName(value = "soundFileSize") val soundFileSize: String,
    @SerializedName(value = "dirKey") val dirKey: String,
    @SerializedName(value = "fileSlct") val fileSlct: String,
    @SerializedName(value = "type") val type: String = "w",
    @SerializedName(value = "fileMaxCount") var fileMaxCount: String = "1",
    @SerializedName(value = "fileCurIdx") var fileCurIdx: String = "1"
) : Parcelable
