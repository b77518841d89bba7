/*
 * Describes one gift item read through Gson, where each @SerializedName maps a JSON key onto a
 * differently named property, and lets it be passed between Android components as a Parcelable.
 * writeToParcel writes all seventeen constructor properties in order, and CREATOR passes the
 * parcel to the private constructor, which reads them back in that same order. comboYn and
 * comboCount are the only mutable properties.
 */
package com.quariria.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Gift Data
 */
data class GiftData(
    @SerializedName("jewelItemCode") val itemCode: String,// 선물 코드
    @SerializedName("jewelItemName") val itemName: String,// 선물 명
    @SerializedName(value = "itemType") val itemType: Int,// 선물 타입 (ITEM_TYPE_*)
    @SerializedName(value = "itemJewel") val itemCrystal: Int,// 선물 금액(단위 : 크리스탈)
    @SerializedName(value = "itemGrp") val page: Int,// 페이지 인덱스
    @SerializedName(value = "itemCnt") val count: Int,// 개수
    @SerializedName(value = "itemOrd") val itemOrder: Int,// 페이지 내 순서
    @SerializedName(value = "itemAmt") val itemSavings: Int,// 절약가격 (단위 : 크리스탈)
    @SerializedName("itemReplayCnt") val itemPlayCount: Int,// 반복 횟수
    @SerializedName("itemDefaultYn") val itemDefaultYn: String,// 기본선물 여부
    @SerializedName(value = "useYn") val useYn: String,// 사용 여부
    @SerializedName(value = "itemConts") val itemDesc: String,// 선물설명
    @SerializedName(value = "insDate") val insertDate: String,
    @SerializedName(value = "updDate") val updateDate: String,
    @SerializedName("comboYn") var comboYn: String,//중복메썻지 사용여부
    @SerializedName("comboMaxCnt") val itemMaxCombo: Int,//중복 메썻지 max 수
    var comboCount: Int = 0)
: Parcelable{

    /**
     * Derived from itemPlayCount minus one, e.g. itemPlayCount 3 gives 2; an itemPlayCount of 0
     * yields -1.
     */
    val itemReplayCount : Int
        get() = itemPlayCount - 1

    override fun writeToParcel(parcel: Parcel, flags: Int)
    {
        parcel.writeString(itemCode)
        parcel.writeString(itemName)
        parcel.writeInt(itemType)
        parcel.writeInt(itemCrystal)
        parcel.writeInt(page)
        parcel.writeInt(count)
        parcel.writeInt(itemOrder)
        parcel.writeInt(itemSavings)
        parcel.writeInt(itemPlayCount)
        parcel.writeString(itemDefaultYn)
        parcel.writeString(useYn)
        parcel.writeString(itemDesc)
        parcel.writeString(insertDate)
        parcel.writeString(updateDate)
        parcel.writeString(comboYn)
        parcel.writeInt(itemMaxCombo)
        // comboCount is written too, so the current combo value survives the parcel round trip
        // along with the JSON-backed fields.
        parcel.writeInt(comboCount)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<GiftData>
    {
        /**
         * Values expected in itemType; nothing in this class checks that itemType holds one of
         * them.
         */
        const val ITEM_TYPE_WEBP = 1
        const val ITEM_TYPE_LOTTIE = 2
        const val ITEM_TYPE_LUXURY_LOTTIE = 3

        override fun createFromParcel(parcel: Parcel): GiftData
        {
            return GiftData(parcel)
        }

        override fun newArray(size: Int): Array<GiftData?>
        {
            return arrayOfNulls(size)
        }
    }

    /**
     * Every readString result is forced non-null with !!, so a parcel holding a null string throws
     * NullPointerException; argument order must mirror writeToParcel.
     */
    private constructor(parcel: Parcel) : this(parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt())
}
