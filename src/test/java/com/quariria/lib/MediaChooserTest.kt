package com.quariria.lib

import androidx.recyclerview.widget.RecyclerView
import com.lib.multiimagechooser.R
import com.lib.multiimagechooser.activity.ImageEditFragment
import com.lib.multiimagechooser.activity.MediaPickFragment
import com.quariria.harness.AppRun
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** Job 10 (media chooser from the page) and job 32 (image/video chooser). */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [MediaScannerShadow::class, VideoDecoderShadow::class, LinuxDupShadow::class])
class MediaChooserTest {
    private val run = AppRun()

    @After fun close() = run.close()

    @Test
    fun getMediasUploadsThePickedPhotoAndAnswersThePage() {
        run.start()
        val m = MediaRun(run)
        m.media.image("beach.jpg", 800, 600)
        m.getMedias("image")

        val pick = m.screen(MediaPickFragment::class.java)
        val grid = pick.requireView().findViewById<RecyclerView>(R.id.rv_image_pick)
        m.tile(grid, 1).performClick()
        m.click(pick.view, R.id.selected_img_cnt1)
        val edit = m.screen(ImageEditFragment::class.java)
        m.click(edit.view, R.id.edit_title_ok)

        val json = m.answer(0)
        val upload = run.server.requests().single { it.files.containsKey("imagefile") }
        assertEquals("upload/media", upload.path)
        assertEquals("p", upload.params["fileSlct"])
        assertEquals("profile", upload.params["type"])
        assertEquals("1001", upload.params["memNo"])
        assertEquals(upload.files["imagefile"]!!.url, json.getJSONObject("files").getString("photoUrl"))
        assertEquals("1", json.getString("fileCurIdx"))
        assertTrue(m.closed())
    }
}
