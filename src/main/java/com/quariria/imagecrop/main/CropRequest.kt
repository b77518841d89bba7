/*
 * Sealed and parcelable, so a request fits in an intent extra and every kind of it is known here;
 * callers read only the two URIs.
 */
package com.quariria.imagecrop.main

import android.net.Uri
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * What CroppyActivity crops: the image at sourceUri, written to destinationUri. It travels in the
 * activity's extras under CroppyActivity.KEY_CROP_REQUEST.
 */
sealed class CropRequest : Parcelable {
    abstract val sourceUri: Uri
    abstract val destinationUri: Uri

    /**
     * The user picks the crop rectangle by hand.
     */
    @Parcelize
    data class Manual(
        override val sourceUri: Uri,
        override val destinationUri: Uri
    ) : CropRequest()
}
