/*
 * Holds server-supplied page URLs that Gson parses from JSON and Android passes between components
 * as a Parcelable. initUrls turns relative paths into absolute web URLs, after which the room
 * helpers append a room number.
 */
package com.quariria.data.model

import android.os.Parcel
import android.os.Parcelable
import com.quariria.util.AppConfig
import com.google.gson.annotations.SerializedName

data class RcvExtraUrls(
    @SerializedName("photoUploadUrl") var photoUploadUrl: String,
    @SerializedName("chatList") var chatListUrl: String,
    @SerializedName("paper") var paperUrl: String,
    @SerializedName("roomModify") var roomModifyUrl: String,
    @SerializedName("invite") var inviteUrl: String,
    @SerializedName("paperList") var paperListUrl: String,
    @SerializedName("profile") var profileUrl: String,
    @SerializedName("jewelBuyUrl") var jewelBuyUrl: String,
    @SerializedName("packageBuyUrl") var packageBuyUrl: String? = null
) : Parcelable {

    // Replaces each relative path's first character with the web base URL
    fun initUrls() {
        // For example "/profile" becomes URL_WEB followed by "profile"; an empty value makes
        // removeRange throw, and a second call would strip another character, so run it once.
        profileUrl = AppConfig.URL_WEB + profileUrl.removeRange(0, 1).toString()
        chatListUrl = AppConfig.URL_WEB + chatListUrl.removeRange(0, 1).toString()
        roomModifyUrl = AppConfig.URL_WEB + roomModifyUrl.removeRange(0, 1).toString()
        inviteUrl = AppConfig.URL_WEB + inviteUrl.removeRange(0, 1).toString()
        paperUrl = AppConfig.URL_WEB + paperUrl.removeRange(0, 1).toString()
        paperListUrl = AppConfig.URL_WEB + paperListUrl.removeRange(0, 1).toString()
        // A null packageBuyUrl stays null; jewelBuyUrl is left as received.
        packageBuyUrl = packageBuyUrl?.let { (AppConfig.URL_WEB + packageBuyUrl!!.removeRange(0, 1).toString()) }
        // photoUploadUrl gets no prefix, only a dev=1 query when the base is a dev URL.
        photoUploadUrl = if (AppConfig.isDevUrl(AppConfig.URL_WEB)) "$photoUploadUrl?dev=1" else photoUploadUrl
    }
    /**
     * Returns without changing the field: roomNo 12 yields roomModifyUrl plus "12", a full address
     * only after initUrls.
     */
    fun setRoomModifyUrl(roomNo: Int) : String{ return roomModifyUrl + roomNo }

    fun setInviteUrl(roomNo: Int) : String { return inviteUrl + roomNo}

    companion object CREATOR : Parcelable.Creator<RcvExtraUrls> {
        override fun createFromParcel(parcel: Parcel): RcvExtraUrls {
            // Must read in writeToParcel's order; the first eight use !!, so a null there throws.
            return RcvExtraUrls(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<RcvExtraUrls?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int { return 0 }

    /**
     * Field order here defines the parcel layout.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(photoUploadUrl)
        parcel.writeString(chatListUrl )
        parcel.writeString(paperUrl )
        parcel.writeString(roomModifyUrl )
        parcel.writeString(inviteUrl)
        parcel.writeString(paperListUrl)
        parcel.writeString(profileUrl)
        parcel.writeString(jewelBuyUrl)
        parcel.writeString(packageBuyUrl)
    }
}
