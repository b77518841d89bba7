/*
 * Holds one member's profile and room details for a multi-user chat. Gson fills it from JSON using
 * the SerializedName keys, and Android passes it between components as a Parcelable. The secondary
 * constructor must read fields in exactly the order writeToParcel writes them, so any added or
 * reordered field has to change in both places.
 */
package com.quariria.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class MultiChatUserInfo(
    @SerializedName("mem_no")
    val memNo: Int,
    
    @SerializedName("mem_id")
    val memId: String,
    
    @SerializedName("mem_sex")
    val memSex: String,
    
    @SerializedName("mem_age")
    val memAge: Int,
    
    @SerializedName("mem_loc")
    val memLoc: String? = "",
    
    @SerializedName("mem_l_code")
    val memLCode: String? = "",
    
    @SerializedName("mem_photo")
    val memPhoto: String? = "",
    
    @SerializedName("chat_name")
    val chatName: String,
    
    @SerializedName("room_no")
    val roomNo: Int,
    
    @SerializedName("mem_type")
    val memType: String,
    
    @SerializedName("tot_view_time")
    val totViewTime: Int? = 0,
    
    @SerializedName("send_mem_jewel")
    val sendMemJewel: Int? = 0,
    
    @SerializedName("ins_date")
    val insDate: String? = "",
    
    @SerializedName("mgrYn")
    val mgrYn: String,
    
    @SerializedName("pkg_yn")
    val hasPackage: String
) : Parcelable {
    /**
     * The !! on non-null strings throws NullPointerException if the parcel holds null for memId,
     * memSex, chatName, memType, mgrYn or hasPackage. Each nullable Int is read after a flag int:
     * 0 means null, and any other flag means the next int is the value.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!,
        if (parcel.readInt() != 0) parcel.readInt() else null,
        if (parcel.readInt() != 0) parcel.readInt() else null,
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString()!!
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(memNo)
        parcel.writeString(memId)
        parcel.writeString(memSex)
        parcel.writeInt(memAge)
        parcel.writeString(memLoc)
        parcel.writeString(memLCode)
        parcel.writeString(memPhoto)
        parcel.writeString(chatName)
        parcel.writeInt(roomNo)
        parcel.writeString(memType)
        // For example, totViewTime = 30 writes 1 then 30, while null writes only 0, so the reader
        // reads no second int.
        if (totViewTime != null) {
            parcel.writeInt(1)
            parcel.writeInt(totViewTime)
        } else {
            parcel.writeInt(0)
        }
        if (sendMemJewel != null) {
            parcel.writeInt(1)
            parcel.writeInt(sendMemJewel)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(insDate)
        parcel.writeString(mgrYn)
        parcel.writeString(hasPackage)
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MultiChatUserInfo> {
        override fun createFromParcel(parcel: Parcel): MultiChatUserInfo {
            return MultiChatUserInfo(parcel)
        }

        /**
         * The array starts filled with nulls, for the caller to fill.
         */
        override fun newArray(size: Int): Array<MultiChatUserInfo?> {
            return arrayOfNulls(size)
        }
    }
}
