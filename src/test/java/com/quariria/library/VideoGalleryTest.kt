/*
 * Picks a 15 s gallery clip through getVideo, takes it through the trim and cover screens, then
 * sends uploadVideo with the file names the page got back and checks the multipart request. The
 * answer to getVideo supplies videoFilename and imageFilename, which the second command must pass
 * back. The upload must carry the type, postData as JSON text, the play time in whole seconds, the
 * video's full byte count and a nonempty cover. The cover file must be gone afterwards. The
 * MediaDevice shadows let the retriever and video view read the clip's real length.
 */
package com.quariria.library

import com.library.inforex.video.videoEdit.FinishActivity
import com.library.inforex.video.videoEdit.ThumbnailActivity
import com.library.valvora.video.gallery.VideoGallery
import com.quariria.R
import com.quariria.harness.AppRun
import com.quariria.harness.Page
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.io.File

/** The video gallery (com.library.valvora.video) and the upload dialog, from the page's getVideo and uploadVideo. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [MediaDevice.Retriever::class, MediaDevice.Video::class])
class VideoGalleryTest {
    private val run = AppRun()

    @After fun close() = run.close()

    @Test
    fun getVideoPicksAGalleryVideoAndUploadVideoSendsItWithItsCover() {
        val main = run.start()
        VideoRun.device()
        // 15 s sits inside the 10 to 20 s range asked for below.
        val clip = VideoRun.galleryVideo("Camera/clip.mp4", 15000)
        run.page.send("getVideo", JSONObject().put("funcName", "onVideo").put("minSec", 10).put("maxSec", 20).put("maxPreset", "1920x1080"))
        val gallery = VideoRun.open(main, VideoGallery::class.java)
        VideoRun.tapItem(gallery.activity.findViewById(R.id.recyclerView), 0)
        val edit = VideoRun.open(gallery.activity, FinishActivity::class.java)
        // The editor must receive the gallery file's own path.
        assertEquals(clip.path, edit.activity.intent.getStringExtra("fileUri"))
        VideoRun.click(edit.activity.findViewById(R.id.trim_finish))
        // The cover screen is started for result only once the trim work ends, so the test waits
        // for it before opening it.
        assertTrue(Page.waitUntil(20) { shadowOf(edit.activity).peekNextStartedActivityForResult() != null })
        val cover = VideoRun.open(edit.activity, ThumbnailActivity::class.java)
        VideoRun.click(cover.activity.findViewById(R.id.btn_confirm))
        VideoRun.click(ShadowDialog.getLatestDialog().findViewById(R.id.dialogButtonOK))
        assertTrue(Page.waitUntil(20) { cover.activity.isFinishing })
        cover.back()
        edit.back()
        gallery.back()
        val picked = JSONObject(VideoRun.quotedArg(run.page.await("javascript:onVideo(")))

        run.page.send("uploadVideo", JSONObject().put("uploadPath", run.server.url() + "upload/video").put("memNo", "1234")
            .put("uploadType", "profile1").put("funcName", "onUploaded").put("postData", JSONObject().put("slot", "2"))
            .put("videoFilename", picked.getString("videoFilename")).put("imageFilename", picked.getString("imageFilename")))
        val reply = run.page.await("javascript:onUploaded('", 30)
        val sent = run.server.requests().single { it.files.containsKey("videofile") }
        assertEquals("profile1", sent.params["type"])
        // postData arrives as the JSON object's compact text, not as separate fields.
        assertEquals("{\"slot\":\"2\"}", sent.params["postData"])
        // The 15 000 ms clip is sent as "15", its play time in whole seconds.
        assertEquals("15", sent.params["videoPlayTime"])
        // The whole picked file went up: the part's size equals the file's size on disk.
        assertEquals(File(picked.getString("videoFilename")).length(), sent.files["videofile"]!!.size)
        assertTrue(sent.files["imagefile"]!!.size > 0)
        assertEquals("success", JSONObject(reply.substringAfter("('").substringBeforeLast("')")).getString("retmsg"))
        assertFalse(File(picked.getString("imageFilename")).exists()) // the cover is removed once it is up
    }
}
