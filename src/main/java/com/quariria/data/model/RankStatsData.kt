/*
 * Holds a set of ranking scores that Gson reads from JSON, and lets the set pass through an
 * Android Parcel. The @SerializedName keys map the short server names onto the Kotlin properties.
 * writeToParcel and CREATOR.createFromParcel work as a pair: each nullable Int is written as a
 * presence flag followed by its value, then read back in the same field order. This way a null
 * survives the round trip instead of turning into 0.
 */
package com.quariria.data.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class RankStatsData(
    @SerializedName("totPt")
    var totalScore: Int?=0,
    @SerializedName("totJewelPt")
    var crystalScore: Int?=0,
    @SerializedName("totChatPt")
    var timeScore: Int?=0,
    @SerializedName("totLikePt")
    var likeScore: Int?=0,
    @SerializedName("rankIcon")
    var rankIcon: Int?=0,
    @SerializedName("scorePosition")
    var scorePosition:Int ?=0
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * For each field, writes 0 with no value when the field is null, or writes 1 then the value;
     * for example, totalScore=null and crystalScore=5 start the parcel with 0, 1, 5.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (totalScore == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(totalScore!!)
        }
        if (crystalScore == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(crystalScore!!)
        }
        if (timeScore == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(timeScore!!)
        }
        if (likeScore == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(likeScore!!)
        }
        if (rankIcon == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(rankIcon!!)
        }
        if (scorePosition == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(scorePosition!!)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<RankStatsData> = object : Parcelable.Creator<RankStatsData> {
            override fun createFromParcel(parcel: Parcel): RankStatsData {
                // Reads one flag per argument in constructor order; a 0 flag yields null and skips
                // the value read, which matches writeToParcel.
                return RankStatsData(
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<RankStatsData?> {
                return arrayOfNulls(size)
            }
        }
    }

}
