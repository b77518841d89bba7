/*
 * Tests the video recorder reached from the app's media picker. openCamera starts the app, puts a
 * photo and a video in the gallery, asks for media from the page, taps the first tile and builds
 * CameraActivity from the intent that was started. CameraRun taps the recorder's buttons and reads
 * its CameraViewModel, and its clip() records up to a running total. The tests cover merging clips
 * and trimming the result, the minimum and maximum length, deleting the last clip and closing, a
 * close question asked while recording, and picked files kept through a pause and restart. Each
 * test closes its AppRun and uninstalls the media store afterwards.
 */
package com.quariria.lib

import android.app.Activity
import androidx.core.os.BundleCompat
import androidx.lifecycle.ViewModelProvider
import com.lib.camera.CameraActivity
import com.lib.camera.R
import com.lib.camera.fragment.CameraFragment
import com.lib.camera.fragment.SimpleDialog
import com.lib.camera.state.RecordState
import com.lib.camera.viewmodel.CameraViewModel
import com.lib.multiimagechooser.activity.CameraSelectDialog
import com.lib.multiimagechooser.activity.MediaPickFragment
import androidx.recyclerview.widget.RecyclerView
import com.lib.videotrimmer.model.MediaInfo
import com.lib.videotrimmer.fragment.VideoTrimFragment
import com.quariria.harness.AppRun
import com.quariria.harness.Page
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.mp4parser.IsoFile
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/** The video recorder: several clips merged into one video. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [MediaScannerShadow::class, VideoDecoderShadow::class, LinuxDupShadow::class])
class CameraRecorderTest {
    /**
     * Built for each test instance, so every test gets its own servers and app state.
     */
    private val run = AppRun()

    @After fun close() {
        run.close()
        MediaStoreStandIn.uninstall()
    }

    @Test
    fun twoClipsAreMergedAndHandedToTheTrimmer() {
        // minSec 3 and maxSec 30 go with the page's request; the clips below add up to 4 s, inside
        // that range.
        val (m, rec) = openCamera(minSec = 3, maxSec = 30)
        val camera = rec.activity
        // clip takes the running total, so this records 2 s and the next call 2 s more, 4 s in
        // all.
        rec.clip(2_000)
        rec.clip(4_000)
        m.click(rec.view, R.id.btnRecordComplete)
        m.returnResult(camera.intent, camera)

        // After the camera finishes, its result must be OK, of type videoCamera, with a duration
        // within 250 ms of the 4 s recorded.
        assertEquals(Activity.RESULT_OK, shadowOf(camera).resultCode)
        val extra = shadowOf(camera).resultIntent.getBundleExtra("extra")!!
        assertEquals("videoCamera", shadowOf(camera).resultIntent.getStringExtra("type"))
        assertEquals(4_000.0, extra.getLong("videoDuration").toDouble(), 250.0)
        val merged = m.media.path(extra.getString("videoUri")!!)
        assertTrue(merged, File(merged).name.endsWith("record-merge.mp4"))
        // The file's own length is the movie header's duration over its timescale; for example,
        // 4000 at timescale 1000 is 4.0 s, which must be within 0.25 s.
        IsoFile(merged).use { assertEquals(4.0, it.movieBox.movieHeaderBox.let { h -> h.duration.toDouble() / h.timescale }, 0.25) }
        // The trimmer opens on the merged video, with its range maximum set to that duration.
        val trim = m.screen(VideoTrimFragment::class.java)
        assertEquals(extra.getString("videoUri"), trim.requireArguments().getString("videoUri"))
        assertEquals(extra.getLong("videoDuration"), trim.viewModel.max.get())

        // the range view's handles set 1 s to 3 s of it, and the cut goes up
        trim.viewModel.rangeViewListener.onSideToggleValueChanged(trim.viewModel.max.get()!!, 0, 1_000, 3_000)
        // Uploads the 1 s to 3 s range that the listener call above selected.
        m.click(trim.view, com.lib.videotrimmer.R.id.btnUpload)
        m.answer(0)
        // The uploaded videofile must last 2 s, that is 3 s minus 1 s, within 0.15 s; single fails
        // unless there is exactly one such upload.
        IsoFile(run.server.uploads().single { it.field == "videofile" }.file.path).use {
            assertEquals(2.0, it.movieBox.movieHeaderBox.let { h -> h.duration.toDouble() / h.timescale }, 0.15)
        }
    }

    @Test
    fun recordingIsHeldBetweenTheMinimumAndTheMaximum() {
        val (m, rec) = openCamera(minSec = 2, maxSec = 3)
        // Toast texts come from the app's own resources, so the checks do not depend on the
        // locale.
        val toast = { id: Int -> run.app.getString(id) }
        // 1.6 s is past the 1.5 s a clip needs before it can stop, but short of the 2 s minimum,
        // so the minimum toast shows.
        rec.clip(1_600)
        assertEquals(toast(R.string.text_min_record), m.lastToast())
        // Cleared so that the next check proves a new toast was shown, not the one left from
        // stopping.
        org.robolectric.shadows.ShadowToast.reset()
        // Completing with only 1.6 s recorded is refused with the same toast, and the screen stays
        // open.
        rec.tap(R.id.btnRecordComplete)
        assertEquals(toast(R.string.text_min_record), m.lastToast())
        assertFalse(rec.activity.isFinishing)

        // the timer stops the recording by itself at the maximum, and no recording starts past it
        rec.tap(R.id.btnRecord)
        // Waits for the timer to reach exactly 3000 ms with the state at StopRecording; after
        // that, a further record tap must be refused.
        assertTrue(Page.waitUntil(30) { rec.vm.recordTime.value == 3_000L && rec.vm.recordState.value is RecordState.StopRecording })
        assertEquals(3_000L, rec.vm.recordTime.value)
        rec.tap(R.id.btnRecord)
        assertEquals(toast(R.string.text_record_more_max_duration), m.lastToast())
        assertTrue(rec.vm.recordState.value is RecordState.StopRecording)
    }

    @Test
    fun lastClipCanBeDeletedAndClosingDiscardsTheClips() {
        val (m, rec) = openCamera(minSec = 1, maxSec = 30)
        rec.clip(2_000)
        rec.clip(4_000)
        // One file per clip lies in the record folder of the first external media directory.
        val clips = File(rec.activity.externalMediaDirs[0], "record").listFiles().orEmpty()
        assertEquals(2, clips.size)

        rec.tap(R.id.btnRecordRemoveClip)
        // Deleting asks for confirmation in a SimpleDialog, and its delete button confirms.
        m.click(m.child(rec.activity.supportFragmentManager, SimpleDialog::class.java).view, R.id.btnDelete)
        // The last clip goes: the total drops from 4000 to 2000, one 2000 segment is left, and one
        // file stays on disk.
        assertEquals(2_000L, rec.vm.recordTime.value)
        assertEquals(listOf(2_000L), rec.vm.segmentList.value)
        assertEquals(1, clips.count { it.exists() })

        // Closing also asks first, and confirming ends with RESULT_CANCELED and no clip file left.
        rec.tap(R.id.btnClose)
        m.click(m.child(rec.activity.supportFragmentManager, SimpleDialog::class.java).view, R.id.btnDelete)
        assertTrue(Page.waitUntil(10) { rec.activity.isFinishing })
        assertEquals(Activity.RESULT_CANCELED, shadowOf(rec.activity).resultCode)
        assertTrue(clips.none { it.exists() })
    }

    @Test
    fun answeringTheCloseQuestionWhileRecordingKeepsTheTimerGoing() {
        val (m, rec) = openCamera(minSec = 1, maxSec = 30)
        rec.tap(R.id.btnRecord)
        // Lets at least 0.5 s be recorded before back is pressed.
        assertTrue(Page.waitUntil(30) { (rec.vm.recordTime.value ?: 0) >= 500 })
        rec.activity.onBackPressedDispatcher.onBackPressed()
        // Runs the posted back handling, so the close question is showing before it is answered.
        Page.idle()
        // Cancelling the question must let the timer run on to 2 s.
        m.click(m.child(rec.activity.supportFragmentManager, SimpleDialog::class.java).view, R.id.btnCancel)
        assertTrue("timer stuck at ${rec.vm.recordTime.value}", Page.waitUntil(30) { (rec.vm.recordTime.value ?: 0) >= 2_000 })
        rec.tap(R.id.btnRecord)
        // Stopping now must leave one segment equal to the whole timer value.
        assertEquals(listOf(rec.vm.recordTime.value), rec.vm.segmentList.value)
    }

    @Test
    fun leavingAndComingBackCarriesThePickedFilesOnce() {
        run.start()
        val m = MediaRun(run)
        // The only gallery item, so the list must show exactly one entry once it has loaded.
        m.media.image("a.jpg", 64, 64)
        m.getMedias("multi") { put("maxFiles", 3); put("minSec", 1); put("maxSec", 30) }
        val pick = m.screen(MediaPickFragment::class.java)
        val grid = pick.requireView().findViewById<RecyclerView>(com.lib.multiimagechooser.R.id.rv_image_pick)
        assertTrue(Page.waitUntil(10) { m.listed(pick).size == 1 })
        m.tile(grid, 1).performClick()
        m.tile(grid, 0).performClick()
        m.click(m.child(pick, CameraSelectDialog::class.java).view, com.lib.multiimagechooser.R.id.btn_video)
        val request = m.started({ it.component?.className == CameraActivity::class.java.name })
        // the user leaves the app and comes back while the recorder is open
        val controller = Robolectric.buildActivity(CameraActivity::class.java, request).setup()
        // The recorder is fully stopped and restarted before anything is recorded.
        controller.pause().stop().restart().start().resume()
        val rec = CameraRun(controller.get())
        rec.clip(2_000)
        m.click(rec.view, R.id.btnRecordComplete)
        assertTrue(Page.waitUntil(10) { rec.activity.isFinishing })
        val extra = shadowOf(rec.activity).resultIntent.getBundleExtra("extra")!!
        val carried = BundleCompat.getParcelableArrayList(extra, "uploadList", MediaInfo::class.java)!!
        // After the pause and restart, the picked photo is carried exactly once, not twice.
        assertEquals(listOf("a.jpg"), carried.map { it.displayName })
        File(m.media.path(extra.getString("videoUri")!!)).delete() // the next test counts the record folder's files
    }

    private fun openCamera(minSec: Int, maxSec: Int): Pair<MediaRun, CameraRun> {
        run.start()
        val m = MediaRun(run)
        // the gallery already holds a photo and a video
        m.media.image("before.jpg", 64, 64)
        // The gallery's 12 s video sits beside the photo.
        m.media.video("before.mp4", 12_000)
        m.getMedias("video") { put("minSec", minSec); put("maxSec", maxSec) }
        val pick = m.screen(MediaPickFragment::class.java)
        m.tile(pick.requireView().findViewById(com.lib.multiimagechooser.R.id.rv_image_pick), 0).performClick()
        val request = m.started({ it.component?.className == CameraActivity::class.java.name })
        // The activity is built and set up from the intent the app started, the way the system
        // would launch it.
        return m to CameraRun(Robolectric.buildActivity(CameraActivity::class.java, request).setup().get())
    }
}

/** The recorder screen as a user works it. */
class CameraRun(val activity: CameraActivity) {
    /**
     * Found anew on every access; first throws if no CameraFragment is attached.
     */
    val fragment: CameraFragment get() = activity.supportFragmentManager.fragments.first { it is CameraFragment } as CameraFragment
    /**
     * ViewModelProvider on the fragment returns the instance stored for that fragment, creating
     * one if none exists.
     */
    val vm: CameraViewModel get() = ViewModelProvider(fragment)[CameraViewModel::class.java]
    val view get() = fragment.view

    fun tap(id: Int) {
        // check fails the test when the view has no click listener, because performClick then
        // returns false.
        check(fragment.requireView().findViewById<android.view.View>(id).performClick())
        Page.idle()
    }

    /** Records until the timer shows [untilMs] of recording in all, then stops (a clip must last 1.5 s or more: the
     *  stop button ignores taps until then). */
    fun clip(untilMs: Long) {
        tap(R.id.btnRecord)
        // Waits up to 30 s for the total to reach untilMs, so untilMs counts across all clips, not
        // per clip.
        check(Page.waitUntil(30) { (vm.recordTime.value ?: 0) >= untilMs }) { "timer stuck at ${vm.recordTime.value}" }
        // The second tap on the same button stops the recording.
        tap(R.id.btnRecord)
    }
}
