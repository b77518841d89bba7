/*
 * Holds one room participant, with fields named for Gson JSON parsing, and passes it between
 * Android components through Parcel. writeToParcel and the CREATOR's createFromParcel handle the
 * twelve fields in constructor order. Adding or reordering a field means changing both sides
 * together, or every later value is read from the wrong slot.
 */
package com.quariria.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class RoomUser(
        @SerializedName("mem_no") val membershipNumber: Int = -1,
        @SerializedName("mem_id") val memberId: String = "",
        @SerializedName("mem_sex") private var sex: String? = "",
        @SerializedName("mem_age") var age: Int = -1,
        @SerializedName("chat_name") var nickname: String = "",
        @SerializedName("send_mem_jewel") var giftCrystalCount: Int = -1,
        @SerializedName("tot_gift_jewel_cnt") var totalGiftCrystalCount: Int = -1,
        @SerializedName("fan_end_date") var fanExpireDate: String = "",
        @SerializedName("mem_jewel") var remainCrystalCount: Int = -1,
        @SerializedName("locStr") var location: String = "",
        @SerializedName("camera") var camera: String? = "n",
        @SerializedName("isCaller") val isCaller: String? = "n"
) : Parcelable {

    /**
     * Worked out on each read from the raw sex code. A null code, or one that matches no UserSex
     * value, gives UNKNOWN.
     */
    val userSex: UserSex
        get() = sex?.let {
            UserSex.getUserSexWithStringValue(it)
        } ?: UserSex.UNKNOWN

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(membershipNumber)
        writeString(memberId)
        writeString(sex)
        writeInt(age)
        writeString(nickname)
        writeInt(giftCrystalCount)
        writeInt(totalGiftCrystalCount)
        writeString(fanExpireDate)
        writeInt(remainCrystalCount)
        writeString(location)
        writeString(camera)
        writeString(isCaller)
    }

    companion object {
        @field:JvmField val CREATOR: Parcelable.Creator<RoomUser> = object : Parcelable.Creator<RoomUser> {

            // The arguments are read positionally in constructor order. The non-null string fields
            // are asserted with !!, so a parcel holding null in one of those slots throws here.
            // sex, camera and isCaller may come back null.
            override fun createFromParcel(parcel: Parcel) = with(parcel) {
                RoomUser(
                        readInt(),
                        readString()!!,
                        readString(),
                        readInt(),
                        readString()!!,
                        readInt(),
                        readInt(),
                        readString()!!,
                        readInt(),
                        readString()!!,
                        readString(),
                        readString()
                )
            }

            // Allocates a null-filled array that Parcel fills when unpacking arrays of this type.
            override fun newArray(size: Int) = arrayOfNulls<RoomUser>(size)
        }
    }
}
