/*
 * Holds one member's profile for a multi-chat room. It is filled from JSON through the Gson key
 * names and can be passed between Android components as a Parcelable. writeToParcel writes the
 * fields in a fixed order, and the Parcel constructor reads them back in that same order, so any
 * field added or moved must be changed in both places. Nullable numbers and the chat list are
 * written behind an int flag, so null values survive the round trip.
 */
package com.quariria.data.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * The last two properties have no SerializedName key. When they are not supplied, they default to
 * an empty list and false.
 */
data class MultiChatProfileMemberData(
    @SerializedName("mem_no") val memNo: Int,
    @SerializedName("mem_id") val memId: String,
    @SerializedName("mem_sex") val memSex: String,
    @SerializedName("mem_age") val memAge: Int,
    @SerializedName("mem_loc") val memLoc: String? = "",
    @SerializedName("mem_l_code") val memLCode: String? = "",
    @SerializedName("mem_loc_name") val memLocName: String? = "",
    @SerializedName("mem_loc_detail_name") val memLocDetailName: String? = "",
    @SerializedName("mem_photo") val memPhoto: String? = "",
    @SerializedName("mem_photo_url") val memPhotoUrl: String? = "",
    @SerializedName("chat_name") val chatName: String,
    @SerializedName("room_no") val roomNo: Int,
    @SerializedName("login_media") val loginMedia: String? = "",
    @SerializedName("mem_type") val memType: String,
    @SerializedName("tot_view_time") val totViewTime: Int? = 0,
    @SerializedName("send_mem_jewel") val sendMemJewel: Int? = 0,
    @SerializedName("ins_date") val insDate: String? = "",
    @SerializedName("distance") val distance: String? = "",
    @SerializedName("is_avata") val isAvata: String? = "n",
    @SerializedName("all_photo_url") val memAllPhotoUrl: List<String>? = null,
    @SerializedName("is_me") val isMe: String = "n",
    @SerializedName("star_noti_yn") val starNotiEnable: String = "n",
    var chatList: ArrayList<MultiChatData>? = ArrayList(),
    var isChattingBan: Boolean = false
) : Parcelable {
    // -1 when no distance is known
    fun getDistance_2() = if(distance.isNullOrEmpty()) -1f else distance.toFloat()
    /**
     * Each read must match the write at the same position in writeToParcel. Non-null String
     * properties are read with !!, so a null in one of those positions throws a
     * NullPointerException.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString(),
        parcel.readString()!!,
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.createStringArrayList(),
        parcel.readString()!!,
        parcel.readString()!!,
        if (parcel.readInt() == 0) null else ArrayList<MultiChatData>().apply {
            // The element count comes first, then each MultiChatData is rebuilt by its own CREATOR
            // in the order the elements were written.
            val size = parcel.readInt()
            for (i in 0 until size) add(MultiChatData.CREATOR.createFromParcel(parcel))
        },
        parcel.readInt() != 0
    )

    /**
     * Returning 0 declares that no file descriptors are carried in the parcel.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeInt(memNo)
            writeString(memId)
            writeString(memSex)
            writeInt(memAge)
            writeString(memLoc)
            writeString(memLCode)
            writeString(memLocName)
            writeString(memLocDetailName)
            writeString(memPhoto)
            writeString(memPhotoUrl)
            writeString(chatName)
            writeInt(roomNo)
            writeString(loginMedia)
            writeString(memType)
            // A flag precedes the value. For example, totViewTime 30 is written as 1 then 30,
            // while null is written as a single 0, which the constructor reads back as null.
            if(totViewTime == null) writeInt(0)
            else {
                writeInt(1)
                writeInt(totViewTime)
            }
            if(sendMemJewel == null) writeInt(0)
            else {
                writeInt(1)
                writeInt(sendMemJewel)
            }
            writeString(insDate)
            writeString(distance)
            writeString(isAvata)
            // writeStringList also accepts null, and createStringArrayList then returns null on
            // the reading side.
            writeStringList(memAllPhotoUrl)
            writeString(isMe)
            writeString(starNotiEnable)
            // Uses the same flag scheme as the numbers: 0 for null, otherwise 1, then the size,
            // then each element.
            if(chatList == null) writeInt(0)
            else {
                writeInt(1)
                writeInt(chatList!!.size)
                for(data in chatList!!) dest.apply { data.writeToParcel(this, flags) }
            }
            // The Boolean is stored as 1 or 0 and read back by testing for non-zero.
            writeInt(if(isChattingBan) 1 else 0)
        }
    }

    /**
     * The Android framework finds this companion by the name CREATOR when it rebuilds instances or
     * arrays from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<MultiChatProfileMemberData> {
        override fun createFromParcel(parcel: Parcel): MultiChatProfileMemberData {
            return MultiChatProfileMemberData(parcel)
        }

        override fun newArray(size: Int): Array<MultiChatProfileMemberData?> {
            return arrayOfNulls(size)
        }
    }
}
