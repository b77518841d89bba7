/*
 * Makes a resized copy of an image from a content Uri and writes it to a file. The chained setters
 * only store settings; getResizedFile passes them to getScaledImage, which creates the output
 * directory and builds the file name. getScaledBitmap then decodes a subsampled bitmap, turns it
 * upright from its EXIF tag and scales its longer side to targetLength. writeBitmapToFile
 * compresses the result to that path. setSourceImage must be called first, as the Uri is read with
 * a non-null assertion.
 */
package com.lib.videotrimmer.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.net.Uri
import android.os.Environment
import androidx.exifinterface.media.ExifInterface
import java.io.File
import java.io.FileDescriptor
import java.io.FileOutputStream
import java.io.IOException
import java.util.Locale
import kotlin.math.min
import kotlin.math.roundToInt

class Resizer(context: Context) {
    private var imageUri: Uri? = null
    /**
     * Target for the longer side, in pixels.
     */
    private var targetLength = 1080
    /**
     * Passed to Bitmap.compress, where JPEG uses it and lossless PNG ignores it.
     */
    private var quality = 80
    private var compressFormat = Bitmap.CompressFormat.JPEG
    /**
     * getExternalFilesDir returns null when external storage is unavailable, so the assertion
     * throws while the object is being built.
     */
    private var outputDirPath = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)!!.absolutePath
    private var _context: Context? = context

    fun setTargetLength(targetLength: Int): Resizer = apply {
          this.targetLength = targetLength
    }

     fun setQuality(quality: Int): Resizer = apply {
         this.quality = quality
     }

     /**
      * Compared with the enum names "JPEG" and "PNG"; any other string leaves the current format
      * as it is.
      */
     fun setOutputFormat(outputFormat: String): Resizer = apply {
        if (outputFormat == Bitmap.CompressFormat.JPEG.toString()) {
            this.compressFormat = Bitmap.CompressFormat.JPEG
        } else if (outputFormat == Bitmap.CompressFormat.PNG.toString()) {
            this.compressFormat = Bitmap.CompressFormat.PNG
        }
    }

     fun setOutputDirPath(outputDirPath: String): Resizer = apply{
        this.outputDirPath = outputDirPath
    }

    fun setSourceImage(imageUri: Uri):Resizer = apply {
        this.imageUri = imageUri
    }

    fun getScaledImage(
        targetLength: Int,
        quality: Int,
        compressFormat: Bitmap.CompressFormat?,
        outputDirPath: String?,
        imageUri: Uri?
    ): File? {
        // create output directory if it doesn't already exist
        val destinationDirectory = File(outputDirPath!!)
        if (!destinationDirectory.exists()) {
            destinationDirectory.mkdirs()
        }
        val filePath = getDestinationFilePath(compressFormat, outputDirPath, imageUri)

        //fix orietation of a bitmap
        //resize bitmap
        //compress it
        val orientedAndScaledBitmap = getScaledBitmap(targetLength, imageUri) ?: return null
        // The returned File points at filePath even when writeBitmapToFile only printed an error.
        writeBitmapToFile(orientedAndScaledBitmap, compressFormat, quality, filePath)
        return File(filePath)
    }

    fun getScaledBitmap(targetLength: Int, imageUri: Uri?): Bitmap? {
        val options = BitmapFactory.Options()
        // First pass: only outWidth and outHeight are filled in, with no pixels allocated.
        options.inJustDecodeBounds = true
        _context?.contentResolver?.openInputStream(imageUri!!)?.use {
            BitmapFactory.decodeStream(it, null, options)
        }
        // A second stream is needed because the bounds pass consumed the first one.
        val uri = _context?.contentResolver?.openInputStream(imageUri!!)

        var scale = 1
        // For a 4000x3000 image and target 1080, the ratios round to 4 and 3, and min gives 3.
        // BitmapFactory rounds inSampleSize down to a power of two, so it decodes at 2000x1500.
        // Images within the target keep scale 1.
        if (options.outHeight > targetLength || options.outWidth > targetLength) {
            scale = min(
                (options.outHeight.toFloat() / targetLength.toFloat()).roundToInt(),
                (options.outWidth.toFloat() / targetLength.toFloat()).roundToInt()
            )
        }

        options.inSampleSize  = scale
        options.inJustDecodeBounds = false
        var bitmap = BitmapFactory.decodeStream(uri, null, options)

        val fileDescriptor = _context?.contentResolver?.openFileDescriptor(imageUri!!,"r")?.fileDescriptor
        val orientaion = getOrientation(fileDescriptor!!)

        // ORIENTATION_UNDEFINED also enters here, and rotateBitmap returns the bitmap unchanged
        // for it. After a real rotation the bounds take the rotated size, so 90 and 270 swap width
        // and height.
        if(orientaion != ExifInterface.ORIENTATION_NORMAL){
            bitmap = rotateBitmap(bitmap,orientaion) ?: return null
            options.outWidth = bitmap.width
            options.outHeight  = bitmap.height
        }
        // Covers a failed decode when no rotation ran.
        if(bitmap == null)
            return null

        // keep the aspect ratio, fitting the longer side to targetLength
        val width = options.outWidth
        val height = options.outHeight
        // A 4000x3000 image gives a ratio of 1.333, and so 1080x810. A 3000x4000 one takes the
        // else branch: 1080 / (1 / 0.75) = 810, giving 810x1080. Squares get 1080x1080, and
        // smaller images are enlarged the same way.
        val aspectRatio = width.toFloat() / height.toFloat()
        var resultWidth = targetLength
        var resultHeight = targetLength

        if (width > height) {
            resultHeight = (resultWidth / aspectRatio).roundToInt()
        } else {
            resultWidth = (resultHeight / (1 / aspectRatio)).roundToInt()
        }
        val workingBitmap = Bitmap.createScaledBitmap(bitmap, resultWidth, resultHeight, true)
        // createScaledBitmap can return the same instance when the size already matches, so
        // recycling it then would destroy the result.
        if (workingBitmap != bitmap) {
            bitmap.recycle()
        }
        return workingBitmap
    }

    /**
     * Keeps the last path segment of the Uri, drops its final extension and adds one from the
     * format: "/a/photo.png" with JPEG becomes "photo.jpg" inside outputDirPath.
     */
    private fun getDestinationFilePath(
        compressFormat: Bitmap.CompressFormat?,
        outputDirPath: String,
        imageUri: Uri?
    ): String {
        var destinationFileName = File(imageUri?.path!!).name
        var fileExtension = compressFormat!!.name.lowercase(Locale.ROOT)
        fileExtension = "." + fileExtension.replace("jpeg", "jpg")
        val lastDotIndex = destinationFileName.lastIndexOf('.')
        if (lastDotIndex != -1) {
            destinationFileName = destinationFileName.substring(0, lastDotIndex)
        }
        destinationFileName += fileExtension
        return outputDirPath + File.separator + destinationFileName
    }

    /**
     * If the file cannot be opened, it prints the error and returns without writing. Compress
     * errors are printed, and the stream is flushed and closed either way.
     */
    fun writeBitmapToFile(
        bitmap: Bitmap,
        compressFormat: Bitmap.CompressFormat?,
        quality: Int,
        filePath: String
    ) {
        var fos: FileOutputStream? = null
        try {
            fos = FileOutputStream(filePath)
        } catch (e: Exception) {
            e.printStackTrace()
            return
        }
        try {
            bitmap.compress(compressFormat, quality, fos)
        } catch(e:Exception){
            e.printStackTrace()
        } finally {
            fos.flush()
            fos.close()
        }
    }
    /**
     * Maps each EXIF orientation to a matrix: flips mirror x with scale -1, and transpose and
     * transverse add that mirror after a 90 or -90 degree turn. For other values it returns the
     * input untouched. Otherwise the input is recycled and the copy is returned, or null if the
     * input was null or an exception came first.
     */
    private fun rotateBitmap(bitmap: Bitmap?, orientation:Int):Bitmap?{
        var newBitmap: Bitmap? = null
        try {
            val matrix = Matrix()
            val rotatedBitmap: Bitmap?
            when (orientation) {
                ExifInterface.ORIENTATION_FLIP_HORIZONTAL -> {
                    matrix.setScale(-1f, 1f)
                }
                ExifInterface.ORIENTATION_ROTATE_180 -> {
                    matrix.setRotate(180f)
                }
                ExifInterface.ORIENTATION_FLIP_VERTICAL -> {
                    matrix.setRotate(180f)
                    matrix.postScale(-1f, 1f)
                }
                ExifInterface.ORIENTATION_TRANSPOSE -> {
                    matrix.setRotate(90f)
                    matrix.postScale(-1f, 1f)
                }
                ExifInterface.ORIENTATION_ROTATE_90 -> {
                    matrix.setRotate(90f)
                }
                ExifInterface.ORIENTATION_TRANSVERSE -> {
                    matrix.setRotate(-90f)
                    matrix.postScale(-1f, 1f)
                }
                ExifInterface.ORIENTATION_ROTATE_270 -> {
                    matrix.setRotate(-90f)
                }
                else -> {
                    return bitmap
                }
            }

            rotatedBitmap =
                if(bitmap == null) null else  Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
            if (rotatedBitmap != null) {
                // your transformed bitmap
                newBitmap = rotatedBitmap
            }

            // The source is recycled here, so callers must use only the returned bitmap.
            bitmap?.recycle()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return newBitmap
    }

    fun getResizedFile(): File? {
        return getScaledImage(targetLength, quality, compressFormat,outputDirPath, imageUri)
    }

    /**
     * Returns the EXIF orientation tag, ORIENTATION_UNDEFINED when the tag is absent, or
     * ORIENTATION_NORMAL when EXIF cannot be read at all.
     */
    private fun getOrientation(path: FileDescriptor): Int {
        val ei: ExifInterface
        try {
            ei = ExifInterface(path)
        } catch (e: IOException) {
            e.printStackTrace()
            return ExifInterface.ORIENTATION_NORMAL
        }
        return ei.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED)
    }

}
