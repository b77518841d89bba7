/*
 * Picks a 12 s video from a gallery that has photos added before and after it, sets the trimmer's
 * range to 2–7 s, uploads, and checks both the server request and the page's answer. The upload
 * must carry fileSlct "v", a thumbnail as imagefile, and a video file whose movie header gives
 * about 5 s, which is the length of the chosen range. The page's videoUrl must equal the URL the
 * server gave for the uploaded video file, so the answer and the request are tied together.
 */
package com.quariria.lib

import android.graphics.BitmapFactory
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
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The video trimmer: the cut and the uploader. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [MediaScannerShadow::class, VideoDecoderShadow::class, LinuxDupShadow::class])
class VideoTrimTest {
    private val run = AppRun()

    @After fun close() {
        run.close()
        MediaStoreStandIn.uninstall()
    }

    @Test
    fun trimCutsTheChosenRangeAndUploadsItWithAThumbnail() {
        run.start()
        val m = MediaRun(run)
        // the gallery: photos added before and after the video
        m.media.image("a.jpg", 64, 64)
        m.media.video("trip.mp4", 12_000)
        m.media.image("b.jpg", 64, 64)
        // The 12 s clip lies inside the 3 to 30 s range this command asks for.
        m.getMedias("video") { put("minSec", 3); put("maxSec", 30) }
        val pick = m.screen(MediaPickFragment::class.java)
        // The gallery fills in asynchronously, so the test waits for the video to be listed before
        // it looks up the video's tile.
        assertTrue(Page.waitUntil(10) { "trip.mp4" in m.listed(pick) })
        m.tile(pick.requireView().findViewById(com.lib.multiimagechooser.R.id.rv_image_pick), m.listed(pick).indexOf("trip.mp4") + 1).performClick()
        m.click(pick.view, com.lib.multiimagechooser.R.id.selected_img_cnt1)

        val trim = m.screen(VideoTrimFragment::class.java)
        // the range view's handles set 2 s to 7 s of the 12 s video
        trim.viewModel.rangeViewListener.onSideToggleValueChanged(12_000, 0, 2_000, 7_000)
        m.click(trim.view, com.lib.videotrimmer.R.id.btnUpload)

        val json = m.answer(0)
        // single fails if no request, or more than one, carried a videofile part.
        val upload = run.server.requests().single { it.files.containsKey("videofile") }
        assertEquals("v", upload.params["fileSlct"])
        assertEquals(upload.files["videofile"]!!.url, json.getJSONObject("files").getString("videoUrl"))
        // The thumbnail's width must equal the video's width, which proves the thumbnail came from
        // the video itself.
        assertEquals(96, BitmapFactory.decodeFile(upload.files["imagefile"]!!.file.path).width) // a frame of the 96x96 video
        IsoFile(upload.files["videofile"]!!.file.path).use {
            val header = it.movieBox.movieHeaderBox
            // Duration divided by timescale gives seconds: 7 000 − 2 000 ms is 5.0 s, with 0.15 s
            // allowed for where the cut lands.
            assertEquals(5.0, header.duration.toDouble() / header.timescale, 0.15)
        }
        assertTrue(m.closed())
    }
}
