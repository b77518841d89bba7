/*
 * Holds the connection details (app ID, channel, member number, token), audio and video settings
 * and three float levels for a multi-chat session. Gson fills it from JSON, where the key uid
 * lands in memNo, and Android passes it between components as a Parcelable. writeToParcel writes
 * all thirteen fields in declaration order, and the private Parcel constructor reads them back in
 * that same order, so any added or reordered field must change in both places.
 */
package com.quariria.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class MultiChatAgoraInfo(
    @SerializedName("appId") val appId: String, // 아고라에서 제공해주는 앱 인증 ID
    @SerializedName("channel") val channel: String, // 채널 ID
    @SerializedName("uid") val memNo: Int, // 멤버 번호
    @SerializedName("token") val token: String, // 토큰

    @SerializedName("audioProfile") val audioProfile: Int, // 오디오 프로파일
    @SerializedName("audioScenario") val audioScenario: Int, // 시나리오
    @SerializedName("videoWidth") val videoWidth: Int, // 비디오 너비
    @SerializedName("videoHeight") val videoHeight: Int, // 비디오 높이
    @SerializedName("videoFrameRate") val videoFrameRate: Int, // 비디오 프레임레이트
    @SerializedName("lowQualityVideoProfile") val lowQualityVideoProfile: String, // 저화질 비디오 프로파일

    @SerializedName("lighteningLevel") val lighteningLevel: Float, // 밝기
    @SerializedName("smoothnessLevel") val smoothnessLevel: Float, // 부드러움
    @SerializedName("rednessLevel") val rednessLevel: Float // 붉은기
) : Parcelable {
    /**
     * Reads each value in exactly the order writeToParcel wrote it. Each readString is followed by
     * !!, so a string slot that held null fails here with a NullPointerException rather than
     * producing an object.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readFloat(),
        parcel.readFloat(),
        parcel.readFloat()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(appId)
        parcel.writeString(channel)
        parcel.writeInt(memNo)
        parcel.writeString(token)
        parcel.writeInt(audioProfile)
        parcel.writeInt(audioScenario)
        parcel.writeInt(videoWidth)
        parcel.writeInt(videoHeight)
        parcel.writeInt(videoFrameRate)
        parcel.writeString(lowQualityVideoProfile)
        parcel.writeFloat(lighteningLevel)
        parcel.writeFloat(smoothnessLevel)
        parcel.writeFloat(rednessLevel)
    }

    /**
     * Returns 0 because no field is a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up the static CREATOR field by name to rebuild instances from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<MultiChatAgoraInfo> {
        override fun createFromParcel(parcel: Parcel): MultiChatAgoraInfo {
            return MultiChatAgoraInfo(parcel)
        }

        /**
         * Android uses this array for typed arrays; its slots start null and are filled
         * afterwards.
         */
        override fun newArray(size: Int): Array<MultiChatAgoraInfo?> {
            return arrayOfNulls(size)
        }
    }
}
