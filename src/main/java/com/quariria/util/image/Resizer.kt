package com.quariria.util.image

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import androidx.exifinterface.media.ExifInterface
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.Locale
import kotlin.math.max
import kotlin.math.roundToInt

/**
 * Resizes an image file for upload: the longer side is brought down to the target length (smaller
 * images keep their size), the EXIF orientation is applied, and the result is written in the
 * chosen format into the output folder under the source's name. Setters chain; resizedFile does
 * the work.
 */
class Resizer(private val context: Context) {
    private var targetLength = 1080
    private var quality = 80
    private var compressFormat = Bitmap.CompressFormat.JPEG
    private var outputDirPath: String = context.cacheDir.absolutePath
    private var sourceImage: File? = null

    fun setTargetLength(targetLength: Int): Resizer = apply { this.targetLength = targetLength }

    fun setQuality(quality: Int): Resizer = apply { this.quality = quality }

    /** "JPEG", "PNG" or "WEBP"; anything else keeps the current format. */
    fun setOutputFormat(outputFormat: String): Resizer = apply {
        compressFormatOf(outputFormat)?.let { compressFormat = it }
    }

    fun setOutputDirPath(outputDirPath: String): Resizer = apply { this.outputDirPath = outputDirPath }

    fun setSourceImage(sourceImage: File): Resizer = apply { this.sourceImage = sourceImage }

    /** The resized copy, or null when the source can't be decoded. */
    val resizedFile: File?
        @Throws(IOException::class)
        get() {
            val source = sourceImage ?: throw IOException("no source image")
            val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
            BitmapFactory.decodeFile(source.absolutePath, bounds)
            val options = BitmapFactory.Options().apply {
                inSampleSize = sampleSize(bounds.outWidth, bounds.outHeight, targetLength)
            }
            val bitmap = BitmapFactory.decodeFile(source.absolutePath, options) ?: return null
            val orientation = ExifInterface(source.absolutePath)
                .getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)
            val result = scale(rotate(bitmap, orientation), targetLength)
            return write(result, compressFormat, quality, outputDirPath, source.name)
        }

    companion object {
        internal fun compressFormatOf(name: String): Bitmap.CompressFormat? =
            Bitmap.CompressFormat.values().firstOrNull { it.name == name.uppercase(Locale.ROOT) }

        /** Largest power of two that keeps the decoded longer side at or above the target. */
        internal fun sampleSize(width: Int, height: Int, targetLength: Int): Int {
            var sample = 1
            val longer = max(width, height)
            while (longer / (sample * 2) >= targetLength) sample *= 2
            return sample
        }

        internal fun rotate(bitmap: Bitmap, orientation: Int): Bitmap {
            val matrix = Matrix()
            when (orientation) {
                ExifInterface.ORIENTATION_FLIP_HORIZONTAL -> matrix.setScale(-1f, 1f)
                ExifInterface.ORIENTATION_ROTATE_180 -> matrix.setRotate(180f)
                ExifInterface.ORIENTATION_FLIP_VERTICAL -> { matrix.setRotate(180f); matrix.postScale(-1f, 1f) }
                ExifInterface.ORIENTATION_TRANSPOSE -> { matrix.setRotate(90f); matrix.postScale(-1f, 1f) }
                ExifInterface.ORIENTATION_ROTATE_90 -> matrix.setRotate(90f)
                ExifInterface.ORIENTATION_TRANSVERSE -> { matrix.setRotate(-90f); matrix.postScale(-1f, 1f) }
                ExifInterface.ORIENTATION_ROTATE_270 -> matrix.setRotate(-90f)
                else -> return bitmap
            }
            val rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
            if (rotated != bitmap) bitmap.recycle()
            return rotated
        }

        /** Brings the longer side down to targetLength, keeping the aspect ratio. */
        internal fun scale(bitmap: Bitmap, targetLength: Int): Bitmap {
            val longer = max(bitmap.width, bitmap.height)
            if (longer <= targetLength) return bitmap
            val ratio = targetLength.toFloat() / longer
            val scaled = Bitmap.createScaledBitmap(
                bitmap,
                (bitmap.width * ratio).roundToInt().coerceAtLeast(1),
                (bitmap.height * ratio).roundToInt().coerceAtLeast(1),
                true
            )
            if (scaled != bitmap) bitmap.recycle()
            return scaled
        }

        /** Writes name (extension swapped for the format's) into dirPath; an old file is replaced. */
        @Throws(IOException::class)
        internal fun write(bitmap: Bitmap, format: Bitmap.CompressFormat, quality: Int, dirPath: String, name: String): File {
            val dir = File(dirPath)
            if (!dir.exists()) dir.mkdirs()
            val extension = when (format) {
                Bitmap.CompressFormat.PNG -> "png"
                Bitmap.CompressFormat.JPEG -> "jpg"
                else -> "webp"
            }
            val file = File(dir, name.substringBeforeLast('.') + "." + extension)
            FileOutputStream(file).use { bitmap.compress(format, quality, it) }
            return file
        }
    }
}
