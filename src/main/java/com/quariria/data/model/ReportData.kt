package com.quariria.data.model

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * 신고코드
 *
 * @property code 코드
 * @property fname 대분류
 * @property sname 상세분류
 */
@Parcelize
data class ReportData (
    @SerializedName("code")
    val code : Int,

    @SerializedName("fname")
    val fname : String,

    @SerializedName("sname")
    val sname : String
) : Parcelable
