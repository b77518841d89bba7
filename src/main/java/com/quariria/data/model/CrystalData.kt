/*
 * Holds a crystal count plus two exhaust settings and carries them across Android Parcels.
 * writeToParcel writes the three ints in constructor order, and CREATOR hands the parcel to the
 * private constructor, which reads them back in that same order.
 */
package com.quariria.data.model

import android.os.Parcel
import android.os.Parcelable

data class CrystalData(val exhaustPeriod : Int = 0,
                       val exhaustCrystalCountPerPeriod : Int = 0,
                       var currentCrystalCount : Int = 0
) : Parcelable
{
    fun getCurrentCrystalCountText() : String
    {
        return currentCrystalCount.toString()
    }
    fun updateCurrentCrystalCount(currentCrystalCount: Int){
        this.currentCrystalCount = currentCrystalCount
    }

    override fun writeToParcel(parcel: Parcel, flags: Int)
    {
        parcel.writeInt(exhaustPeriod)
        parcel.writeInt(exhaustCrystalCountPerPeriod)
        parcel.writeInt(currentCrystalCount)
    }

    override fun describeContents(): Int
    {
        return 0
    }
    companion object CREATOR : Parcelable.Creator<CrystalData>
    {
        override fun createFromParcel(parcel: Parcel): CrystalData
        {
            return CrystalData(parcel)
        }

        override fun newArray(size: Int): Array<CrystalData?>
        {
            return arrayOfNulls(size)
        }

    }
    // Reads must follow writeToParcel's order exactly; since all three values are Int, reordering
    // either side swaps values without any error.
    private constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt())
    {

    }


}
