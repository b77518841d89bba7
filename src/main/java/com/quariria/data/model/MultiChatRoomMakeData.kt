/*
 * Holds the settings for creating a multi-user chat room. Gson reads and writes it as JSON through
 * the serialized key names, and it can be passed between Android components as a Parcelable.
 */
package com.quariria.data.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Several JSON keys differ from the property names: "tokServ" maps to tokServerUrl,
 * "limitChatRows" to chatMaxCount and "roomEnterAckYn" to requestEnterYn. Yes/no flags and
 * maxUserCount are strings, not booleans or numbers.
 */
@Parcelize
data class MultiChatRoomMakeData(
    @SerializedName("tokServ")
    val tokServerUrl    :   String? = "",
    @SerializedName("referer")
    val referer         :   String? = "",
    @SerializedName("hostMemNo")
    val hostMemNo       :   Int?    = -1,
    @SerializedName("roomImgName")
    val roomImgName     :   String? = "",
    @SerializedName("title")
    val title           :   String? = "",
    @SerializedName("desc")
    val desc            :   String? = "",
    @SerializedName("isPrivate")
    val isPrivate       :   String? = "",
    @SerializedName("password")
    val password        :   String? = "",
    @SerializedName("isGhost")
    val isGhost         :   String? = "n",
    @SerializedName("roomType")
    val roomType        :   String  = "a",
    @SerializedName("maxUserCount")
    val maxUserCount    :   String  = "999",
    @SerializedName("limitChatRows")
    val chatMaxCount   :   Int? = -1,
    @SerializedName("roomEnterAckYn")
    val requestEnterYn  :   String? = ""
) : Parcelable
