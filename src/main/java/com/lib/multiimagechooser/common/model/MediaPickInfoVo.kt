/*
 * Parcelable settings for one media pick request, which default to image camera mode with values
 * from ChooserDefine. writeToParcel and createFromParcel must handle the fields in the same order,
 * with booleans stored as ints and an optional Intent last.
 */
package com.lib.multiimagechooser.common.model

import android.content.Intent
import android.os.Parcel
import android.os.Parcelable

import com.lib.multiimagechooser.common.ChooserDefine

data class MediaPickInfoVo(
    val type: String = ChooserDefine.Type.TYPE_IMAGE_CAMERA_MODE,
    val selectMode: Int = ChooserDefine.DEFAULT_SELECT_MODE,
    val selectCount: Int = ChooserDefine.DEFAULT_SELECT_COUNT,
    val bundleMode: Boolean = ChooserDefine.DEFAULT_BUNDLE_MODE,
    val bundleCheck: Boolean = ChooserDefine.DEFAULT_BUNDLE_CHECK,
    val editMode: Boolean = ChooserDefine.DEFAULT_EDIT_MODE,
    val crop_x: Int = ChooserDefine.DEFAULT_CROP_X,
    val crop_y: Int = ChooserDefine.DEFAULT_CROP_Y,
    val recordData: Intent? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        parcel.writeInt(selectMode)
        parcel.writeInt(selectCount)
        // Booleans are written as 1 or 0, and createFromParcel turns any nonzero int back into
        // true.
        parcel.writeInt(if (bundleMode) 1 else 0)
        parcel.writeInt(if (bundleCheck) 1 else 0)
        parcel.writeInt(if (editMode) 1 else 0)
        parcel.writeInt(crop_x)
        parcel.writeInt(crop_y)
        parcel.writeParcelable(recordData, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MediaPickInfoVo> {
        override fun createFromParcel(parcel: Parcel): MediaPickInfoVo {
            return MediaPickInfoVo(
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readParcelable(MediaPickInfoVo::class.java.classLoader)
            )
        }

        override fun newArray(size: Int): Array<MediaPickInfoVo?> {
            return arrayOfNulls(size)
        }
    }
}
