/*
 * Holds one chat message that Gson fills from JSON and Android can pass as a Parcelable. After it
 * is built, initAndSetChatType gives it a new id from a counter shared by every instance and works
 * out chatType from type, isLike and whether the sender is the current member. setLayoutType then
 * turns that chatType into viewType, so it has to run after initAndSetChatType. writeToParcel and
 * CREATOR must handle the constructor fields in the same order, and each nullable Int is preceded
 * by a presence flag.
 */
package com.quariria.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ChatData(
    @SerializedName("type")
    var type: Int,
    @SerializedName("chatType")
    var chatType: Int? = -1,
    @SerializedName("id")
    var id: Int? = -1,
    @SerializedName("msg")
    val msg: String? = "",
    @SerializedName("photo")
    val photo: String? = null,
    @SerializedName(value = "from", alternate = ["fromChatName"])
    val from: String? = "",
    @SerializedName("fromMemNo")
    val membershipNumber: Int? = -1,
    @SerializedName("boldList")
    var colorMsg: List<String>? = null,
    @SerializedName("isLike")
    val isLike: String? = "n",
    @SerializedName("itemCode")
    val itemCode: String? = "",
    @SerializedName("combo")
    val itemCombo: Int? = -1,
    @SerializedName("fromMemPhoto")
    var fromMemPhoto: String? = "",
    @SerializedName("fromMemSex")
    val fromMemSex: String? = "n"
) : Parcelable {
    /**
     * These two body properties are not constructor parameters, so they are left out of equals,
     * hashCode and copy and are never parcelled; a copy made from a Parcel starts with viewType -1
     * and giftData null.
     */
    var viewType: Int = -1
    var giftData: GiftData? = null

    fun setItemInfo(giftData: GiftData?) {
        this.giftData = giftData
    }

    /**
     * Each call takes a fresh id, so calling it twice on the same message changes its id.
     */
    fun initAndSetChatType(memberMembershipNumber: Int) {
        this.id = getNextId()
        val chat = Chat.fromInt(this.type)
        val isLike = this.isLike
        val membershipNumber = this.membershipNumber

        // Example: type USER_MESSAGE with sender membershipNumber 42 and memberMembershipNumber 42
        // gives MY_MESSAGE; with a sender of 7 it stays USER_MESSAGE. A SYSTEM_MESSAGE whose
        // isLike is null skips both of the first branches and lands in else, which returns
        // SYSTEM_MESSAGE's own type.
        chatType = when {
            chat == Chat.SYSTEM_MESSAGE
                    && isLike != null
                    && !isLike.equals("y", ignoreCase = true) -> {
                Chat.SYSTEM_MESSAGE.type
            }
            chat == Chat.SYSTEM_MESSAGE
                    && isLike != null
                    && isLike.equals("y", ignoreCase = true) -> {
                Chat.SYSTEM_MESSAGE_LIKE.type
            }
            // A null membershipNumber never equals the member's number, so such a message is
            // treated as coming from someone else.
            chat == Chat.USER_MESSAGE && membershipNumber == memberMembershipNumber -> {
                Chat.MY_MESSAGE.type
            }
            chat == Chat.USER_MESSAGE && membershipNumber != memberMembershipNumber -> {
                Chat.USER_MESSAGE.type
            }
            chat == Chat.USER_IMAGE_MESSAGE && membershipNumber == memberMembershipNumber -> {
                Chat.MY_IMAGE_MESSAGE.type
            }
            chat == Chat.USER_IMAGE_MESSAGE && membershipNumber != memberMembershipNumber -> {
                Chat.USER_IMAGE_MESSAGE.type
            }
            else -> {
                chat.type
            }
        }
    }

    // Maps the chat type to the adapter's view type; unknown types use 0.
    fun setLayoutType() {
        // Example: a SYSTEM_MESSAGE_LIKE chatType gives view type 1, and a null chatType falls
        // through to else and gives 0.
        viewType = when (this.chatType) {
            Chat.ITEM_GIFT_MESSAGE.type -> {
                4
            }
            Chat.SYSTEM_MESSAGE_LIKE.type,
            Chat.AUDIO_SYSTEM_MESSAGE_LIKE.type,
            Chat.SYSTEM_MESSAGE.type -> {
                1
            }
            Chat.MY_MESSAGE.type,
            Chat.USER_MESSAGE.type -> {
                0
            }
            Chat.MY_IMAGE_MESSAGE.type,
            Chat.USER_IMAGE_MESSAGE.type -> {
                3
            }
            Chat.PROMO_MESSAGE_LIKE.type,
            Chat.PROMO_CHAT_GIFT_WITH_POPUP_ACTION_MESSAGE.type,
            Chat.PROMO_SUGGEST_ASK_MESSAGE.type,
            Chat.PROMO_ASK_MESSAGE.type -> {
                5
            }
            Chat.PROMO_MESSAGE.type,
            Chat.PROMO_MISSION_DAY_TIME_1H_MESSAGE.type,
            Chat.PROMO_MISSION_DAY_TIME_MESSAGE.type,
            Chat.PROMO_MISSION_DAY_GIFT_MESSAGE.type,
            Chat.PROMO_MISSION_DAY_BONUS_MESSAGE.type,
            Chat.PROMO_MISSION_DAY_ALL_MESSAGE.type,
            Chat.PROMO_MISSION_NIGHT_TIME_MESSAGE.type,
            Chat.PROMO_MISSION_WEEK_TIME_MESSAGE.type,
            Chat.PROMO_MISSION_WEEK_GIFT_MESSAGE.type,
            Chat.PROMO_MISSION_WEEK_ALL_MESSAGE.type,
            Chat.PROMO_MISSION_MONTH_TIME_MESSAGE.type,
            Chat.PROMO_MISSION_MONTH_GIFT_MESSAGE.type,
            Chat.PROMO_MISSION_MONTH_ALL_MESSAGE.type,
            Chat.PROMO_ASK_DONE_MESSAGE.type -> {
                2
            }
            else -> {
                0
            }
        }
    }

    companion object {
        /**
         * Starts at -1 so the first id handed out is 0. It lives for the whole process and is not
         * saved or restored, and after Int.MAX_VALUE it wraps round to Int.MIN_VALUE.
         */
        @Volatile
        private var autoGenerator: Int = -1
        @JvmField
        val CREATOR: Parcelable.Creator<ChatData> = object : Parcelable.Creator<ChatData> {
            override fun createFromParcel(parcel: Parcel): ChatData {
                // Arguments are read in exactly the order writeToParcel writes them. For each
                // nullable Int the flag is read first, and the value is read only when the flag is
                // non-zero.
                return ChatData(
                    parcel.readInt(),
                    parcel.readInt().let { if (it == 0) null else parcel.readInt() },
                    parcel.readInt().let { if (it == 0) null else parcel.readInt() },
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt().let { if (it == 0) null else parcel.readInt() },
                    parcel.createStringArrayList(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt().let { if (it == 0) null else parcel.readInt() },
                    parcel.readString(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<ChatData?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Synchronized, so the increment and the read happen as one step and two threads never get
         * the same id.
         */
        @JvmStatic
        @Synchronized
        fun getNextId(): Int {
            autoGenerator++
            return autoGenerator

        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Ensure in every field you assigned here, it is
        // also read in CREATOR
        with(parcel) {
            writeInt(type)

            // Flag 0 means null and no value follows; flag 1 means the value comes next. Example:
            // an id of 7 writes 1 and then 7, while a null id writes only 0.
            if (chatType == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(chatType!!)
            }

            if (id == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(id!!)
            }

            writeString(msg)
            writeString(photo)
            writeString(from)

            if (membershipNumber == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(membershipNumber)
            }

            // Pairs with createStringArrayList in CREATOR, which reads a null list back as null.
            writeStringList(colorMsg)
            writeString(isLike)
            writeString(itemCode)

            if (itemCombo == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(itemCombo)
            }

            writeString(fromMemPhoto)
            writeString(fromMemSex)
        }
    }
}
