/*
 * Carries a received chat message that Gson parses from JSON, and makes it Parcelable.
 * writeToParcel writes its five strings in constructor order, and createFromParcel reads them back
 * in that same order, so changing the order on one side alone breaks the match.
 */
package com.quariria.data.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class RcvBlindChatMessage(
        @SerializedName("uid")
         val uniqueId: String,
        @SerializedName("msg")
         val message: String?="",
        @SerializedName("photo")
         val photoMessage: String?="",
        @SerializedName("floatMsg")
         val floatMessage: String,
        @SerializedName("isBlind")
         val isBlind: String): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(uniqueId)
        parcel.writeString(message)
        parcel.writeString(photoMessage)
        parcel.writeString(floatMessage)
        parcel.writeString(isBlind)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<RcvBlindChatMessage> = object : Parcelable.Creator<RcvBlindChatMessage> {
            override fun createFromParcel(parcel: Parcel): RcvBlindChatMessage {
                // The !! on uniqueId, floatMessage and isBlind throws NullPointerException if the
                // parcel held a null for them, while message and photoMessage may come back null.
                return RcvBlindChatMessage(parcel.readString()!!,parcel.readString(),parcel.readString(),parcel.readString()!!,parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<RcvBlindChatMessage?> {
                return arrayOfNulls(size)
            }
        }
    }

}
