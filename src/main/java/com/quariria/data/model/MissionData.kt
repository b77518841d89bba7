/*
 * Models one mission period's progress and reward strings as mapped from JSON by Gson, and makes
 * it Parcelable. writeToParcel emits one String, eight Ints and seven Strings in a fixed order,
 * and the Parcel constructor reads them back in that same order. Any field added, removed or
 * reordered must change both places together, or every value after it shifts into the wrong field.
 */
package com.quariria.data.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class MissionData (
    @SerializedName("missionEndDate")
    val endDate: String,
    @SerializedName("jewelMax")
    val jewelMaxCount: Int,
    @SerializedName("jewelCur")
    val jewelCurrentCount: Int,
    @SerializedName("timeMax")
    val timeMaxSecond: Int,
    @SerializedName("timeCur")
    val timeCurrentSecond: Int,
    @SerializedName("time1hMax")
    val time1hMaxSecond: Int,
    @SerializedName("time1hCur")
    val time1hCurrentSecond: Int,
    @SerializedName("encoreMax")
    val timeEncoreMax: Int = 0,
    @SerializedName("encoreCur")
    val timeEncoreCurrent: Int = 0,
    @SerializedName("encoreDesc")
    val encoreDesc: String = "",
    @SerializedName("jewelRewardSet")
    val jewelReward: String,
    @SerializedName("timeRewardSet")
    val timeReward: String,
    @SerializedName("time1hRewardSet")
    val time1hReward: String,
    @SerializedName("encoreRewardSet")
    val encoreReward: String = "",
    @SerializedName("allRewardSet")
    val allReward: String,
    @SerializedName("imgUrl")
    val imgUrl: String? = ""
): Parcelable {
    /**
     * Reads fields positionally, so the order must match writeToParcel exactly. Each required
     * String uses !!, so a null in that slot throws here; the optional encoreDesc and encoreReward
     * (which Gson leaves null when the server omits them) are read back as "".
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString() ?: "",
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString() ?: "",
        parcel.readString()!!,
        parcel.readString()
    ) {
    }

    /**
     * Each Int and String goes into the next Parcel slot, so the order here is the wire format
     * that the Parcel constructor and MissionStatsData rely on.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(endDate)
        parcel.writeInt(jewelMaxCount)
        parcel.writeInt(jewelCurrentCount)
        parcel.writeInt(timeMaxSecond)
        parcel.writeInt(timeCurrentSecond)
        parcel.writeInt(time1hMaxSecond)
        parcel.writeInt(time1hCurrentSecond)
        parcel.writeInt(timeEncoreMax)
        parcel.writeInt(timeEncoreCurrent)
        // encoreDesc and encoreReward can be null at runtime despite their non-null types.
        // writeString stores the null, and the constructor turns it into "".
        parcel.writeString(encoreDesc)
        parcel.writeString(jewelReward)
        parcel.writeString(timeReward)
        parcel.writeString(time1hReward)
        parcel.writeString(encoreReward)
        parcel.writeString(allReward)
        // imgUrl is nullable and is read back without !!, so a null URL round-trips as null.
        parcel.writeString(imgUrl)
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds a Parcelable's creator through the static CREATOR field, which a companion
     * object with this name provides. MissionStatsData calls createFromParcel directly to read
     * nested missions.
     */
    companion object CREATOR : Parcelable.Creator<MissionData> {
        override fun createFromParcel(parcel: Parcel): MissionData {
            return MissionData(parcel)
        }

        /**
         * Returns an all-null array of the requested size, as Parcel fills it entry by entry.
         */
        override fun newArray(size: Int): Array<MissionData?> {
            return arrayOfNulls(size)
        }
    }
}
