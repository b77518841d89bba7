/*
 * Downloads one URL on a shared single-thread executor and writes the body to a file named after
 * the URL's last path segment. When that name ends in .zip, the file is unpacked into the same
 * folder and then removed. execute only schedules the work. download runs on the worker and posts
 * every listener call through mainHandler, so the calls arrive on the main thread in the order
 * they were posted. unzip rejects any entry that would resolve outside the folder, and only an
 * IOException ends a run, with a log line.
 */
package com.quariria.util.resource

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.quariria.util.DebugLog
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.Executors
import java.util.zip.ZipInputStream

/**
 * Downloads one resource file into a folder on a worker thread: execute(url, folderPath). A zip
 * (the gift resource packages) is unpacked into the folder and removed; any other file stays
 * under its own name. The listener hears start, progress and end on the main thread; a failed
 * download is logged and never reaches onDownloadEnd.
 */
class DownloadHelper(private val context: Context, private val listener: DownloadListener?) {

    /**
     * Every listener call is posted here; the worker thread never calls the listener directly.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    fun execute(vararg params: String) {
        // Without a URL nothing is scheduled and the listener hears nothing; without a folder the
        // app's internal files directory is used.
        val url = params.getOrNull(0) ?: return
        val folderPath = params.getOrNull(1) ?: context.filesDir.path
        // The executor is shared by every instance, so a second execute waits until the first
        // download has finished.
        executor.execute {
            try {
                mainHandler.post { listener?.onDownloadStart() }
                val result = download(url, File(folderPath))
                mainHandler.post { listener?.onDownloadEnd(result) }
            } catch (e: IOException) {
                DebugLog.e(TAG, "download failed: $url $e")
            }
        }
    }

    @Throws(IOException::class)
    private fun download(url: String, folder: File): String {
        if (!folder.exists()) folder.mkdirs()
        val connection = URL(url).openConnection() as HttpURLConnection
        try {
            connection.connectTimeout = TIMEOUT_MS
            connection.readTimeout = TIMEOUT_MS
            // Any status outside 200..299, for example 404, becomes an IOException that execute
            // logs.
            if (connection.responseCode !in 200..299) {
                throw IOException("HTTP ${connection.responseCode}")
            }
            val fileSize = connection.contentLengthLong
            val name = URL(url).path.substringAfterLast('/').ifEmpty { "download" }
            val target = File(folder, name)
            var downloaded = 0L
            connection.inputStream.use { input ->
                FileOutputStream(target).use { output ->
                    val buffer = ByteArray(8 * 1024)
                    while (true) {
                        val read = input.read(buffer)
                        if (read < 0) break
                        output.write(buffer, 0, read)
                        downloaded += read
                        // The total is copied into a val so each posted lambda reports the count
                        // at its own read, not the var's later value.
                        val now = downloaded
                        // One progress post per read, each read at most 8 KiB.
                        mainHandler.post { listener?.onDownloadState(fileSize, now) }
                    }
                }
            }
            if (!name.endsWith(".zip", ignoreCase = true)) return target.path
            unzip(target, folder)
            // Reached only when unzip succeeds; if unzip throws, the zip stays on disk and finally
            // still disconnects.
            target.delete()
            return folder.path
        } finally {
            connection.disconnect()
        }
    }

    @Throws(IOException::class)
    private fun unzip(zipFile: File, folder: File) {
        // The trailing separator matters. For folder /data/res, the entry "../resX/a.png" resolves
        // to /data/resX/a.png, which starts with "/data/res" but not with "/data/res/", so it is
        // rejected.
        val root = folder.canonicalPath + File.separator
        ZipInputStream(zipFile.inputStream()).use { zip ->
            while (true) {
                val entry = zip.nextEntry ?: break
                val out = File(folder, entry.name)
                // entries must stay inside the folder
                if (!out.canonicalPath.startsWith(root)) throw IOException("bad zip entry ${entry.name}")
                if (entry.isDirectory) {
                    out.mkdirs()
                } else {
                    // The parent is created here because an archive may list a file without first
                    // listing its directories.
                    out.parentFile?.mkdirs()
                    // copyTo stops at the end of the current entry, not at the end of the archive.
                    FileOutputStream(out).use { zip.copyTo(it) }
                }
                zip.closeEntry()
            }
        }
    }

    companion object {
        private const val TAG = "DownloadHelper"
        private const val TIMEOUT_MS = 15_000
        /** One download at a time, like the resource check that feeds it. */
        private val executor = Executors.newSingleThreadExecutor()
    }
}
