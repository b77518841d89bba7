package com.quariria.lib

import android.app.Activity
import androidx.core.os.BundleCompat
import androidx.lifecycle.ViewModelProvider
import com.lib.camera.CameraActivity
import com.lib.camera.R
import com.lib.camera.fragment.CameraFragment
import com.lib.camera.viewmodel.CameraViewModel
import com.lib.multiimagechooser.activity.MediaPickFragment
import com.lib.videotrimmer.fragment.VideoTrimFragment
import com.quariria.harness.AppRun
import com.quariria.harness.Page
import org.junit.After
import org.junit.Assert.assertEquals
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

/** Job 31 (video recorder: several clips merged into one video). */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [MediaScannerShadow::class, VideoDecoderShadow::class, LinuxDupShadow::class])
class CameraRecorderTest {
    private val run = AppRun()

    @After fun close() = run.close()

    @Test
    fun twoClipsAreMergedAndHandedToTheTrimmer() {
        run.start()
        val m = MediaRun(run)
        m.getMedias("video") { put("minSec", 3); put("maxSec", 30) }
        val pick = m.screen(MediaPickFragment::class.java)
        m.tile(pick.requireView().findViewById(com.lib.multiimagechooser.R.id.rv_image_pick), 0).performClick()

        val request = m.started({ it.component?.className == CameraActivity::class.java.name })
        val camera = Robolectric.buildActivity(CameraActivity::class.java, request).setup().get()
        val rec = CameraRun(camera)
        rec.clip(2_000)
        rec.clip(4_000)
        m.click(rec.view, R.id.btnRecordComplete)
        m.returnResult(request, camera)

        assertEquals(Activity.RESULT_OK, shadowOf(camera).resultCode)
        val extra = shadowOf(camera).resultIntent.getBundleExtra("extra")!!
        assertEquals("videoCamera", shadowOf(camera).resultIntent.getStringExtra("type"))
        assertEquals(4_000.0, extra.getLong("videoDuration").toDouble(), 250.0)
        val merged = m.media.path(extra.getString("videoUri")!!)
        assertTrue(merged, File(merged).name.endsWith("record-merge.mp4"))
        IsoFile(merged).use { assertEquals(4.0, it.movieBox.movieHeaderBox.let { h -> h.duration.toDouble() / h.timescale }, 0.25) }
        val trim = m.screen(VideoTrimFragment::class.java)
        assertEquals(extra.getString("videoUri"), trim.requireArguments().getString("videoUri"))
    }
}

/** The recorder screen as a user works it. */
class CameraRun(val activity: CameraActivity) {
    val fragment: CameraFragment get() = activity.supportFragmentManager.fragments.first { it is CameraFragment } as CameraFragment
    val vm: CameraViewModel get() = ViewModelProvider(fragment)[CameraViewModel::class.java]
    val view get() = fragment.view

    fun tap(id: Int) {
        check(fragment.requireView().findViewById<android.view.View>(id).performClick())
        Page.idle()
    }

    /** Records until the timer shows [untilMs] of recording in all, then stops (a clip must last 1.5 s or more: the
     *  stop button ignores taps until then). */
    fun clip(untilMs: Long) {
        tap(R.id.btnRecord)
        check(Page.waitUntil(30) { (vm.recordTime.value ?: 0) >= untilMs }) { "timer stuck at ${vm.recordTime.value}" }
        tap(R.id.btnRecord)
    }
}
