/*
 * Loads images into ImageViews through Glide with optional rounded corners, rotates bitmaps by
 * EXIF orientation, and looks up an image's bucket id and a Uri's size in MediaStore.
 * setImageRound builds its request through getRequestDrawableBuilder, which converts the dp radius
 * with doDpToPx. getFolderId keeps the bucket id from queryFolderIdById in a field of this
 * singleton, so all callers share that value for the life of the process.
 */
package com.lib.multiimagechooser.common.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.drawable.Drawable
import android.net.Uri
import android.provider.MediaStore.Images.Media
import android.provider.OpenableColumns
import android.util.TypedValue
import android.widget.ImageView
import androidx.exifinterface.media.ExifInterface
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import kotlin.math.roundToInt

object ImageUtils {

    /**
     * Cached bucket id, where 0 means it has not been loaded yet.
     */
    private var FolderId: Long = 0

    /**
     * Sizes the load to the view's current width and height, or to the original image size when
     * originSize is set, and applies the disk cache strategy. A null radius, or one of 0 or less,
     * adds no rounding. Otherwise the dp radius becomes pixels for RoundedCorners, preceded by
     * CenterCrop only when the view size is used.
     */
    private fun getRequestDrawableBuilder(
        context: Context,
        imageView: ImageView,
        uri: Uri,
        radius: Int?,
        diskCacheFlag: DiskCacheStrategy = DiskCacheStrategy.RESOURCE,
        originSize: Boolean = false
    ): RequestBuilder<Drawable> {
        val requestProgressBuilder: RequestBuilder<Drawable> =
            Glide.with(context).load(uri)
        if (originSize) {
            requestProgressBuilder.override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
        } else {
            requestProgressBuilder.override(imageView.width, imageView.height)
        }

        val apply = requestProgressBuilder
            .apply(RequestOptions())
            .diskCacheStrategy(diskCacheFlag)
        if (radius != null) {
            (if (radius <= 0) null else radius)?.let {
                val px = doDpToPx(context, radius.toFloat())
                if (originSize) {
                    apply.transform(RoundedCorners(px))
                } else {
                    apply.transform(CenterCrop(), RoundedCorners(px))
                }
            }
        }
        return apply
    }

    /**
     * Scales by display density and rounds the result. 8dp at density 2.0 gives 16px, and 2.5dp at
     * density 1.5 gives 3.75, rounded to 4.
     */
    fun doDpToPx(context: Context, dp: Float): Int {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dp,
            context.resources.displayMetrics
        ).roundToInt()
    }

    /**
     * Uses the default RESOURCE disk cache and a load sized to the view.
     */
    fun setImageRound(context: Context, imageView: ImageView, uri: Uri, radius: Int?) {
        getRequestDrawableBuilder(context, imageView, uri, radius)
            .into(imageView)
    }

    fun getRotatedImage(photoUri: Uri, source: Bitmap): Bitmap {

        val orientation = ExifInterface.BITS_PER_SAMPLE_RGB
        // The Uri's path component is read as a file path. A null path throws at !!, and
        // ExifInterface throws IOException when the file cannot be read.
        val path = photoUri.path
        val attribute = ExifInterface(path!!).getAttributeInt(
            ExifInterface.TAG_ORIENTATION,
            ExifInterface.ORIENTATION_UNDEFINED
        )
        // Only the three pure rotations are handled. Flips, normal and undefined orientations
        // return source unchanged, and unlike FileUtils.rotateBitmap the source is never recycled.
        return when (attribute) {
            ExifInterface.ORIENTATION_ROTATE_90 -> rotateImage(
                source,
                90.toFloat()
            )
            ExifInterface.ORIENTATION_ROTATE_180 -> rotateImage(
                source,
                180.toFloat()
            )

            ExifInterface.ORIENTATION_ROTATE_270 -> rotateImage(
                source,
                270.toFloat()
            )
            else -> source
        }
    }

    /**
     * createBitmap shifts the rotated bounds back to positive coordinates, so 90 degrees turns a
     * 400x300 bitmap into 300x400.
     */
    private fun rotateImage(source: Bitmap, angle: Float): Bitmap {
        val matrix = Matrix()
        matrix.postRotate(angle)
        return Bitmap.createBitmap(
            source, 0, 0, source.width, source.height,
            matrix, true
        )
    }

    fun getFolderId(context: Context, id: Long): Long {
        // The query runs only while the cache holds 0. Once a nonzero id is stored, it is returned
        // on every later call, while a 0 result makes the next call query again.
        if (FolderId == 0L) {
            FolderId = this.queryFolderIdById(context, id)
        }
        return FolderId
    }

    private fun queryFolderIdById(context: Context, id: Long): Long {
        val uri = Media.EXTERNAL_CONTENT_URI
        val projection = arrayOf(Media.BUCKET_ID, Media._ID)
        // Selects the row whose _ID equals id and reads BUCKET_ID from the first row. A null
        // cursor leaves the result at 0.
        val selection = "${Media._ID}=$id"
        var folderId: Long = 0
        context.contentResolver.query(uri, projection, selection, null, null)?.use { cursor ->
            val fileIdIndex = cursor.getColumnIndexOrThrow(
                projection[0]
            )
            cursor.moveToFirst()
            folderId = cursor.getLong(fileIdIndex)
        }
        return folderId
    }

    fun getUriSize(context: Context, uri: Uri): Long {
        var fileSize: Long = 0
        // Reads OpenableColumns.SIZE from the first row of the provider's answer. A null cursor
        // returns 0.
        val returnCursor = context.contentResolver.query(uri, null, null, null)
        returnCursor?.use { cursor ->
            val sizeIndex = cursor.getColumnIndex(OpenableColumns.SIZE)
            cursor.moveToFirst()
            fileSize = cursor.getLong(sizeIndex)
        }
        return fileSize
    }
}
