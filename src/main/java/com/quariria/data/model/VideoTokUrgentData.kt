/*
 * Parcelable list of ReportData codes plus a content flag, filled by Gson from the "codes" and
 * "useConts" keys.
 */
package com.quariria.data.model

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class VideoTokUrgentData (
                @SerializedName("codes")
                val urgentList : ArrayList<ReportData>,
                @SerializedName("useConts")
                val useContents : Boolean) : Parcelable
