/*
 * Holds one chat-list row as mutable fields. They are filled either by Gson through the
 * no-argument constructor or by the gift constructor, and the row is carried between components as
 * a Parcelable. setId draws from a process-wide counter in the companion, and setLayoutType turns
 * chatType into a view type; until they run, id and viewType stay -1. writeToParcel and CREATOR
 * must list the fields in the same order with matching read and write calls, because a Parcel
 * carries no field names.
 */
package com.quariria.data.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * One row of the multi-chat list: a chat, photo, system, gift or attention message. Gson fills the
 * sender fields from the message's "from" object; MultiChatControlSession then sets the message
 * fields (msg, at, floatMsg, uid, isBlind) and chatType. setId and setLayoutType run when the row
 * is appended to the list.
 */
class MultiChatData() : Parcelable {
    @SerializedName("chatType")
    var chatType: Int? = -1
    @SerializedName("msg")
    var message: String? = ""
    @SerializedName("photo")
    var photo: String? = null
    @SerializedName("floatMsg")
    var floatMessage: String? = ""
    @SerializedName("at")
    var time: Int = -1
    @SerializedName("uid")
    var uniqueId: String? = ""
    @SerializedName("isBlind")
    var isBlind: String? = "n"
    @SerializedName("isStartMsg")
    var isStartMsg: String? = "n"
    @SerializedName("itemCode")
    var itemCode: String? = ""
    @SerializedName("mem_no")
    var memNumber: Int = -1
    @SerializedName("mem_id")
    var memId: String? = ""
    @SerializedName("chat_name")
    var memberName: String = ""
    @SerializedName("mem_photo")
    var memberPhoto: String? = ""
    @SerializedName("mem_sex")
    var memberSex: String? = ""
    @SerializedName("mem_age")
    var memberAge: String = ""
    @SerializedName(value = "mem_loc_name", alternate = ["mem_loc"])
    var memberLocation: String = ""
    @SerializedName("distance")
    var distance: String = ""
    @SerializedName("chatBalloonCode")
    var chatBalloonCode: String? = null
    @SerializedName("chatBalloonColorInfo")
    var chatBalloonColorInfo: String? = null

    /** Corner art of an effect (balloon) chat, set by MultiChatItemViewModel. */
    var cornerImage: List<String>? = null
    /** Same member's message right after the last one: shown without the profile. */
    var isContinue: Boolean = false
    /**
     * -1 until setId runs; ids handed out start at 0 and never repeat within a process.
     */
    var id: Int = -1
    /** The MultiChatListAdapter view type, from setLayoutType; -1 until then. */
    var viewType: Int = -1

    /** A chat with a balloon code is drawn in that balloon. */
    val isEffectChatting: Boolean
        get() = !chatBalloonCode.isNullOrEmpty()

    /** Built from a gift message (MultiChatGiftChatData.getMultiChatData). */
    constructor(
        type: Int?,
        text: String?,
        gift_code: String?,
        float_text: String?,
        member_no: Int?,
        member_photo_url: String?,
        sex: String?,
        member_name: String?
    ) : this() {
        chatType = type
        message = text
        itemCode = gift_code
        floatMessage = float_text
        // A null member number or name falls back to the same default its declaration uses, since
        // those two properties are not nullable.
        memNumber = member_no ?: -1
        memberPhoto = member_photo_url
        memberSex = sex
        memberName = member_name ?: ""
    }

    /** Gives the row a new id from the shared counter. */
    fun setId() {
        // Calling this again gives the row a fresh id; the old one is not reused.
        id = getNextId()
    }

    /** Maps chatType to the MultiChatListAdapter view type; unknown types use 0. */
    fun setLayoutType() {
        viewType = when (chatType) {
            MultiChat.CHAT_MESSAGE.type -> 0
            MultiChat.SYSTEM_MESSAGE.type -> 1
            MultiChat.SYSTEM_MESSAGE_HYPHEN.type -> 2
            MultiChat.PHOTO_MESSAGE.type -> 3
            MultiChat.GIFT_MESSAGE.type -> 4
            MultiChat.ATTENTION_MESSAGE.type -> 5
            else -> 0
        }
    }

    override fun describeContents(): Int = 0

    /** Read back in the same order by CREATOR. */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            // writeValue rather than writeInt keeps a null chatType null after the round trip.
            writeValue(chatType)
            writeString(message)
            writeString(photo)
            writeString(floatMessage)
            writeInt(time)
            writeString(uniqueId)
            writeString(isBlind)
            writeString(isStartMsg)
            writeString(itemCode)
            writeInt(memNumber)
            writeString(memId)
            writeString(memberName)
            writeString(memberPhoto)
            writeString(memberSex)
            writeString(memberAge)
            writeString(memberLocation)
            writeString(distance)
            writeString(chatBalloonCode)
            writeString(chatBalloonColorInfo)
            // A null list is written as null and read back as null by createStringArrayList.
            writeStringList(cornerImage)
            writeInt(if (isContinue) 1 else 0)
            // id and viewType travel with the row, so a restored row keeps them without another
            // call to setId or setLayoutType.
            writeInt(id)
            writeInt(viewType)
        }
    }

    companion object {
        /**
         * Starts at -1 so the first id is 0; it lives only as long as the process, so ids start
         * over in a new process.
         */
        @Volatile
        private var autoGenerator: Int = -1

        /**
         * Synchronized on the companion, so concurrent callers never get the same id from the
         * increment and read.
         */
        @JvmStatic
        @Synchronized
        fun getNextId(): Int {
            autoGenerator++
            return autoGenerator
        }

        @JvmField
        val CREATOR: Parcelable.Creator<MultiChatData> = object : Parcelable.Creator<MultiChatData> {
            override fun createFromParcel(parcel: Parcel): MultiChatData = MultiChatData().apply {
                chatType = parcel.readValue(Int::class.java.classLoader) as Int?
                message = parcel.readString()
                photo = parcel.readString()
                floatMessage = parcel.readString()
                time = parcel.readInt()
                uniqueId = parcel.readString()
                isBlind = parcel.readString()
                isStartMsg = parcel.readString()
                itemCode = parcel.readString()
                memNumber = parcel.readInt()
                memId = parcel.readString()
                // Non-null properties fall back to an empty string when the parcel holds null.
                memberName = parcel.readString() ?: ""
                memberPhoto = parcel.readString()
                memberSex = parcel.readString()
                memberAge = parcel.readString() ?: ""
                memberLocation = parcel.readString() ?: ""
                distance = parcel.readString() ?: ""
                chatBalloonCode = parcel.readString()
                chatBalloonColorInfo = parcel.readString()
                cornerImage = parcel.createStringArrayList()
                isContinue = parcel.readInt() != 0
                id = parcel.readInt()
                viewType = parcel.readInt()
            }

            override fun newArray(size: Int): Array<MultiChatData?> = arrayOfNulls(size)
        }
    }
}
