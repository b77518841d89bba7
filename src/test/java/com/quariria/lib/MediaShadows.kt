/*
 * Robolectric shadows for the media services the chooser needs, installed through the test class's
 * @Config. The scanner shadow turns each scanned path into a row of MediaStoreStandIn.current and
 * then calls the listener. The decoder shadow reads MP4 headers with mp4parser, so duration, size
 * and frames follow the file's own bytes. The dup shadow reopens a descriptor through /proc. The
 * only state they share is MediaStoreStandIn.current.
 */
package com.quariria.lib

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.media.MediaMetadataRetriever
import android.media.MediaScannerConnection
import org.mp4parser.IsoFile
import org.mp4parser.boxes.iso14496.part12.TrackBox
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowLinux
import java.io.RandomAccessFile
import java.io.File
import java.io.FileDescriptor
import java.io.FileInputStream
import java.nio.ByteBuffer
import java.nio.channels.Channels
import kotlin.concurrent.thread

/**
 * The device's media scanner, which Robolectric only records: each scanned file gets its row in the media store
 * stand-in (when one is installed) and the listener hears (path, content URI) from another thread, as from the
 * scanner service.
 */
@Implements(MediaScannerConnection::class)
class MediaScannerShadow {
    companion object {
        @JvmStatic
        @Implementation
        fun scanFile(context: Context, paths: Array<String>?, mimeTypes: Array<String>?, callback: MediaScannerConnection.OnScanCompletedListener?) {
            // With null paths nothing is scanned and the callback is never called.
            paths?.forEach { path ->
                val uri = MediaStoreStandIn.current?.scanned(File(path))
                // The row exists before the callback thread starts, so the listener's URI can
                // already be queried; with no store installed the URI is null.
                thread(name = "media-scanner") { callback?.onScanCompleted(path, uri) }
            }
        }
    }
}

/**
 * The device's video decoder, which Robolectric doesn't have (its retriever answers only frames a test registered
 * for an exact path and time): whatever way the source is given (path, URI, descriptor), an MP4 that mp4parser can
 * read reports its duration and picture size, and a frame at any time (past the end: the last one) is a picture of
 * that size in one grey (the stand-in recordings hold one grey picture). A source that isn't a readable MP4 gives no
 * metadata and no frame, as the real decoder gives none.
 */
@Implements(MediaMetadataRetriever::class)
class VideoDecoderShadow {
    /**
     * -1 means no readable MP4 has been given. Every other method checks it, and each new source
     * resets it first.
     */
    private var durationMs: Long = -1
    private var width = 0
    private var height = 0

    @Implementation
    protected fun _setDataSource(fd: FileDescriptor, offset: Long, length: Long) {
        durationMs = -1
        val bytes = runCatching {
            val channel = FileInputStream(fd).channel
            // The length can reach past the end of the file, so the read is capped at what remains
            // after offset: 10,000 bytes from offset 0 gives 10,000.
            val size = (channel.size() - offset).coerceAtMost(length).toInt()
            val buf = ByteBuffer.allocate(size)
            // Positional reads go on until the buffer is full or a read returns 0 or -1.
            while (buf.hasRemaining() && channel.read(buf, offset + buf.position()) > 0) Unit
            buf.array()
        }.getOrNull() ?: return
        // Any parse failure leaves durationMs at -1, and so does a file without a movie box.
        runCatching {
            IsoFile(Channels.newChannel(bytes.inputStream())).use { iso ->
                val movie = iso.movieBox ?: return
                val header = movie.movieHeaderBox
                // The first track with a width above 0 is the picture; other tracks report a width
                // of 0.
                val track = movie.getBoxes(TrackBox::class.java).firstOrNull { it.trackHeaderBox.width > 0 }
                width = track?.trackHeaderBox?.width?.toInt() ?: 0
                height = track?.trackHeaderBox?.height?.toInt() ?: 0
                // Converts the header's timescale units to milliseconds: 450,000 at a timescale of
                // 90,000 gives 5,000 ms.
                durationMs = header.duration * 1000 / header.timescale
            }
        }
    }

    @Implementation
    protected fun nativeExtractMetadata(keyCode: Int): String? {
        // Without a readable source, every key answers null.
        if (durationMs < 0) return null
        return when (keyCode) {
            MediaMetadataRetriever.METADATA_KEY_DURATION -> durationMs.toString()
            MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH -> width.toString()
            MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT -> height.toString()
            MediaMetadataRetriever.METADATA_KEY_HAS_VIDEO -> "yes"
            MediaMetadataRetriever.METADATA_KEY_MIMETYPE -> "video/mp4"
            else -> null
        }
    }

    @Implementation
    protected fun _getFrameAtTime(timeUs: Long, option: Int, dstWidth: Int, dstHeight: Int, params: MediaMetadataRetriever.BitmapParams?): Bitmap? {
        if (durationMs < 0 || width <= 0 || height <= 0) return null
        // A size the caller asked for wins; otherwise the video's own size is used. The requested
        // time plays no part.
        val w = if (dstWidth > 0) dstWidth else width
        val h = if (dstHeight > 0) dstHeight else height
        return Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.DKGRAY) }
    }
}

/**
 * The system's dup(2), which Robolectric's libcore leaves unimplemented (it answers null, so e.g. ExifInterface over a
 * content URI's descriptor fails): the same open file opened again for reading through Linux's /proc/self/fd/N
 * (opened, not read as a link, so it holds even for a file since deleted or renamed), which is all the readers here
 * do with it.
 */
@Implements(className = "libcore.io.Linux", isInAndroidSdk = false)
class LinuxDupShadow : ShadowLinux() {
    @Implementation
    fun dup(fd: FileDescriptor): FileDescriptor {
        // FileDescriptor keeps its number in the private int field fd, which is read by
        // reflection.
        val n = FileDescriptor::class.java.getDeclaredField("fd").apply { isAccessible = true }.getInt(fd)
        // The new descriptor is opened read-only through the /proc entry for that number.
        return RandomAccessFile("/proc/self/fd/$n", "r").fd
    }
}
