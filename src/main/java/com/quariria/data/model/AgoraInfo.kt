/*
 * Holds Agora engine settings that Gson reads from JSON, with each @SerializedName giving the JSON
 * key. Being Parcelable, an instance can be put into an Intent or Bundle.
 */
package com.quariria.data.model

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class AgoraInfo(
        @SerializedName("engine")
        val engine: String,
        @SerializedName("appId")
        val appId: String,
        @SerializedName("channel")
        val channel: String,
        @SerializedName("uid")
        val memNo: Int,
        @SerializedName("token")
        val token: String,
        @SerializedName("agoraToken")
        val agoraToken: String,
        @SerializedName("audioProfile")
        val audioProfile: Int,
        @SerializedName("audioScenario")
        val audioScenario: Int,
        @SerializedName("videoWidth")
        val videoWidth: Int,
        @SerializedName("videoHeight")
        val videoHeight: Int,
        @SerializedName("videoFrameRate")
        val videoFrameRate: Int,
        @SerializedName("lowQualityVideoProfile")
        val lowQualityVideoProfile: String,
        @SerializedName("lighteningLevel")
        val lighteningLevel: Float,
        @SerializedName("smoothnessLevel")
        val smoothnessLevel: Float,
        @SerializedName("rednessLevel")
        val rednessLevel: Float
) : Parcelable
