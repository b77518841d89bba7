/*
 * Carries a push message's sender, title, body, room and redirect fields, mapped from JSON by Gson
 * and passed between Android components as a Parcelable. writeToParcel writes the fields in
 * declaration order, and the Parcel constructor reads them back in that same order. Each nullable
 * Int is preceded by a 0/1 presence flag. CREATOR hands the constructor to the Parcelable
 * framework.
 */
package com.quariria.data.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class PushMessageData(
    @SerializedName("ptrMemNick")
    val ptrMemNick: String,
    @SerializedName("ptrMemPhotoUrl")
    val ptrMemPhotoUrl: String? = "",
    @SerializedName("msgTitleHighlight")
    val msgTitleHighlight: String,
    @SerializedName("msgTitle")
    val msgTitle: String,
    @SerializedName("msgConts")
    val msgConts: String? ="",
    @SerializedName("redirectUrl")
    val redirectUrl: String? ="",
    @SerializedName("roomNo")
    val roomNo: Int?,
    @SerializedName("tokServ")
    val tokServerUrl: String? = "",
    @SerializedName("referer")
    val referer: String? = "",
    @SerializedName("isGhost")
    val isGhost: String? ="n",
    @SerializedName("autoNo")
    val autoNo: String? = "",
    @SerializedName("ptrMemNo")
    val ptrMemNo: String? ="",
    @SerializedName("limitChatRows")
    val chatMaxCount: Int? = 500,
    @SerializedName("isShowUpdate")
    val isShowUpdate: String? = "n",
) : Parcelable {
    /**
     * Reads by position in writeToParcel's order. The three non-null Strings use !!, so a null in
     * any of those slots throws NullPointerException. For roomNo and chatMaxCount, a flag of 0
     * gives null without reading a value; any other flag means the next Int is the value.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(ptrMemNick)
        parcel.writeString(ptrMemPhotoUrl)
        parcel.writeString(msgTitleHighlight)
        parcel.writeString(msgTitle)
        parcel.writeString(msgConts)
        parcel.writeString(redirectUrl)
        // A null writes the flag 0 alone; otherwise the flag 1 is followed by the value. For
        // example, roomNo = 42 writes 1 then 42, and the constructor reads it back as 42.
        if (roomNo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(roomNo)
        }
        parcel.writeString(tokServerUrl)
        parcel.writeString(referer)
        parcel.writeString(isGhost)
        parcel.writeString(autoNo)
        parcel.writeString(ptrMemNo)
        // Uses the same presence-flag scheme as roomNo. A null here stays null after unparceling
        // rather than falling back to the default of 500.
        if (chatMaxCount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(chatMaxCount)
        }
        parcel.writeString(isShowUpdate)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PushMessageData> {
        override fun createFromParcel(parcel: Parcel): PushMessageData {
            return PushMessageData(parcel)
        }

        override fun newArray(size: Int): Array<PushMessageData?> {
            return arrayOfNulls(size)
        }
    }
}
