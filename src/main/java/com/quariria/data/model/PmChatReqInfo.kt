/*
 * Carries an optional interval value and toast text, both nullable, and parcels them as two
 * strings.
 */
package com.quariria.data.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class PmChatReqInfo(

    @SerializedName("intervalPmchatAppReqLog")
    val sec : String? = "",
    @SerializedName("intervalToastMessage")
    val toastMessage : String? = ""

    ) : Parcelable {

    /**
     * These reads have no !!, so a null that writeToParcel wrote comes back as null, not as the
     * empty default.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(sec)
        parcel.writeString(toastMessage)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PmChatReqInfo> {
        override fun createFromParcel(parcel: Parcel): PmChatReqInfo {
            return PmChatReqInfo(parcel)
        }

        override fun newArray(size: Int): Array<PmChatReqInfo?> {
            return arrayOfNulls(size)
        }
    }


}
