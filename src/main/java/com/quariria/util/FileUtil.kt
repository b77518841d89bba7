/*
 * Works with content and file Uris: reads display names, resolves a filesystem path or a File,
 * copies content into cache files, checks an audio file's extension and duration against JSON
 * limits, and saves a bitmap as JPEG. On Q and later, getPathFromUri sends content Uris to
 * getFile, which copies them into a temporary cache file through createTemporaryFile and
 * createFileFromStream. Before Q, getFile calls getPathFromUri, which reads the MediaStore DATA
 * column. Each method checks the version, so the two never call each other in a loop.
 * setAudioFileUri runs the display name, extension and duration checks in turn.
 */
package com.quariria.util

import android.content.Context
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.provider.OpenableColumns
import com.quariria.R
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.util.Locale
import kotlin.io.copyTo
import kotlin.io.use
import org.json.JSONObject

/**
 * FileUtil : 파일 관련 공통 객체
 */
object FileUtil {

    /**
     * Reads DISPLAY_NAME from the first row and returns "" when the cursor is null or the column
     * is null.
     */
    fun getFileDisplayName(context: Context, uri: Uri): String {
        var result = ""
        val cursor = context.contentResolver.query(uri, null, null, null, null)
        cursor?.let {
            it.moveToFirst()
            val nameIndex = it.getColumnIndex(OpenableColumns.DISPLAY_NAME)
            if (!it.isNull(nameIndex)) {
                result = it.getString(nameIndex)
            }
            it.close()
        }
        return result
    }

    fun getPathFromUri(context: Context, uri: Uri): String {
        // Starts from uri.path, so on Q and later an unknown scheme returns the raw path.
        var result = uri.path
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            when (uri.scheme) {
                "file" -> {
                    result = uri.path
                }
                "content" -> {
                    // The returned path points to the cache copy, not to the source.
                    result = getFile(context, uri)?.path
                }
                else -> {}
            }
        } else {
            val cursor = context.contentResolver.query(uri, null, null, null, null)
            cursor?.let {
                it.moveToFirst()
                val dataIndex = it.getColumnIndex(MediaStore.Files.FileColumns.DATA)
                result = if (!it.isNull(dataIndex)) {
                    it.getString(dataIndex)
                } else {
                    ""
                }
                it.close()
            }
        }
        // A null path, for example from a getFile that returned null, becomes "".
        return result ?: ""
    }

    /**
     * Copies the Uri's bytes into a new file in cacheDir; if the stream is null, the file stays
     * empty. deleteOnExit removes it only when the VM exits.
     */
    fun createTemporaryFile(context: Context, uri: Uri): File? {
        val ins = context.contentResolver.openInputStream(uri)
        val tempFile = kotlin.io.createTempFile(directory = context.cacheDir)
        ins?.copyTo(FileOutputStream(tempFile))
        tempFile.deleteOnExit()
        return tempFile
    }

    /**
     * File
     */
    fun getFile(context: Context, uri: Uri): File? {
        var file: File? = null
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            uri.path?.let { path ->
                when (uri.scheme) {
                    "file" -> {
                        file = File(path)
                    }
                    "content" -> {
                        file = createTemporaryFile(context, uri)
                        try {
                            // Writes the stream into the temporary copy a second time;
                            // FileOutputStream starts again from the beginning of the file.
                            val ins = context.contentResolver.openInputStream(uri)
                            ins?.use { input ->
                                createFileFromStream(input, file!!)
                            }
                        } catch (ex: Exception) {
                            ex.printStackTrace()
                        }
                    }
                    else -> {}
                }
            } ?: kotlin.run {
                ReduceToast.showToast(context, "")
            }
        } else {
            val filePath = getPathFromUri(context, uri)
            file = File(filePath)
        }
        // Returns null unless the file exists on disk.
        return if (file?.exists() == true) file else null
    }

    /**
     * create file from ins
     * @param ins
     * @param file
     */
    fun createFileFromStream(ins: InputStream, file: File) {
        try {
            FileOutputStream(file).use { os ->
                val buffer = ByteArray(4096)
                var length: Int
                // Copies in 4096-byte chunks until read returns -1 or 0, then also closes the
                // input stream.
                while (ins.read(buffer).also { length = it } > 0) {
                    os.write(buffer, 0, length)
                }
                os.flush()
                os.close()
                ins.close()
            }
        } catch (e: Exception) {
            // Errors are only printed, so a partly written file can remain.
            e.printStackTrace()
        }
    }

    /**
     * 음성 파일 이름 체크
     */
    fun isSupportAudioFile(fileName: String): Boolean {
        val extension = getFileExtension(fileName)
        // Example: "Song.MP3" gives ".MP3", which lowercases to ".mp3" and matches; "voice" has no
        // dot, gives "" and fails.
        return arrayOf(".mp3", ".m4a", ".wav").contains(extension.lowercase(Locale.getDefault()))
    }

    /**
     * 확장자 구분
     */
    fun getFileExtension(fileName: String): String {
        // Takes the text from the last dot on: "a.b.wav" gives ".wav".
        return if (fileName.indexOf(".") > -1) {
            fileName.substring(fileName.lastIndexOf("."))
        } else {
            ""
        }
    }

    /**
     * 음성 파일 시간
     */
    fun getMediaDuration(context: Context, uri: Uri): Int {
        var result: Long
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val cursor = context.contentResolver.query(uri, null, null, null, null)
            result = cursor?.run {
                moveToFirst()
                // DURATION is in milliseconds, so 95500 gives 95 seconds; a missing column gives
                // 0.
                val duration = getColumnIndex(MediaStore.Audio.Media.DURATION).let { if (it >= 0) getLong(it) / 1000 else 0L }
                close()
                duration
            } ?: 0L
        } else {
            val filePath = getPathFromUri(context, uri)
            result = MediaMetadataRetriever().run {
                setDataSource(filePath)
                // A missing or non-numeric duration string gives 0.
                val duration = extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLongOrNull()?.div(1000L) ?: 0L
                release()
                duration
            }
        }
        return result.toInt()
    }

    fun setAudioFileUri(context: Context, data: JSONObject, uri: Uri, callback:(Boolean) -> Unit) {
        // Both limits are seconds read from JSON strings; toInt throws on text that is not a
        // number.
        val minSec = CommonUtil.getJsonDataString("minSec", data).toInt()
        val maxSec = CommonUtil.getJsonDataString("maxSec", data).toInt()

        var message: String? = null
        if (FileUtil.isSupportAudioFile(FileUtil.getFileDisplayName(context, uri))) {

            val duration = FileUtil.getMediaDuration(context, uri)
            // Example with minSec 10 and maxSec 300: a duration of 5 shows the minimum message,
            // 400 shows the maximum message with 300/60 = 5, and 120 calls callback(true) with no
            // toast. Both bounds are inclusive, and the callback runs before any toast.
            message = if (duration < minSec) {
                callback(false)
                String.format(context.getString(R.string.tape_record_min_time), minSec)
            } else if (duration > maxSec) {
                callback(false)
                String.format(context.getString(R.string.tape_record_max_time), maxSec / 60)
            } else {
                callback(true)
                null
            }
        } else {
            message = context.getString(R.string.voice_upload_file_extension_msg)
            callback(false)
        }

        message?.let {
            ReduceToast.showToast(context, it)
        }
    }

    /**
     * saveScreenShot
     */
    fun saveScreenShot(path: String, bitmap: Bitmap?): Boolean {
        try {
            val f = File(path)
            val out = FileOutputStream(f)
            // With a null bitmap, an empty file is still created and the method returns true.
            bitmap?.compress(Bitmap.CompressFormat.JPEG, 100, out)
            out.flush()
            out.close()
            return true
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return false
    }
}
