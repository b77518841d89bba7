/*
 * Gson-mapped, parcelable record that pairs a return code and message with photo URL, photo info
 * and file info strings, all declared non-null.
 */
package com.quariria.data.model

import android.annotation.SuppressLint
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@SuppressLint("ParcelCreator")
@Parcelize
data class PhotoFileData(
    @SerializedName("retCode") val retCode: String,
    @SerializedName("photoUrl") val photoUrl: String,
    @SerializedName("photoInfo") val photoInfo: String,
    @SerializedName("fileInfo") val fileInfo: String,
    @SerializedName("retMsg") val retMsg: String
) : Parcelable
