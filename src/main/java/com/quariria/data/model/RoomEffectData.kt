package com.quariria.data.model

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * 방 이펙트 정보
 *
 * @property effectsInfo 이펙트 정보
 * @property effectSlctInfo 이펙트 선택 정보
 */
@Parcelize
data class RoomEffectData (
    @SerializedName("effects")
    val effectsInfo : String,

    @SerializedName("effectSlctInfo")
    val effectSlctInfo : String
) : Parcelable
