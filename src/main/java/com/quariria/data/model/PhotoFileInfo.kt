/*
 * Describes one photo file as six non-null strings that Gson fills from the JSON keys shown. It is
 * parceled as those strings in declaration order, either alone or inline inside a parent record's
 * parcel.
 */
package com.quariria.data.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class PhotoFileInfo (

    @SerializedName("photoUrl")
    val photoUrl : String,
    @SerializedName("imginfo")
    val imgInfo : String,
    @SerializedName("photoInfo")
    val photoInfo : String,
    @SerializedName("dirKey")
    val dirKey : String,
    @SerializedName("fileSlct")
    val fileSlct : String,
    @SerializedName("type")
    val type : String

) : Parcelable {
    /**
     * The six reads must match the six writes in writeToParcel one for one, because a Parcel keeps
     * no field names. Swapping two lines would silently swap values, and any null read throws at
     * the !! operator.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
    )

    /**
     * Writes no flag or count, so a parent that calls this reads the fields back straight after
     * its own.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(photoUrl)
        parcel.writeString(imgInfo)
        parcel.writeString(photoInfo)
        parcel.writeString(dirKey)
        parcel.writeString(fileSlct)
        parcel.writeString(type)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PhotoFileInfo> {
        override fun createFromParcel(parcel: Parcel): PhotoFileInfo {
            return PhotoFileInfo(parcel)
        }

        override fun newArray(size: Int): Array<PhotoFileInfo?> {
            return arrayOfNulls(size)
        }
    }
}
