/*
 * Helpers for image files: placing files in app storage, turning them into FileProvider Uris,
 * decoding bitmaps from Uris, correcting EXIF orientation and writing JPEGs either to a given Uri
 * or into the shared MediaStore image collection. The functions connect by type. getOrientation
 * returns the int that rotateBitmap expects, a Bitmap from getBitmapFromUri can be passed to
 * rotateBitmap, and both saveOutput and saveImageFile take the resulting Bitmap. The object holds
 * only a constant folder name, so its functions need no set call order.
 */
package com.lib.multiimagechooser.common.utils

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.graphics.ImageDecoder
import android.graphics.Matrix
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.provider.OpenableColumns
import android.util.Log
import androidx.core.content.FileProvider
import androidx.exifinterface.media.ExifInterface
import com.lib.videotrimmer.util.FileUtil
import java.io.File
import java.io.FileDescriptor
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream
import java.text.SimpleDateFormat
import java.util.Date

object FileUtils {

    /**
     * Subfolder name under the app's external files directory, used only by getCacheRootFile.
     */
    private val Folder: String = "crop__"

    fun getCacheRootFile(context: Context, fileName: String): File {
        // Creates the subfolder if it is missing, but not the returned file itself, so the caller
        // must write to that file.
        val cropFile = File(context.getExternalFilesDir(null), Folder)
        if (!cropFile.exists()) {
            cropFile.mkdirs()
        }
        return File(cropFile.path, fileName)
    }

    fun getFromFile(context: Context, file: File): Uri {
        // The authority must match a FileProvider declared as packageName plus ".fileprovider"
        // whose paths cover the file, otherwise getUriForFile throws IllegalArgumentException.
        return FileProvider.getUriForFile(
            context, context.packageName + ".fileprovider", file
        )
    }

    /**
     * Compresses the bitmap as JPEG at quality 90 into whatever stream the Uri opens. A null
     * stream writes nothing, and an IOException is only logged, so the caller gets no failure
     * signal.
     */
    fun saveOutput(context: Context, bitmap: Bitmap, saveUri: Uri) {
        var outputStream: OutputStream? = null
        try {
            outputStream = context.contentResolver.openOutputStream(saveUri)
            if (outputStream != null) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, outputStream)
            }
        } catch (e: IOException) {
            Log.e("Cannot open file: $saveUri", e.toString())
        } finally {
            outputStream?.close()
        }
    }

    //获取EXIF方向
    fun getOrientation(path: FileDescriptor): Int {
        //读取照片属性信息
        var exif: ExifInterface? = null
        try {
            exif = ExifInterface(path)
        } catch (e: IOException) {
            e.printStackTrace()
        }
        // A failed EXIF read falls back to 1, the value of ExifInterface.ORIENTATION_NORMAL, so
        // the image is treated as upright.
        if (exif == null) return 1
        val orientation =
            exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)
        return orientation
    }

    /**
     * * 转正照片
     * * @param bitmap 原图
     * * @param orientation EXIF方向
     * * @return Bitmap 角度纠正的图
     */
    fun rotateBitmap(bitmap: Bitmap?, orientation: Int): Bitmap? {
        try {
            val matrix = Matrix()
            val bmp: Bitmap?

            when (orientation) {
                // Each case only prepares the matrix, and the bitmap is transformed once after the
                // when. Flip cases combine a rotation with a horizontal mirror through
                // postScale(-1, 1), which is applied after the rotation.
                ExifInterface.ORIENTATION_ROTATE_90 -> {
                    matrix.setRotate(90f);
                }

                ExifInterface.ORIENTATION_ROTATE_180 -> {
                    matrix.setRotate(180f);

                }
                ExifInterface.ORIENTATION_ROTATE_270 -> {
                    matrix.setRotate(-90f);
                }
                ExifInterface.ORIENTATION_FLIP_HORIZONTAL -> {
                    matrix.setScale(-1F, 1F);
                }
                ExifInterface.ORIENTATION_FLIP_VERTICAL -> {
                    matrix.setRotate(180f);
                    matrix.postScale(-1F, 1F);
                }
                ExifInterface.ORIENTATION_TRANSPOSE -> {
                    matrix.setRotate(90f);
                    matrix.postScale(-1F, 1F);
                }

                ExifInterface.ORIENTATION_TRANSVERSE -> {
                    matrix.setRotate(-90f);
                    matrix.postScale(-1F, 1F);
                }
                // Normal and unrecognised orientations return the same instance untouched, with no
                // copy and no recycle.
                ExifInterface.ORIENTATION_NORMAL -> return bitmap
                else -> return bitmap
            }
            if (bitmap == null) {
                val bmp100 = null
                return bmp100
            } else {
                // With filtering on, the whole bitmap goes through the matrix. For a 90 or -90
                // rotation, a 400x300 input yields a 300x400 result.
                bmp = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
            }
            // The input is recycled only on this transformed path, so after a rotate or flip the
            // caller must use only the returned bitmap.
            bitmap.recycle()
            return bmp
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Any Exception thrown while transforming is printed and turns into a null result.
        return null
    }

    /**
     * Inserts a MediaStore image row and streams the bitmap into it as JPEG at quality 100. It
     * returns the new content Uri, or null if the insert failed.
     */
    fun saveImageFile(
        context: Context,
        filename: String,
        mimeType: String,
        bitmap: Bitmap
    ): Uri? {
        val values = ContentValues()
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, filename)
        values.put(MediaStore.MediaColumns.MIME_TYPE, mimeType)
        // On Q and later the image goes under Pictures/sampleapp by relative path and stays
        // pending until writing finishes.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            values.put(MediaStore.MediaColumns.RELATIVE_PATH, "Pictures/sampleapp")
            values.put(MediaStore.Images.ImageColumns.IS_PENDING, 1)
        } else {
            // Before Q the absolute target path is stored in the DATA column instead, and the
            // folder is created one level deep with mkdir.
            val imagePath =
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).path
            val myPath = "$imagePath/sampleapp"
            val folder = File(myPath)
            if (!folder.exists()) folder.mkdir()
            val imageFile = File("$myPath/$filename")
            values.put(MediaStore.MediaColumns.DATA, imageFile.path)
            FileUtil.mediaScan(
                context,
                imageFile.absolutePath
            ) { }
        }
        val uri = context.contentResolver.insert(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            values
        )
        if (uri != null) {
            try {
                val fos = context.contentResolver.openFileDescriptor(uri, "w")
                if (fos != null) {
                    FileOutputStream(fos.fileDescriptor).let {
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it)
                        it.close()
                        // Clearing the values makes the update on Q and later only set IS_PENDING
                        // to 0, which publishes the image. Before Q the update sends the original
                        // values again.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            values.clear()
                            values.put(MediaStore.Images.ImageColumns.IS_PENDING, 0)
                        }
                        context.contentResolver.update(uri, values, null, null)
                        fos.close()
                    }
                }
            } catch (e: Exception) {
                Log.e("File", "error=" + e.localizedMessage)
            }
        }
        // The Uri is returned whenever the insert succeeded, even if the write then threw and the
        // error was only logged.
        return uri
    }

    fun createImageFile(context: Context): File {
        // Create an image file name
        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
        val imageFileName = "JPEG_${timeStamp}" + ".jpg"
        val path = context.externalCacheDir
        if (path != null && !path.exists()) path.mkdir()
        return File(path, imageFileName)
    }

    fun newFileName(): String {
        // Uses the same timestamp pattern as createImageFile but without the JPEG_ prefix.
        val sdf = SimpleDateFormat("yyyyMMdd_HHmmss")
        val strDate = sdf.format(System.currentTimeMillis())
        return "$strDate.jpg"
    }

    fun getBitmapFromUri(context: Context, uri: Uri): Bitmap? {
        //获取原图
        var bitmap: Bitmap? = null
        try {
            // ImageDecoder is used from Q on, and older releases use the MediaStore getBitmap
            // call. Only IOException is caught, and it yields null.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val source = ImageDecoder.createSource(context.contentResolver, uri)
                bitmap = ImageDecoder.decodeBitmap(source)
            } else {
                bitmap = MediaStore.Images.Media.getBitmap(context.getContentResolver(), uri);
            }
        } catch (e: IOException) {
        }
        return bitmap
    }

    fun getDisplayNameFromUri(context: Context, uri: Uri): String? {
        val scheme = uri.scheme
        var result: String? = null
        // A file Uri yields its last path segment. A content Uri asks the provider for
        // DISPLAY_NAME from the first row. Any other scheme, or a null cursor, gives null.
        when (scheme) {
            "file" -> result = uri.lastPathSegment
            "content" -> context.contentResolver.query(
                uri,
                arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null
            )?.use { cursor ->
                val index = cursor.getColumnIndexOrThrow(OpenableColumns.DISPLAY_NAME)
                cursor.moveToFirst()
                result = cursor.getString(index)
            }
        }
        return result
    }
}
