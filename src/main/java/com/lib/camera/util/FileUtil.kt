/*
 * Builds timestamped mp4 names and files under the app's external media directory, asks the media
 * scanner to index a path, reads a video's duration and joins clips into one mp4 with mp4parser.
 * Clip paths can be merged with mergeClipFile and then deleted with the remove functions; the
 * functions share no state and can be called in any order.
 */
package com.lib.camera.util

import android.content.Context
import android.media.MediaMetadataRetriever
import android.media.MediaScannerConnection
import android.net.Uri
import java.io.File
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.LinkedList
import org.mp4parser.muxer.Movie
import org.mp4parser.muxer.Track
import org.mp4parser.muxer.builder.DefaultMp4Builder
import org.mp4parser.muxer.container.mp4.MovieCreator
import org.mp4parser.muxer.tracks.AppendTrack

object FileUtil {

    /**
     * The timestamp reaches milliseconds, so name "record-clip" gives
     * "<yyyy-MM-dd-HHmmssSSS>-record-clip.mp4"; two calls in the same millisecond with the same
     * name produce the same name.
     */
    fun createFileName(name: String): String {
        val dateFormat = SimpleDateFormat("yyyy-MM-dd-HHmmssSSS")
        val fileName = dateFormat.format(Date()) + "-$name"
        return "$fileName.mp4"
    }

    fun createFile(context: Context, dir: String, fileName: String): File {
        // Uses only the first external media directory; if there is none, mediaDir is null and the
        // returned File has just fileName as a relative path.
        val mediaDir = context.externalMediaDirs.firstOrNull()?.let {
            File(it, dir).apply { mkdirs() }
        }

        return File(mediaDir, fileName)
    }

    /**
     * The callback receives a null Uri when the scan fails.
     */
    fun mediaScan(context: Context, path: String, callback: (Uri?) -> Unit) {
        MediaScannerConnection.scanFile(context, arrayOf(path), null) { _, uri ->
            callback(uri)
        }
    }

    fun getVideoDuration(context: Context, path: String): Long {
        val videoUri = Uri.parse(path)
        val mediaMetadataRetriever = MediaMetadataRetriever()
        mediaMetadataRetriever.setDataSource(context, videoUri)
        val time =
            mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
        // A missing duration entry yields 0 milliseconds.
        val timeInMilliSeconds: Long = time?.toLong() ?: 0
        mediaMetadataRetriever.release()
        return timeInMilliSeconds
    }

    /**
     * The order of paths in list sets the playback order of the merged file; any exception while
     * reading or writing is printed and reported as false.
     */
    fun mergeClipFile(list: List<String>, mergeFile: File): Boolean {
        return try {
            val videoList = mutableListOf<Movie>().apply {
                list.forEach {
                    add(MovieCreator.build(it))
                }
            }

            val videoTracks = LinkedList<Track>()
            val audioTracks = LinkedList<Track>()

            // Tracks are split by handler so that all sound tracks and all video tracks can each
            // be appended end to end; other track kinds are dropped.
            videoList.forEach { movie ->
                movie.tracks.forEach { track ->
                    when (track.handler) {
                        "soun" -> {
                            audioTracks.add(track)
                        }
                        "vide" -> {
                            videoTracks.add(track)
                        }
                        else -> {}
                    }
                }
            }

            val resultMovie = Movie().apply {
                if (audioTracks.isNotEmpty()) {
                    addTrack(AppendTrack(*audioTracks.toTypedArray()))
                }
                if (videoTracks.isNotEmpty()) {
                    addTrack(AppendTrack(*videoTracks.toTypedArray()))
                }
            }

            FileOutputStream(mergeFile).use { fos ->
                fos.channel.use { fc ->
                    val container = DefaultMp4Builder().build(resultMovie)
                    container.writeContainer(fc)
                }
            }
            true
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    /**
     * Returns false both when the file is absent and when deletion fails.
     */
    fun removeClipFile(path: String): Boolean {
        val fileName = File(path)
        return if (fileName.exists()) {
            fileName.delete()
        } else {
            false
        }
    }

    // Deletes every existing file in the list; returns null when the list is empty.
    fun removeAllClipFiles(list: List<String>): Unit? {
        return list.takeIf { it.isNotEmpty() }?.forEach {
            val fileName = File(it)
            if (fileName.exists()) {
                fileName.delete()
            }
        }
    }
}
