package com.quariria.util.image

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.provider.OpenableColumns
import androidx.exifinterface.media.ExifInterface
import java.io.File
import java.io.IOException

/**
 * Resizer for a content URI (a picked image the app can only read through the content resolver):
 * same settings and result as Resizer. The output name is the provider's display name, or the
 * URI's last segment.
 */
class UriResizer(private val context: Context) {
    private var targetLength = 1080
    private var quality = 80
    private var compressFormat = Bitmap.CompressFormat.JPEG
    private var outputDirPath: String = context.cacheDir.absolutePath
    private var sourceImage: Uri? = null

    fun setTargetLength(targetLength: Int): UriResizer = apply { this.targetLength = targetLength }

    fun setQuality(quality: Int): UriResizer = apply { this.quality = quality }

    fun setOutputFormat(outputFormat: String): UriResizer = apply {
        Resizer.compressFormatOf(outputFormat)?.let { compressFormat = it }
    }

    fun setOutputDirPath(outputDirPath: String): UriResizer = apply { this.outputDirPath = outputDirPath }

    fun setSourceImage(sourceImage: Uri): UriResizer = apply { this.sourceImage = sourceImage }

    /** The resized copy, or null when the source can't be decoded. */
    val resizedFile: File?
        @Throws(IOException::class)
        get() {
            val uri = sourceImage ?: throw IOException("no source image")
            val resolver = context.contentResolver
            val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
            resolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it, null, bounds); Unit }
                ?: throw IOException("cannot open $uri")
            val options = BitmapFactory.Options().apply {
                inSampleSize = Resizer.sampleSize(bounds.outWidth, bounds.outHeight, targetLength)
            }
            val bitmap = resolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it, null, options) }
                ?: return null
            val orientation = resolver.openInputStream(uri)?.use {
                ExifInterface(it).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)
            } ?: ExifInterface.ORIENTATION_NORMAL
            val result = Resizer.scale(Resizer.rotate(bitmap, orientation), targetLength)
            return Resizer.write(result, compressFormat, quality, outputDirPath, displayName(uri))
        }

    private fun displayName(uri: Uri): String {
        val name = context.contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use {
            if (it.moveToFirst()) it.getString(0) else null
        }
        val base = (name ?: uri.lastPathSegment)?.substringAfterLast('/')
            ?.takeUnless { it.isEmpty() || it == "." || it == ".." }
        return base ?: "image_${System.currentTimeMillis()}"
    }
}
