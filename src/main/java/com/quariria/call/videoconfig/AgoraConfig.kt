/*
 * Carries the app id, channel name, token and uid for an Agora call, and is Parcelable so it can
 * pass between Android components.
 */
package com.quariria.call.videoconfig

import android.os.Parcel
import android.os.Parcelable

data class AgoraConfig(val APP_ID: String, val CHANNEL_NAME: String, override val TOKEN: String, val uid: Int) : BaseVideoConfig(TOKEN), Parcelable {
    override fun describeContents(): Int = 0

    /**
     * Fields are written in constructor order, and createFromParcel reads them back in that same
     * order, so both must change together.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(APP_ID)
        out.writeString(CHANNEL_NAME)
        out.writeString(TOKEN)
        out.writeInt(uid)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AgoraConfig> {
            override fun createFromParcel(parcel: Parcel) = AgoraConfig(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readInt())

            override fun newArray(size: Int): Array<AgoraConfig?> = arrayOfNulls(size)
        }
    }
}
