/*
 * Describes a member in an entry request, filled by Gson from the mem_* and chat_name keys, plus a
 * countdown time that starts at 30 and an optional timerState. writeToParcel and createFromParcel
 * must keep the same field order, since the parcel stores values without their names.
 */
package com.quariria.data.model

import android.os.Parcel
import android.os.Parcelable

import com.quariria.multichat.RequestUserTimerState
import com.google.gson.annotations.SerializedName

data class RcvEnterRequestAdd(
    @SerializedName("mem_no")
    val memNo: Int,
    @SerializedName("mem_photo")
    val memberPhoto: String?="",
    @SerializedName("mem_sex")
    val memSex: String?="",
    @SerializedName("mem_age")
    val memAge: String?="",
    @SerializedName("mem_loc_name")
    var memberLocation: String?="",
    @SerializedName("chat_name")
    var memberName: String?="",
    var time:Int=30,
    var timerState: RequestUserTimerState?=null):Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(memNo)
        parcel.writeString(memberPhoto)
        parcel.writeString(memSex)
        parcel.writeString(memAge)
        parcel.writeString(memberLocation)
        parcel.writeString(memberName)
        parcel.writeInt(time)
        // writeValue tags the value with its type so that readValue can rebuild it, and it also
        // handles null.
        parcel.writeValue(timerState)

    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<RcvEnterRequestAdd> = object : Parcelable.Creator<RcvEnterRequestAdd> {
            override fun createFromParcel(parcel: Parcel): RcvEnterRequestAdd {
                // readValue uses this class's class loader to resolve the stored type, and the
                // cast to RequestUserTimerState? throws ClassCastException if a different type was
                // read.
                return RcvEnterRequestAdd(parcel.readInt(),parcel.readString(),parcel.readString(),parcel.readString(),parcel.readString(),parcel.readString(),parcel.readInt(),parcel.readValue(RcvEnterRequestAdd::class.java.classLoader) as RequestUserTimerState?)
            }

            override fun newArray(size: Int): Array<RcvEnterRequestAdd?> {
                return arrayOfNulls(size)
            }
        }
    }
}
