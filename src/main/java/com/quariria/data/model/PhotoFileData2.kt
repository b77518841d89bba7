/*
 * Holds a response code, a message and one nested photo file record, and flattens them into a
 * Parcel as two strings followed by the nested record's fields.
 */
package com.quariria.data.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class PhotoFileData2 (

    @SerializedName("retcode")
    val retCode : String,
    @SerializedName("retmsg")
    val retMsg : String,
    @SerializedName("files")
    val fileInfo : PhotoFileInfo

) : Parcelable {

    /**
     * Reads in the same order writeToParcel writes, and the nested record is read inline with no
     * presence flag; a null string here throws NullPointerException.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        PhotoFileInfo.CREATOR.createFromParcel(parcel))

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(retCode)
        parcel.writeString(retMsg)
        fileInfo.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PhotoFileData2> {
        override fun createFromParcel(parcel: Parcel): PhotoFileData2 {
            return PhotoFileData2(parcel)
        }

        override fun newArray(size: Int): Array<PhotoFileData2?> {
            return arrayOfNulls(size)
        }
    }
}
