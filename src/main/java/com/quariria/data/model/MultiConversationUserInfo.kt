/*
 * Holds one participant of a multi-person conversation room, read from JSON through the Gson field
 * names and passed between Android components as a Parcel. Mute state lives in the mutable
 * avStatus value: setMute and clearMute change it only when the given member number matches this
 * one, and the mute properties read it back through AvStatusHelper. The Parcel constructor must
 * read values in exactly the order writeToParcel writes them, including the presence flags placed
 * before the nullable numbers and the boolean.
 */
package com.quariria.data.model

import android.os.Parcel
import android.os.Parcelable

import com.quariria.util.AvStatus
import com.quariria.util.AvStatusHelper
import com.quariria.util.DebugLog
import com.google.gson.annotations.SerializedName

data class MultiConversationUserInfo(
    @SerializedName("mem_no")
    val memNo: Int,
    @SerializedName("mem_id")
    val memId: String,
    @SerializedName("mem_sex")
    val memSex: String,
    @SerializedName("mem_age")
    val memAge: Int,
    @SerializedName("mem_loc")
    val memLoc: String? = "",
    @SerializedName("mem_l_code")
    val memLCode: String? = "",
    @SerializedName("mem_photo")
    val memPhoto: String? = "",
    @SerializedName("chat_name")
    val chatName: String,
    @SerializedName("room_no")
    val roomNo: Int,
    @SerializedName("mem_type")
    val memType: String,
    @SerializedName("tot_view_time")
    val totViewTime: Int? = 0,
    @SerializedName("send_mem_jewel")
    val sendMemJewel: Int? = 0,
    @SerializedName("ins_date")
    val insDate: String? = "",
    @SerializedName("mgrYn")
    val mgrYn: String,
    @SerializedName("profile_code")
    val frameItemCode: String? = "",
    var seatNumber: Int = -1,
    var isSelected: Boolean? = false,
    var avStatus: Int = AvStatus.AVSTATE_NONE.status
) : Parcelable {
    /**
     * Reads in the same order writeToParcel writes. A leading 0 flag yields null for totViewTime,
     * sendMemJewel and isSelected. The !! reads throw if the parcel holds null where a required
     * string is expected.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!,
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString(),
        parcel.readInt(),
        if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
        parcel.readInt()
    ) {
    }

    /**
     * Combines muteState into avStatus through AvStatusHelper, but only when _memNo is this
     * member, so callers can pass any member's number to every entry in a list.
     */
    fun setMute(_memNo: Int, muteState: Int, _isMute: Boolean) {
        if(memNo == _memNo){
            avStatus = AvStatusHelper.setMute(avStatus, muteState, _isMute)
            if(_isMute){
                DebugLog.d("asdf","setMute ret : ${avStatus}, add : ${muteState}, memNo : ${_memNo}")
            }else{
                DebugLog.d("asdf","setMute ret : ${avStatus}, remove : ${muteState}, memNo : ${_memNo}")
            }
        }
    }

    /**
     * Resets avStatus to AVSTATE_NONE for a matching member, whatever mute values were set before.
     */
    fun clearMute(_memNo: Int) {
        if(memNo == _memNo){
            avStatus = AvStatus.AVSTATE_NONE.status
        }
    }

    /**
     * These getters are recomputed from avStatus on each read, so they follow setMute and
     * clearMute without storing extra state.
     */
    val isAudioMuted: Boolean
        get() = AvStatusHelper.isAudioMuted(avStatus)

    val isVideoMuted: Boolean
        get() = AvStatusHelper.isVideoMuted(avStatus)

    val isSelfAudioMute: Boolean
        get() = AvStatusHelper.isSelfAudioMute(avStatus)
    val isOwnerAudioMute: Boolean
        get() = AvStatusHelper.isOwnerAudioMute(avStatus)
    val isSelfVideoMute: Boolean
        get() = AvStatusHelper.isSelfVideoMute(avStatus)
    val isOwnerVideoMute: Boolean
        get() = AvStatusHelper.isOwnerVideoMute(avStatus)

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(memNo)
        parcel.writeString(memId)
        parcel.writeString(memSex)
        parcel.writeInt(memAge)
        parcel.writeString(memLoc)
        parcel.writeString(memLCode)
        parcel.writeString(memPhoto)
        parcel.writeString(chatName)
        parcel.writeInt(roomNo)
        parcel.writeString(memType)
        // Writes a presence flag of 0 for null, or 1 followed by the value, so the reader can tell
        // null from zero. For example, totViewTime 30 writes 1 then 30, and null writes only 0.
        if (totViewTime == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(totViewTime)
        }
        if (sendMemJewel == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(sendMemJewel)
        }
        parcel.writeString(insDate)
        parcel.writeString(mgrYn)
        parcel.writeString(frameItemCode)
        parcel.writeInt(seatNumber)
        // Uses the same flag scheme, then 1 or 0 for the boolean, so true writes 1,1 and false
        // writes 1,0.
        if (isSelected == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isSelected!!) 1 else 0)
        }
        parcel.writeInt(avStatus)
    }

    /**
     * Android looks up this companion by the name CREATOR to rebuild instances. newArray returns
     * an array of nulls of the requested size.
     */
    companion object CREATOR : Parcelable.Creator<MultiConversationUserInfo> {
        override fun createFromParcel(parcel: Parcel): MultiConversationUserInfo {
            return MultiConversationUserInfo(parcel)
        }

        override fun newArray(size: Int): Array<MultiConversationUserInfo?> {
            return arrayOfNulls(size)
        }
    }
}
