/*
 * Both shadows go through read, which parses the file with mp4parser into an Info, and both turn a
 * null Info into the platform's failure. The video view prepares on a later main-looper turn, so
 * listeners set after setVideoURI are in place when preparation runs. The retriever keeps the
 * parsed Info, so later metadata and frame calls can answer from it. Values declared to
 * Robolectric's own shadow still come first.
 */
package com.quariria.library

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.media.MediaMetadataRetriever
import android.media.MediaPlayer
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.widget.VideoView
import org.mp4parser.IsoFile
import org.mp4parser.boxes.iso14496.part12.TrackBox
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import org.robolectric.shadows.ShadowVideoView
import java.io.File

/**
 * The device's media decoder for the video jobs: Robolectric's MediaMetadataRetriever and VideoView know only
 * what a test declares, a device reads the file. Here both read the MP4 files the app and the camera stand-in
 * write (length and picture size from the file's boxes, a plain frame of that size); a missing or non-MP4 file is
 * refused as the platform refuses it (the retriever throws, the video view reports an error).
 */
object MediaDevice {
    /**
     * Duration is in milliseconds; width and height are 0 when no track has a picture size.
     */
    class Info(val durationMs: Long, val width: Int, val height: Int)

    /**
     * The interrupt flag is cleared for the parse and set again afterwards, whether the parse
     * returns or throws, so the caller still sees the interrupt.
     */
    fun read(path: String?): Info? {
        // the platform's decoder reads on an interrupted thread too; file channels would refuse
        val interrupted = Thread.interrupted()
        try {
            return parse(path)
        } finally {
            if (interrupted) Thread.currentThread().interrupt()
        }
    }

    /**
     * A missing path, a file with no movie box, or any exception from a damaged or non-MP4 file
     * all give null.
     */
    private fun parse(path: String?): Info? = try {
        if (path == null || !File(path).isFile) null else IsoFile(path).use { iso ->
            val moov = iso.movieBox ?: return null
            val header = moov.movieHeaderBox
            // The first track with a nonzero width is taken as the picture, so a track whose
            // header width is 0 is skipped.
            val track = moov.getBoxes(TrackBox::class.java).map { it.trackHeaderBox }.firstOrNull { it.width > 0 }
            // header.duration is in timescale units: 12 000 units at timescale 1000 give 12 000
            // ms, and at timescale 600 they give 20 000 ms. Multiplying before dividing keeps the
            // milliseconds.
            Info(header.duration * 1000 / header.timescale, track?.width?.toInt() ?: 0, track?.height?.toInt() ?: 0)
        }
    } catch (e: Exception) {
        null
    }

    /**
     * Only file: strings are unwrapped to a path; anything else is used as a path, so a content:
     * string is not a file and is refused.
     */
    private fun pathOf(source: String): String? = if (source.startsWith("file:")) Uri.parse(source).path else source

    /** A video view prepares the file it was given (once its listeners are set), or reports an error. */
    @Implements(VideoView::class)
    class Video : ShadowVideoView() {
        /**
         * Each setVideoURI resets this flag. If a second call comes before the post runs, the
         * first posted run reads the latest URI and the second run finds the flag set and does
         * nothing.
         */
        private var prepared = false

        @Implementation
        override fun setVideoURI(uri: Uri) {
            super.setVideoURI(uri)
            prepared = false
            Handler(Looper.getMainLooper()).post { prepare() }
        }

        private fun prepare() {
            if (prepared) return
            prepared = true
            val info = read(pathOf(videoURIString))
            if (info == null) {
                // Every unreadable file reaches the listener as MEDIA_ERROR_UNKNOWN with extra 0.
                onErrorListener?.onError(MediaPlayer(), MediaPlayer.MEDIA_ERROR_UNKNOWN, 0)
            } else {
                // The duration is set before onPrepared, so a listener that asks for the duration
                // sees the file's length. toInt holds for lengths under about 24 days.
                setDuration(info.durationMs.toInt())
                onPreparedListener?.onPrepared(MediaPlayer())
            }
        }
    }

    @Implements(MediaMetadataRetriever::class)
    class Retriever : ShadowMediaMetadataRetriever() {
        private var info: Info? = null

        private fun open(path: String?) {
            // A failed read throws like the platform's setDataSource, and the throw happens before
            // assignment, so info keeps the last good source.
            info = read(path) ?: throw IllegalArgumentException("not a video: $path")
        }

        @Implementation
        override fun setDataSource(path: String) {
            super.setDataSource(path)
            open(path)
        }

        @Implementation
        override fun setDataSource(context: Context, uri: Uri) {
            super.setDataSource(context, uri)
            open(pathOf(uri.toString()))
        }

        @Implementation
        override fun extractMetadata(keyCode: Int): String? = super.extractMetadata(keyCode) ?: info?.let {
            when (keyCode) {
                MediaMetadataRetriever.METADATA_KEY_DURATION -> it.durationMs.toString()
                MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH -> it.width.toString()
                MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT -> it.height.toString()
                MediaMetadataRetriever.METADATA_KEY_HAS_VIDEO -> "yes"
                else -> null
            }
        }

        @Implementation
        override fun getFrameAtTime(timeUs: Long, option: Int): Bitmap? = super.getFrameAtTime(timeUs, option) ?: info?.let {
            Bitmap.createBitmap(maxOf(1, it.width), maxOf(1, it.height), Bitmap.Config.ARGB_8888).apply { eraseColor(Color.DKGRAY) }
        }
    }
}
