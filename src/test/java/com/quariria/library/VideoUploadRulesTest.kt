/*
 * Sends the page's uploadVideo command with a 12-second gallery video and a cover picture while
 * the upload server is set to fail once. It then checks that the page's callback gets an empty
 * retmsg, that the upload dialog closes and that the video stays on disk.
 */
package com.quariria.library

import com.library.valvora.video.upload.VideoUploadDialog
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
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO

/** The upload dialog when the photo server fails. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [MediaDevice.Retriever::class, MediaDevice.Video::class])
class VideoUploadRulesTest {
    private val run = AppRun()

    @After fun close() = run.close()

    private fun upload(func: String): JSONObject {
        // The name carries the callback name, so each call writes its own file under DCIM/Camera.
        val video = VideoRun.galleryVideo("Camera/$func.mp4", 12000)
        val cover = File(video.parentFile, "$func.jpg").also { ImageIO.write(BufferedImage(32, 32, BufferedImage.TYPE_INT_RGB), "jpg", it) }
        val data = JSONObject().put("uploadPath", run.server.url() + "upload/video").put("memNo", "1234").put("uploadType", "profile1")
            .put("funcName", func).put("videoFilename", video.path).put("imageFilename", cover.path)
        run.page.send("uploadVideo", data)
        return data
    }

    @Test
    fun aServerErrorReachesThePageEmptyAndClosesTheDialog() {
        run.start()
        VideoRun.device()
        // This is set before the upload, so the first upload request is the one that fails.
        run.server.failNextUploads(1)
        val failed = upload("onFailed")
        // Taken straight after the send, while the upload dialog is still the latest one shown.
        val dialog = ShadowDialog.getLatestDialog() as VideoUploadDialog
        val reply = run.page.await("javascript:onFailed('", 30)
        // The reply wraps the JSON in single quotes inside the call, so the text between (' and ')
        // is the object.
        val result = JSONObject(reply.substringAfter("('").substringBeforeLast("')"))
        assertEquals("", result.getString("retmsg"))
        assertTrue(Page.waitUntil(5) { !dialog.isShowing })
        assertTrue(File(failed.getString("videoFilename")).exists()) // nothing is deleted but the cover
    }
}
