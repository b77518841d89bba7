/*
 * Carries an animation event: an item code, a combo count, the sending seat and the receiving
 * seats, parsed by Gson and sent between Android components as a Parcelable. The parcel stores the
 * seat list as a count followed by each value, and createFromParcel reads in the same order.
 */
package com.quariria.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class RcvPlayAnimation(
    @SerializedName("itemCode") val itemCode: String,
    @SerializedName("combo") val combo: Int,
    @SerializedName("fromSeatNumber") val fromSeatNum: Int,
    @SerializedName("toSeatNumbers") val toSeatNumbers: ArrayList<Int>
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<RcvPlayAnimation> {
        override fun createFromParcel(parcel: Parcel): RcvPlayAnimation {
            // A null item code throws here.
            val itemCode = parcel.readString()!!
            val combo = parcel.readInt()
            val fromSeatNum = parcel.readInt()
            val toSeatNumbers = ArrayList<Int>()
            // Count prefix written by writeToParcel; seats [3, 5] arrive as 2, 3, 5.
            val toSuatNumSize = parcel.readInt()
            for(idx in 0 until toSuatNumSize)
                toSeatNumbers.add(parcel.readInt())
            return RcvPlayAnimation(
                itemCode, combo, fromSeatNum, toSeatNumbers)
        }

        override fun newArray(size: Int): Array<RcvPlayAnimation?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(itemCode)
        parcel.writeInt(combo)
        parcel.writeInt(fromSeatNum)
        parcel.writeInt(toSeatNumbers.size)
        toSeatNumbers.forEach {
            parcel.writeInt(it)
        }
    }
}
