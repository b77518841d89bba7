/*
 * Carries one mission chat message as parsed from JSON, where the key boldList fills colorMsg, and
 * converts it into a ChatData whose type comes from mapping the short type code to a Chat
 * constant. It is Parcelable by hand, so writeToParcel and createFromParcel must keep the same
 * field order.
 */
package com.quariria.data.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class MissionChatData(
    @SerializedName("type")
    var type : String,
    @SerializedName("msg")
    val msg : String? = "",
    @SerializedName("boldList")
    var colorMsg : List<String>? = null
) : Parcelable {

    fun getChatData() : ChatData {
        return ChatData(type = setChatType(), chatType = setChatType(), msg = msg, colorMsg = colorMsg)
    }

    /**
     * Unmatched codes fall back to the day-time 1h message type; for example "xyz" gives
     * PROMO_MISSION_DAY_TIME_1H_MESSAGE.type.
     */
    private fun setChatType(): Int {
        return when(type) {
            "wt" -> Chat.PROMO_MISSION_WEEK_TIME_MESSAGE.type
            "wg" -> Chat.PROMO_MISSION_WEEK_GIFT_MESSAGE.type
            "wa" -> Chat.PROMO_MISSION_WEEK_ALL_MESSAGE.type

            "dt1h" -> Chat.PROMO_MISSION_DAY_TIME_1H_MESSAGE.type
            "dt" -> Chat.PROMO_MISSION_DAY_TIME_MESSAGE.type
            "ec" -> Chat.PROMO_MISSION_DAY_BONUS_MESSAGE.type
            "dg" -> Chat.PROMO_MISSION_DAY_GIFT_MESSAGE.type
            "da" -> Chat.PROMO_MISSION_DAY_ALL_MESSAGE.type

            "mt" -> Chat.PROMO_MISSION_MONTH_TIME_MESSAGE.type
            "mg" -> Chat.PROMO_MISSION_MONTH_GIFT_MESSAGE.type
            "ma" -> Chat.PROMO_MISSION_MONTH_ALL_MESSAGE.type
            "nt" -> Chat.PROMO_MISSION_NIGHT_TIME_MESSAGE.type

            else -> Chat.PROMO_MISSION_DAY_TIME_1H_MESSAGE.type
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        parcel.writeString(msg)
        parcel.writeStringList(colorMsg)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up a static CREATOR field to rebuild instances, and naming the companion
     * object CREATOR supplies it.
     */
    companion object CREATOR : Parcelable.Creator<MissionChatData> {
        override fun createFromParcel(parcel: Parcel): MissionChatData {
            // The non-null assertion on the first read relies on type, a non-null String, always
            // having been written first.
            return MissionChatData(
                parcel.readString()!!,
                parcel.readString(),
                parcel.createStringArrayList()
            )
        }

        override fun newArray(size: Int): Array<MissionChatData?> {
            return arrayOfNulls(size)
        }
    }
}
