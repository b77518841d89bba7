package com.quariria.data.model

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * 추천 회원 정보
 *
 * @property memSex 회원 성별
 * @property memAge 회원 나이
 * @property recommendedMemNo 추천 회원 회원번호
 * @property chatName 추천 회원 닉네임
 * @property chatContent 추천 회원 자기 소개 텍스트
 * @property photoUrl 추천 회원 사진
 * @property userLocation 추천 회원 지역 정보
 * @property defaultPhotoUrl 추천 회원 사진을 로드 실패했을 경우, 보여줄 기본 이미지 url
 * @property logNo 추천 회원 log Number
 */
@Parcelize
data class RecommendUserData (
    @SerializedName("mem_sex")
    val memSex : String,

    @SerializedName("mem_age")
    val memAge : String? = "",

    @SerializedName("mem_no")
    val recommendedMemNo : String? = "",

    @SerializedName("chat_name")
    val chatName : String? = "",

    @SerializedName("chat_conts")
    val chatContent : String? = "",

    @SerializedName("photo_url")
    val photoUrl : String? = "",

    @SerializedName("locText")
    val userLocation : String? = "",

    @SerializedName("error_photo_url")
    val defaultPhotoUrl : String? = "",

    @SerializedName("logNo")
    val logNo : String? = ""
) : Parcelable
