/*
 * Carries the API key, session id and token for an OpenTok session, and is Parcelable so it can
 * pass between Android components.
 */
package com.quariria.call.videoconfig

import android.os.Parcel
import android.os.Parcelable

data class OpenTokConfig(val API_KEY: String, val SESSION_ID: String, override val TOKEN: String) : BaseVideoConfig(TOKEN), Parcelable {
    override fun describeContents(): Int = 0

    /**
     * The write order is API_KEY, SESSION_ID, TOKEN, and createFromParcel must read in exactly
     * that order or the values land in the wrong fields.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(API_KEY)
        out.writeString(SESSION_ID)
        out.writeString(TOKEN)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<OpenTokConfig> {
            override fun createFromParcel(parcel: Parcel) = OpenTokConfig(parcel.readString(), parcel.readString(), parcel.readString())

            override fun newArray(size: Int): Array<OpenTokConfig?> = arrayOfNulls(size)
        }
    }
}
