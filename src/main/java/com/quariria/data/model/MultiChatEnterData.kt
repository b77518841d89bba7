/*
 * Carries what a client needs to enter a multi-chat room: the token server, referer, room number,
 * role and ban flags as strings, the invite source and room limits. When a caller leaves a value
 * out, defaults apply, such as roomNumber -1, flags "n" and chatMaxCount 500. It is parcelled
 * field by field in declaration order, with chatMaxCount behind a presence marker because it is a
 * nullable Int.
 */
package com.quariria.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class MultiChatEnterData(
    @SerializedName("tokServ") val tokServerUrl: String? = "", // 토큰서버 Url
    @SerializedName("referer") val referer: String? = "", // Referer
    @SerializedName("roomNo") var roomNumber: Int = -1, // 방 번호
    @SerializedName("isGhost") val isGhost: String? = "n", // 고스트
    @SerializedName("isAdmin") val isAdmin: String? = "n", // 방장
    @SerializedName("isBanned") val isBanned: String? = "", // 입장 금지
    @SerializedName("fromInvite") val fromInvite: Boolean = false,

    @SerializedName("roomType") val roomType: String = "a",
    @SerializedName("maxUserCount") val maxUserCount: String = "999",
    @SerializedName("limitChatRows") val chatMaxCount: Int? = 500
) : Parcelable {
    /**
     * The nullable strings are passed through as read, while roomType and maxUserCount get !!
     * because they are non-null. The last argument reads the marker first: a 0 gives null, and any
     * other value reads the next int. For example, chatMaxCount 500 arrives as 1 and then 500.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt() != 0,
        parcel.readString()!!,
        parcel.readString()!!,
        if (parcel.readInt() == 0) null else parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(tokServerUrl)
        parcel.writeString(referer)
        parcel.writeInt(roomNumber)
        parcel.writeString(isGhost)
        parcel.writeString(isAdmin)
        parcel.writeString(isBanned)
        // Stored as 1 or 0 because the constructor treats any non-zero int as true.
        parcel.writeInt(if (fromInvite) 1 else 0)
        parcel.writeString(roomType)
        parcel.writeString(maxUserCount)
        // 0 = null, 1 = 값이 뒤따름
        if (chatMaxCount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Kotlin smart-casts chatMaxCount to Int here because it is a val already checked
            // against null.
            parcel.writeInt(chatMaxCount)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MultiChatEnterData> {
        override fun createFromParcel(parcel: Parcel): MultiChatEnterData {
            return MultiChatEnterData(parcel)
        }

        override fun newArray(size: Int): Array<MultiChatEnterData?> {
            return arrayOfNulls(size)
        }
    }
}
