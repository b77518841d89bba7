/*
 * Describes one app version record, with fields named for Gson JSON parsing, and passes it between
 * Android components as a Parcelable.
 */
package com.quariria.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class VersionData(
        @SerializedName("code") val code: String,
        @SerializedName("version") val version: Int,
        @SerializedName("download") val downloadUrl: String,
        @SerializedName("createTime") val createTime: Long
) : Parcelable {

    override fun describeContents() = 0

    /**
     * Writes the four fields in constructor order. createFromParcel must read the same types in
     * the same sequence, or each later value is misread.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(code)
            writeInt(version)
            writeString(downloadUrl)
            writeLong(createTime)
        }
    }

    companion object {
        @field:JvmField val CREATOR: Parcelable.Creator<VersionData> = object : Parcelable.Creator<VersionData> {
            // code and downloadUrl are asserted non-null with !!, so a parcel holding null in
            // either slot throws when read back.
            override fun createFromParcel(parcel: Parcel) = with(parcel) {
                VersionData(
                        readString()!!,
                        readInt(),
                        readString()!!,
                        readLong()
                )
            }

            override fun newArray(size: Int) = arrayOfNulls<VersionData>(size)
        }
    }
}
