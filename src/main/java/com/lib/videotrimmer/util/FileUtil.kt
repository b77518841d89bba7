/*
 * Helpers for app-specific storage paths, copying content URIs into files, media scanning, and
 * extracting video frames as bitmaps. They also save bitmaps as JPEG uploads and check file
 * extensions. createFile builds the target path that writeUriToFile and bitmapToFile write into.
 */
package com.lib.videotrimmer.util

import android.content.ContentResolver
import android.content.Context
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Environment
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object FileUtil {

    fun createFileName(name: String): String {
        // The result is a yyyy-MM-dd-HHmmssSSS timestamp, a hyphen, then name, so names taken in
        // different milliseconds differ.
        return SimpleDateFormat("yyyy-MM-dd-HHmmssSSS").format(Date()) + "-" + name
    }

    fun createFile(context: Context, dir: String, fileName: String): File {

        val root = File(context.getExternalFilesDir(null), dir)

        if (!root.exists()) {
            root.mkdirs()
        }

        // Only the path is built here; the file itself is not created.
        return File("${root.path}", fileName)
    }

    fun mediaScan(context: Context, fullName: String, callback:(String)->Unit) {

        MediaScannerConnection.scanFile(context, arrayOf(fullName), null) { path, _ -> callback(path) }
    }

    fun writeUriToFile(context: Context, uri: Uri, outputFile: File, callback:(Exception?)->Unit) {
        try {
            context.contentResolver.openFileDescriptor(uri, "r")?.use { pfd ->
                // 소스 파일 input stream 생성
                FileInputStream(pfd.fileDescriptor).use { inputstream ->
                    // 아웃풋 스트림
                    outputFile.outputStream().use { outputStream ->
                        inputstream.copyTo(outputStream)
                    }
                }
            }
            // A null argument reports that the copy finished without throwing.
            callback(null)
        } catch (e: Exception) {
            callback(e)
        }
    }
    fun getCacheRootPath(context: Context): String {
        val root = when (Environment.getExternalStorageState()) {
            // It falls back to internal cache when external storage is not mounted.
            Environment.MEDIA_MOUNTED -> File(context.externalCacheDir, "tempImg")
            else -> File(context.cacheDir, "tempImg")
        }
        if (!root.exists()) {
            root.mkdirs()
        }
        return root.absolutePath
    }

    fun getThumbnailList(
        context: Context,
        uri: Uri,
        minDuration: Long,
        maxDuration: Long,
        div: Int
    ): List<Bitmap> {

        val metaDataRetriever = MediaMetadataRetriever()

        // minDuration and maxDuration are in milliseconds. For example, 2000 to 12000 with div 5
        // gives a step of 10000 and an interval of 2,000,000 µs.
        val step = maxDuration - minDuration

        val interval = (step / div) * 1000   // 1000 = millisecond to microsecond

        metaDataRetriever.setDataSource(context, uri)

        // In that example, frames are taken at 2, 4, 6, 8 and 10 seconds. mapNotNull drops frames
        // the retriever could not return, so the list may have fewer than div bitmaps.
        return (0 until (div)).mapNotNull {
            val position = it * interval
            metaDataRetriever.getFrameAtTime(position + (minDuration * 1000), MediaMetadataRetriever.OPTION_CLOSEST_SYNC)
        }.also {
            metaDataRetriever.release()
        }

    }

    fun getFrameToBitmap(context: Context, uri: Uri, position: Long): Bitmap? {

        val metaDataRetriever = MediaMetadataRetriever()

        when (uri.scheme) {
            ContentResolver.SCHEME_CONTENT -> {
                metaDataRetriever.setDataSource(context, uri)
            }
            ContentResolver.SCHEME_FILE -> {
                metaDataRetriever.setDataSource(uri.path)
            }
        }

        // position is passed straight to getFrameAtTime, so it is in microseconds. The nearest
        // sync frame is returned.
        return metaDataRetriever.getFrameAtTime(position,MediaMetadataRetriever.OPTION_CLOSEST_SYNC).also {
            metaDataRetriever.release()
        }

    }

    fun Bitmap.bitmapToFile(context: Context, fileName: String): File {

        val imgFile = createFile(context = context, dir = "upload", fileName = fileName)
        // The File is returned even if writing throws, because the exception is only printed.
        try {
            imgFile.createNewFile()
            FileOutputStream(imgFile).use { out ->
                this.compress(Bitmap.CompressFormat.JPEG, 10, out)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return imgFile
    }

    fun isSupportFormatFile(fileName: String): Boolean {
        val ext = getFileExtension(fileName)

        val format = arrayOf(".jpg", ".gif", ".png", ".bmp", ".mp4", ".avi", ".mkv", ".wmv", ".mov")

        // The comparison ignores case, so "CLIP.MP4" matches ".mp4".
        return format.contains(ext.lowercase(Locale.getDefault()))

    }

    fun getFileExtension(fileName: String): String {
        val posi = fileName.indexOf(".")

        // The suffix starts at the last dot, so "a.b.mp4" gives ".mp4". A name with no dot gives
        // an empty string.
        return if (posi > -1) fileName.substring(fileName.lastIndexOf(".")) else ""
    }

}
