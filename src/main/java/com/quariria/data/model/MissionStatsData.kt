/*
 * Groups the day, week, month and night missions, where month and night may be absent. In the
 * Parcel, day and week are written inline. Each nullable mission is then preceded by an Int flag,
 * 1 when present and 0 when null. The constructor reads in that same order.
 */
package com.quariria.data.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class MissionStatsData(
    @SerializedName("dayMission")
    val dayMission: MissionData,
    @SerializedName("weekMission")
    val weekMission: MissionData,
    @SerializedName("monthMission")
    val monthMission: MissionData?,
    @SerializedName("nightMission")
    val nightMission: MissionData?
): Parcelable {
    /**
     * The day and week missions are read with no presence flag, so both must be non-null when
     * written. For example, with month null and night present, the reader sees 0, then 1, then
     * night's sixteen values.
     */
    constructor(parcel: Parcel) : this(
        MissionData.CREATOR.createFromParcel(parcel),
        MissionData.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() != 0) MissionData.CREATOR.createFromParcel(parcel) else null,
        if (parcel.readInt() != 0) MissionData.CREATOR.createFromParcel(parcel) else null) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        dayMission.writeToParcel(parcel, flags)
        weekMission.writeToParcel(parcel, flags)

        // The flag lets the reader know whether a MissionData follows. Without it, a null would
        // leave no slots for the reader to skip.
        if (monthMission == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            monthMission.writeToParcel(parcel, flags)
        }

        if (nightMission == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            nightMission.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Supplies the creator Android expects for Parcelable.
     */
    companion object CREATOR : Parcelable.Creator<MissionStatsData> {
        override fun createFromParcel(parcel: Parcel): MissionStatsData {
            return MissionStatsData(parcel)
        }

        override fun newArray(size: Int): Array<MissionStatsData?> {
            return arrayOfNulls(size)
        }
    }
}
