/*
 * Holds one member's profile fields, which Gson fills from the JSON keys in the SerializedName
 * annotations, and lets the object be passed between Android components as a Parcelable.
 * writeToParcel writes the fields one after another with no names. The Parcel constructor reads
 * them back by position, so both must list the fields in the same order. CREATOR is the entry
 * point Android uses to rebuild the object, and it simply calls that constructor.
 */
package com.quariria.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ProfileMemberData(
    @SerializedName("chat_conts") val chatConts: String? = "",
    @SerializedName("chat_name") val chatName: String? = "",
    @SerializedName("dataInsYn") val dataInsYn: String? = "n",
    @SerializedName("mem_sex") val memSex: String? = "m",
    @SerializedName("mem_age") val memAge: Int = 0,
    @SerializedName("totLikeCnt") val likeCnt: String = "",
    @SerializedName("loc") val location: String = "", // 현재위치
    @SerializedName("l_code") val location2: String = "",
    @SerializedName("distance") val distance: String? = "",
    @SerializedName("rank_no") val rankNo: Int? = 0,
    @SerializedName("rcv_favor_cnt") val favorCnt: String? = "0", // 찜
    @SerializedName("favorYn") val favorYn: String? = "",
    @SerializedName("distInfo") val distanceInfo: String? = "" //20km
) : Parcelable {
    /**
     * Reads fields in the exact order writeToParcel writes them. The three non-null String fields
     * use !!, which holds because they are always written from non-null properties.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        // presence flag, followed by the value when present
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(chatConts)
        parcel.writeString(chatName)
        parcel.writeString(dataInsYn)
        parcel.writeString(memSex)
        parcel.writeInt(memAge)
        parcel.writeString(likeCnt)
        parcel.writeString(location)
        parcel.writeString(location2)
        parcel.writeString(distance)
        // writeInt cannot take null, so a flag comes first. For example, rankNo = 7 writes 1 then
        // 7, while null writes only 0, and the constructor reads the second int only after a
        // non-zero flag.
        if (rankNo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(rankNo)
        }
        parcel.writeString(favorCnt)
        parcel.writeString(favorYn)
        parcel.writeString(distanceInfo)
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so Android's Parcelable lookup finds it as the static CREATOR field.
     */
    companion object CREATOR : Parcelable.Creator<ProfileMemberData> {
        override fun createFromParcel(parcel: Parcel): ProfileMemberData {
            return ProfileMemberData(parcel)
        }

        override fun newArray(size: Int): Array<ProfileMemberData?> {
            return arrayOfNulls(size)
        }
    }

}
