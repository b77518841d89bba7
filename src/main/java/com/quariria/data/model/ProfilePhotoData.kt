/*
 * Holds the photo summary of a profile, including a nested list of ProfilePhotoDetailData, as
 * deserialized by Gson and passed between components as a Parcelable. Fields are written and read
 * by position, so writeToParcel and the Parcel constructor must keep the same order. Each nested
 * item is written by its own writeToParcel and read back through ProfilePhotoDetailData.CREATOR,
 * so that class must read exactly what it writes.
 */
package com.quariria.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.util.ArrayList

data class ProfilePhotoData(
    @SerializedName("avataUrl") val avataUrl: String? = "",
    @SerializedName("avataYn") val avataYn: String? = "n",
    @SerializedName("certYn") val certYn: String? = "n",
    @SerializedName("cnt") val cnt: Int = 0,
    @SerializedName("defPhoto") val defPhoto: String? = "",
    @SerializedName("maxCnt") val maxCnt: Int = 0,
    @SerializedName("photoCertCnt") val photoCertCnt: Int = 0,
    @SerializedName("photoDir") val photoDir: String? = "",
    @SerializedName("photoList") val photoList: ArrayList<ProfilePhotoDetailData>? = arrayListOf()
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString(),
        // presence flag, then the list size and its items
        parcel.readInt().let {
            // A 0 flag restores a null list. Otherwise the size comes next, followed by that many
            // items.
            if (it == 0) null else {
                val size = parcel.readInt()
                // Sized to the stored count so the list does not grow while items are added.
                ArrayList<ProfilePhotoDetailData>(size).apply {
                    for (i in 0 until size) add(
                        ProfilePhotoDetailData.CREATOR.createFromParcel(
                            parcel
                        )
                    )
                }
            }
        }
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(avataUrl)
        parcel.writeString(avataYn)
        parcel.writeString(certYn)
        parcel.writeInt(cnt)
        parcel.writeString(defPhoto)
        parcel.writeInt(maxCnt)
        parcel.writeInt(photoCertCnt)
        parcel.writeString(photoDir)
        // An empty list writes 1 and then 0, so it comes back as an empty list and not as null.
        photoList?.let { list ->
            parcel.writeInt(1)
            parcel.writeInt(list.size)
            // Items are written inline with no per-item flag, relying on the list's non-null
            // element type.
            list.forEach { d ->
                d.writeToParcel(parcel, flags)
            }
        } ?: run {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ProfilePhotoData> {
        override fun createFromParcel(parcel: Parcel): ProfilePhotoData {
            return ProfilePhotoData(parcel)
        }

        override fun newArray(size: Int): Array<ProfilePhotoData?> {
            return arrayOfNulls(size)
        }
    }

}
