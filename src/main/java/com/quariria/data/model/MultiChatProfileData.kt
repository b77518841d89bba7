package com.quariria.data.model

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

/**
 * 會員資料
 */
@Parcelize
data class MultiChatProfileData(
    @SerializedName("member")
    val member: MultiChatProfileMemberData? = null
) : Parcelable
