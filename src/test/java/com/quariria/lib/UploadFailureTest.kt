package com.quariria.lib

import androidx.recyclerview.widget.RecyclerView
import com.lib.multiimagechooser.R
import com.lib.multiimagechooser.activity.ImageEditFragment
import com.lib.multiimagechooser.activity.MediaPickFragment
import com.quariria.harness.AppRun
import com.quariria.harness.Page
import com.quariria.util.AppConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast

/** MediaFileUploader's failure paths: a batch ends (page answered with what made it, chooser closed) whatever fails. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [MediaScannerShadow::class, VideoDecoderShadow::class, LinuxDupShadow::class])
class UploadFailureTest {
    private val run = AppRun()

    @After fun close() {
        run.close()
        MediaStoreStandIn.uninstall()
    }

    @Test
    fun failedUploadsStillEndTheBatch() {
        run.start()
        val m = MediaRun(run)
        m.media.video("uhd.mp4", 5_000, width = 3840, height = 2160)
        m.media.image("a.jpg", 64, 64)

        // a photo and a video over 1920x1080: the video's conversion fails (this ffmpeg can't scale), the photo goes up
        m.getMedias("multi") { put("maxFiles", 2); put("minSec", 3) }
        val firstAsked = System.currentTimeMillis()
        var pick = m.screen(MediaPickFragment::class.java)
        var grid = pick.requireView().findViewById<RecyclerView>(R.id.rv_image_pick)
        m.tile(grid, 1).performClick()
        m.tile(grid, 2).performClick()
        m.click(pick.view, R.id.selected_img_cnt1)
        assertTrue("the chooser never closed", m.closed(30))
        assertEquals(1, m.answers())
        assertEquals("p", m.answer(0).getJSONObject("files").getString("fileSlct"))
        assertEquals(run.app.getString(com.lib.videotrimmer.R.string.text_failed_upload), m.lastToast())
        assertEquals(1, ShadowToast.shownToastCount()) // the conversion's failure is told once

        // the photo server can't be reached: nothing to answer, the chooser still closes (the page asks again once a
        // second has passed on the wall clock: the bridge drops the same command repeated within a second)
        AppConfig.URL_PHOTO = "http://127.0.0.1:1/"
        Page.waitUntil(2) { System.currentTimeMillis() > firstAsked + 1000 }
        m.getMedias("image")
        pick = m.screen(MediaPickFragment::class.java)
        grid = pick.requireView().findViewById(R.id.rv_image_pick)
        m.tile(grid, m.listed(pick).indexOf("a.jpg") + 1).performClick()
        m.click(pick.view, R.id.selected_img_cnt1)
        m.click(m.screen(ImageEditFragment::class.java).view, R.id.edit_title_ok)
        // an answer would be handed to the page before the chooser is dismissed, so none can come after it closed
        assertTrue("the chooser never closed", m.closed(30))
        assertEquals(1, m.answers())
        assertTrue("no failure told", Page.waitUntil(5) { ShadowToast.shownToastCount() == 2 })
        assertEquals(run.app.getString(com.lib.videotrimmer.R.string.text_failed_upload), m.lastToast())
    }
}
