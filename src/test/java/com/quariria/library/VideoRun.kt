/*
 * Drives the device side of video and voice tests under Robolectric. device() pauses the
 * choreographer, installs MediaStoreStandIn on the application and registers free storage, and
 * must run before galleryVideo so that its insert lands in that store. The touch helpers (tap,
 * tapItem, click) and the activity helpers (open, Opened.back) all end by draining the main
 * looper, so whatever the gesture posted has already run when they return. millis is the only
 * helper here that moves the clock, and it does so in 5 ms steps.
 */
package com.quariria.library

import android.app.Activity
import android.content.ContentValues
import android.provider.MediaStore
import androidx.recyclerview.widget.RecyclerView
import com.daasuu.camerarecorder.BlankVideo
import com.quariria.lib.MediaStoreStandIn
import org.json.JSONTokener
import java.io.File
import android.content.Intent
import android.graphics.SurfaceTexture
import android.os.Environment
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.TextureView
import android.view.View
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowStatFs
import java.time.Duration

/**
 * The device and the system around the video jobs' screens: the media store, free storage, the display's surface
 * for the camera preview, touches, and the system's part of startActivityForResult (start what an activity asked
 * for, hand its result back when it finishes). Animations move only with the clock a test moves.
 */
object VideoRun {
    fun device(freeMb: Long = 8000) {
        // This has to happen before anything draws, because frames then advance only through
        // millis or idleFor.
        ShadowChoreographer.setPaused(true)
        MediaStoreStandIn.install(org.robolectric.RuntimeEnvironment.getApplication())
        storage(freeMb)
    }

    /** Free space on the shared storage, in MB (of 1,000,000 bytes, as the library counts). */
    fun storage(freeMb: Long) {
        // Integer division floors, so the extra block keeps the available space at or above freeMb
        // million bytes; 0 MB still registers one block.
        val blocks = (freeMb * 1_000_000L / ShadowStatFs.BLOCK_SIZE).toInt() + 1
        // The total is twice the free count, and free and available are equal, so a check of
        // either count sees the same figure.
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), blocks * 2, blocks, blocks)
    }

    /** A video of [ms] in shared storage (written as the camera stand-in writes one), known to the media store. */
    fun galleryVideo(name: String, ms: Long): File {
        val file = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), name)
        BlankVideo.write(file, ms)
        val values = ContentValues().apply {
            put(MediaStore.Video.Media.DATA, file.path)
            put(MediaStore.Video.Media.DISPLAY_NAME, file.name)
            put(MediaStore.Video.Media.TITLE, file.nameWithoutExtension)
            // The duration is read back from the written file, so the row matches what the reader
            // reports; !! fails the test at once if the file can't be read.
            put(MediaStore.Video.Media.DURATION, MediaDevice.read(file.path)!!.durationMs)
            put(MediaStore.Video.Media.SIZE, file.length())
            // lastModified is in milliseconds, and this column takes seconds.
            put(MediaStore.Video.Media.DATE_MODIFIED, file.lastModified() / 1000)
        }
        org.robolectric.RuntimeEnvironment.getApplication().contentResolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values)
        return file
    }

    /** The string a page function was called with: javascript:func("...") (a JSON string literal). */
    fun quotedArg(call: String): String = JSONTokener(call.substringAfter("(").substringBeforeLast(")")).nextValue() as String

    /** A finger taps item [position] of a list once it is on screen. */
    fun tapItem(list: RecyclerView, position: Int) {
        // Waits for the row to be bound, since the holder for a position that is off screen is
        // null.
        check(com.quariria.harness.Page.waitUntil(10) { list.findViewHolderForAdapterPosition(position) != null }) { "item $position never shown" }
        val item = list.findViewHolderForAdapterPosition(position)!!.itemView
        // left and top are in the list's coordinates, so the centre point is right for dispatch to
        // the list, which routes the touch to the row under it.
        val x = item.left + item.width / 2f
        val y = item.top + item.height / 2f
        val t = SystemClock.uptimeMillis()
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
        // Same point, 50 ms later, so the gesture reads as a short tap, not a drag or a long
        // press.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0))
        idle()
    }

    /**
     * Pairs the started activity with the activity that asked for it and the intent that started
     * it, so back can route the result to the right caller.
     */
    class Opened<T : Activity>(val from: Activity, val intent: Intent, val activity: T) {
        /** The finished activity's result, handed back to the one that started it. */
        fun back() {
            // Only a finished activity has a final result code and data to hand back.
            check(activity.isFinishing) { "$activity has not finished" }
            val s = shadowOf(activity)
            // receiveResult delivers the finished activity's code and data to the onActivityResult
            // of from, matched by the original intent.
            shadowOf(from).receiveResult(intent, s.resultCode, s.resultIntent)
            idle()
        }
    }

    /** Starts the activity [from] asked for with startActivityForResult, as the system does. */
    fun <T : Activity> open(from: Activity, type: Class<T>): Opened<T> {
        // Takes the next recorded start-for-result; each call consumes one, so a second open needs
        // a second request.
        val started = shadowOf(from).nextStartedActivityForResult ?: error("$from started nothing for a result")
        check(started.intent.component?.className == type.name) { "started ${started.intent.component} not $type" }
        // setup takes the activity through create, start, resume and visible with the started
        // intent.
        val a = Robolectric.buildActivity(type, started.intent).setup().get()
        millis(50) // a frame: the screen is laid out
        return Opened(from, started.intent, a)
    }

    /** The display hands the camera preview its surface. */
    fun surface(view: TextureView) {
        // The view's listener must already be set, so call this only after the screen has attached
        // it; the surface is 720 by 1280.
        view.surfaceTextureListener!!.onSurfaceTextureAvailable(SurfaceTexture(0), 720, 1280)
        idle()
    }

    /** A finger taps [view] (touch down, up). */
    fun tap(view: View) {
        val t = SystemClock.uptimeMillis()
        // (1, 1) is just inside the view's top-left corner, and the events go to the view directly
        // rather than to a child at its centre.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 1f, 1f, 0))
        idle()
    }

    fun click(view: View) {
        // performClick returns false when no listener ran, and the check turns that into a failure
        // instead of a silent pass.
        check(view.performClick()) { "$view has no click listener" }
        idle()
    }

    /**
     * Runs what is already due on the main looper without moving the clock.
     */
    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** The clock moves on by [ms], in small steps so that what each step posts runs in its turn (idleFor jumps). */
    fun millis(ms: Long) {
        var left = ms
        while (left > 0) {
            // For 12 ms the steps are 5, 5 and 2, and each step runs what the step before it
            // posted.
            val step = minOf(5L, left)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(step))
            left -= step
        }
    }
}
