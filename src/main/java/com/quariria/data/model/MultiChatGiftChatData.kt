/*
 * Holds one gift chat message, filled from JSON through the Gson field names and passed between
 * Android components as a Parcelable; getMultiChatData copies it into a MultiChatData.
 */
package com.quariria.data.model

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

/**
 * 禮物訊息
 */
@Parcelize
data class MultiChatGiftChatData(
    @SerializedName("itemCode")
    val itemCode: String? = "", //禮物代號
    @SerializedName("at")
    var time: Int?, //時間
    @SerializedName("msg")
    var giftMessage: List<String>? = null, //禮物訊息
    @SerializedName("chatType")
    val chatType: Int? = -1,
    @SerializedName("floatMsg")
    val floatMessage: String? = "",
    @SerializedName("mem_no")
    var memberNumber: Int? = -1,
    @SerializedName("mem_photo")
    var memberPhoto: String? = "", //照片url
    @SerializedName("mem_sex")
    var memberSex: String? = "", //派別
    @SerializedName("chat_name")
    var memberName: String? = "" //會員名稱
) : Parcelable {

    /**
     * 轉換成 MultiChatData
     */
    fun getMultiChatData(): MultiChatData {
        // The gift message list becomes its toString form, e.g. ["a","b"] gives "[a, b]" and null
        // gives "null"; time is not copied, and chatType is passed as read.
        return MultiChatData(
            type = chatType,
            text = giftMessage.toString(),
            gift_code = itemCode,
            float_text = floatMessage,
            member_no = memberNumber,
            member_photo_url = memberPhoto,
            sex = memberSex,
            member_name = memberName
        )
    }

    /**
     * Returns MultiChat.GIFT_MESSAGE's type, whatever chatType holds.
     */
    private fun setChatType(): Int = MultiChat.GIFT_MESSAGE.type

}
