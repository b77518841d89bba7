/*
 * Holds one chat room member as parsed from JSON by Gson, where each SerializedName annotation
 * maps a JSON key onto a property. Instances can be passed between Android components through a
 * Parcel. writeToParcel and Creator.createFromParcel must stay in the same field order, because
 * parcel values carry no names. The distance helpers turn the raw distance string into display
 * text.
 */
package com.quariria.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class MultiChatUser(
    @SerializedName("mem_type") val memType: String,
    @SerializedName("room_no") val roomNo: String,
    @SerializedName("mem_no") val memNo: Int,
    @SerializedName("mem_id") val memId: String? = "",
    @SerializedName("mem_sex") val memSex: String? = "",
    @SerializedName("chat_name") val chatName: String? = "",
    @SerializedName("mem_age") val memAge: String? = "",
    @SerializedName("mem_photo") val memPhoto: String? = "",
    @SerializedName("mem_photo_url") val memPhotoUrl: String? = "",
    @SerializedName("distance") val distance: String? = "",
    @SerializedName("ins_date") val insDate: String? = "",
    @SerializedName("send_mem_jewel")val sendMemJewel: Int? = 0,
    @SerializedName("mem_loc")val memLoc: String? = "",
    @SerializedName("mem_l_code") val memLCode: String? = "",
    @SerializedName("mem_loc_name") val memLocName: String? = "",
    @SerializedName("mem_loc_detail_name") val memLocDetailName: String? = "",
    @SerializedName("memAppearance") val memAppearance: String
) : Parcelable {
    // -1 when no distance is known
    val distance_2: Float
        get() = if (distance.isNullOrEmpty()) -1F else distance.toFloat()

    /**
     * Own entries show the location name, or "0 km" when it is null. For others, the parsed
     * distance decides the text: "250" becomes 250.0F and shows "250.0 km". Values of 1000 or
     * more, such as "1500", fall back to the location name. An empty distance becomes -1, which
     * also falls back to the location name. A distance of "0" shows "0 km".
     */
    fun getDistanceValue(isMine: Boolean = false): String {
        return if (isMine) {
            memLocName ?: "0 km"
        } else {
            if (distance_2 != 0F) {
                if (distance_2 >= 0F && distance_2 < 1000F)
                    "$distance_2 km"
                else memLocName ?: ""
            } else "0 km"
        }
    }
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(memType)
        dest.writeString(roomNo)
        dest.writeInt(memNo)
        dest.writeString(memId)
        dest.writeString(memSex)
        dest.writeString(chatName)
        dest.writeString(memAge)
        dest.writeString(memPhoto)
        dest.writeString(memPhotoUrl)
        dest.writeString(distance)
        dest.writeString(insDate)
        // presence flag followed by the value when not null
        if (sendMemJewel == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(sendMemJewel)
        }
        dest.writeString(memLoc)
        dest.writeString(memLCode)
        dest.writeString(memLocName)
        dest.writeString(memLocDetailName)
        dest.writeString(memAppearance)
    }

    class Creator : Parcelable.Creator<MultiChatUser> {
        override fun createFromParcel(parcel: Parcel): MultiChatUser {
            // Reads values in exactly the order writeToParcel wrote them. The jewel argument first
            // reads the presence flag and only then reads the value. This keeps a null jewel count
            // null and leaves every later field aligned.
            return MultiChatUser(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<MultiChatUser?> = arrayOfNulls(size)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a plain static field, which is how the Android Parcelable
         * mechanism finds the creator by name.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<MultiChatUser> = Creator()
    }
}
