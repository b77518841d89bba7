/*
 * Holds one profile photo's fields as Gson maps them from JSON, and passes them between Android
 * components as a Parcelable. The Parcel constructor reads the fields in the same order that
 * writeToParcel writes them, and CREATOR hands that constructor to the Parcelable framework.
 */
package com.quariria.data.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ProfilePhotoDetailData(
    @SerializedName("autoNo")
    val autoNo : Int = 0,
    @SerializedName("certYn")
    val certYn : String? = "n",
    @SerializedName("width")
    val width : Int = 0,
    @SerializedName("height")
    val height : Int = 0,
    @SerializedName("memNo")
    val memNo : Int = 0,
    @SerializedName("rprsnYn")
    val rprsnYn : String? = "n",
    @SerializedName("url")
    var url : String?= "",
    @SerializedName("viewname")
    val viewname : String? = ""
) : Parcelable{

    fun setUrl(){
        url = "https:$url"
    }

    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    /**
     * Parcel values are read by position, so this order must match the Parcel constructor exactly.
     * Reordering either side shifts every later field.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(autoNo)
        parcel.writeString(certYn)
        parcel.writeInt(width)
        parcel.writeInt(height)
        parcel.writeInt(memNo)
        parcel.writeString(rprsnYn)
        parcel.writeString(url)
        parcel.writeString(viewname)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ProfilePhotoDetailData> {

        override fun createFromParcel(parcel: Parcel): ProfilePhotoDetailData {
            return ProfilePhotoDetailData(parcel)
        }

        override fun newArray(size: Int): Array<ProfilePhotoDetailData?> {
            return arrayOfNulls(size)
        }
    }
}
