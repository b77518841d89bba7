/*
 * Describes one media item in a folder and passes it between Android components as a Parcelable.
 * The Parcel constructor must read fields in exactly the order writeToParcel writes them, so the
 * two change together. Each nullable number, enum or boolean is preceded by an int flag: 0 for
 * null, 1 for a value.
 */
package com.lib.videotrimmer.model

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

data class MediaInfo(
    val folderId: Long,
    val folderName: String,
    var mediaId: Long,
    var mediaUri: Uri,
    val mediaDate: Long,
    var index: Int,
    var mediaType: MediaType? = MediaType.ERROR,
    val displayName: String? = null,
    val width: Long? = null,
    val height: Long? = null,
    val duration: Long? = null,
    var position: Long? = null,
    var isDamaged: Boolean? = false
) : Parcelable {

    /**
     * The !! on folderName and mediaUri throws if the parcel holds null in those slots.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readString()!!,
        parcel.readLong(),
        parcel.readParcelable(MediaInfo::class.java.classLoader)!!,
        parcel.readLong(),
        parcel.readInt(),
        if (parcel.readInt() == 0) null else MediaType.valueOf(parcel.readString()!!),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readLong(),
        if (parcel.readInt() == 0) null else parcel.readLong(),
        if (parcel.readInt() == 0) null else parcel.readLong(),
        if (parcel.readInt() == 0) null else parcel.readLong(),
        if (parcel.readInt() == 0) null else {
            // The boolean was stored as an int, so any nonzero value reads back as true.
            parcel.readInt() != 0
        }
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(folderId)
        parcel.writeString(folderName)
        parcel.writeLong(mediaId)
        parcel.writeParcelable(mediaUri, flags)
        parcel.writeLong(mediaDate)
        parcel.writeInt(index)
        if (mediaType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The enum is stored by name and restored with valueOf, which throws
            // IllegalArgumentException for a name not in MediaType.
            parcel.writeString(mediaType?.name)
        }
        // No flag here, because writeString records null itself and the plain readString on the
        // read side returns it.
        parcel.writeString(displayName)
        if (width == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(width)
        }
        if (height == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(height)
        }
        if (duration == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(duration)
        }

        if (position == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(position!!)
        }
        if (isDamaged == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isDamaged!!) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Treats duration as milliseconds: 125000 gives 125 s, so minutes 2 and seconds 5, giving
     * "02:05". A null duration yields "00:00".
     */
    fun getFormatTime(): String {
        return if (duration != null) {
            // rem(60) keeps minutes below 60, so whole hours do not show: 3725000 ms also gives
            // "02:05".
            val minutes = (duration / 1000).div(60).rem(60)
            val seconds = (duration / 1000).rem(60)
            String.format("%02d", minutes) + ":" + String.format("%02d", seconds)
        } else "00:00"
    }

    /**
     * Android uses this object named CREATOR to rebuild MediaInfo instances and arrays from a
     * Parcel.
     */
    companion object CREATOR : Parcelable.Creator<MediaInfo> {
        override fun createFromParcel(parcel: Parcel): MediaInfo {
            return MediaInfo(parcel)
        }

        override fun newArray(size: Int): Array<MediaInfo?> {
            return arrayOfNulls(size)
        }
    }
}
