/*
 * Wraps an optional member record and an optional photo record, parceling each behind a presence
 * flag so that either may be null.
 */
package com.quariria.data.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ProfileData (

    @SerializedName("member")
    val member : ProfileMemberData? = null,

    @SerializedName("photo")
    val photo : ProfilePhotoData? = null

) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Each nested record is preceded by 1 when present or 0 when null. For example, a null member
     * with a photo present writes 0, then 1, then the photo fields.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        member?.let {
            dest.writeInt(1)
            it.writeToParcel(dest, flags)
        } ?: dest.writeInt(0)

        photo?.let {
            dest.writeInt(1)
            it.writeToParcel(dest, flags)
        } ?: dest.writeInt(0)
    }

    companion object CREATOR : Parcelable.Creator<ProfileData> {
        override fun createFromParcel(parcel: Parcel): ProfileData {
            // Kotlin evaluates arguments left to right, so the member flag and fields are read
            // before the photo flag, which matches the write order.
            return ProfileData(
                if (parcel.readInt() == 0) null else ProfileMemberData.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else ProfilePhotoData.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<ProfileData?> {
            return arrayOfNulls(size)
        }
    }

}
