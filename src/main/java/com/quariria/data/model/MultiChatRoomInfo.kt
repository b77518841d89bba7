/*
 * Holds one multi-user chat room's details, decoded from JSON by Gson using the keys in the
 * SerializedName annotations, and lets the object be passed between Android components as a
 * Parcelable. writeToParcel writes the fields in constructor order. The Parcel constructor reads
 * them back in exactly that order, so both must change together. The nullable counts are written
 * as a presence flag followed by the value, and CREATOR is what Android calls to rebuild
 * instances.
 */
package com.quariria.data.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class MultiChatRoomInfo(
    @SerializedName("room_no"          ) val roomNo          : Int,
    @SerializedName("master_mem_no"    ) val masterMemNo     : Int,
    @SerializedName("master_mem_id"    ) val masterMemId     : String,
    @SerializedName("master_mem_sex"   ) val masterMemSex    : String,
    @SerializedName("master_chat_name" ) val masterChatName  : String,
    @SerializedName("master_mem_loc"   ) val masterMemLoc    : String?  = "",
    @SerializedName("master_mem_age"   ) val masterMemAge    : Int,
    @SerializedName("master_mem_photo" ) val masterMemPhoto  : String?  = "",
    @SerializedName("master_mem_smtp_slct" ) val masterMemSmtpSlct: String?  = "",
    @SerializedName("room_title"       ) val roomTitle       : String,
    @SerializedName("room_conts"       ) val roomConts       : String?  = "",
    @SerializedName("room_passwd"      ) val roomPassWd      : String?  = "",
    @SerializedName("room_pass_yn"     ) val roomPassYN      : String?  = "n",
    @SerializedName("room_img_name"    ) val roomImgName     : String?  = "",
    @SerializedName("tot_view_cnt"     ) val totViewCnt      : Int?     = 0,
    @SerializedName("conn_user_cnt"    ) val connUserCnt     : Int?     = 0,
    @SerializedName("rcv_mem_jewel"    ) val rcvMemJewel     : Int,
    @SerializedName("rcv_mem_amt"      ) val rcvMemAmt       : Int,
    @SerializedName("login_media"      ) val loginMedia      : String,
    @SerializedName("create_date"      ) val createDate      : Int,
    @SerializedName("upd_date"         ) val updDate         : Int,
    // 입장요청 방 여부 - "y" 입장요청 방
    @SerializedName("enter_ack_yn"     ) val enterAckYn      : String?   = "n"

): Parcelable {
    // Only an exact lowercase "y" counts, so null, "Y" or "n" all give false.
    fun isEnterRequestRoom(): Boolean = (enterAckYn == "y")

    // Reads the fields in the same order writeToParcel wrote them. The non-null String fields use
    // !!, so a parcel holding null for any of them throws a NullPointerException. For each
    // nullable count, a leading 0 means null and no value follows. Otherwise the next int is the
    // count, so 1 followed by 5 gives 5.
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if(parcel.readInt() == 0) null else parcel.readInt(),
        if(parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()
    )

    // Returns 0 because the parcel carries no file descriptors.
    override fun describeContents(): Int {
        return 0
    }

    // writeString accepts null for the nullable strings, and readString returns null for them on
    // the other side.
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(roomNo)
        writeInt(masterMemNo)
        writeString(masterMemId)
        writeString(masterMemSex)
        writeString(masterChatName)
        writeString(masterMemLoc)
        writeInt(masterMemAge)
        writeString(masterMemPhoto)
        writeString(masterMemSmtpSlct)
        writeString(roomTitle)
        writeString(roomConts)
        writeString(roomPassWd)
        writeString(roomPassYN)
        writeString(roomImgName)
        // The 0 flag for null keeps null distinct from a real count of zero, which is written as 1
        // followed by 0.
        when (totViewCnt) {
            null -> writeInt(0)
            else -> {
                writeInt(1)
                writeInt(totViewCnt)
            }
        }
        when (connUserCnt) {
            null -> writeInt(0)
            else -> {
                writeInt(1)
                writeInt(connUserCnt)
            }
        }
        writeInt(rcvMemJewel)
        writeInt(rcvMemAmt)
        writeString(loginMedia)
        writeInt(createDate)
        writeInt(updDate)
        writeString(enterAckYn)
    }

    // Must be named CREATOR so the Parcelable framework can find it as a static field on the
    // class.
    companion object CREATOR : Parcelable.Creator<MultiChatRoomInfo> {
        override fun createFromParcel(parcel: Parcel): MultiChatRoomInfo {
            return MultiChatRoomInfo(parcel)
        }

        /**
         * Returns an array of nulls of the given size for the framework to fill.
         */
        override fun newArray(size: Int): Array<MultiChatRoomInfo?> {
            return arrayOfNulls(size)
        }
    }
}
