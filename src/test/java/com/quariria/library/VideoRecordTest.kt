/*
 * Drives two video commands a page can send through to the end: videoRecord2 for a message video,
 * and getVideo with type camera. Each test starts the app with AppRun and prepares the device with
 * VideoRun. It then sends the command with the payload from data, and opens each screen from the
 * activity the screen before it started. The order is bridge, recorder, editor and, for getVideo,
 * a cover screen. The screens are backed out in reverse order before the page's reply and the
 * run's server requests are read.
 */
package com.quariria.library

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.library.inforex.video.RecordBridgeActivity
import com.library.inforex.video.videoEdit.FinishActivity
import com.library.inforex.video.videoEdit.ThumbnailActivity
import com.library.inforex.video.videoEdit.msgFinishActivity
import com.library.inforex.video.videoRecord.RecordDefault.RecordMainActivity
import com.library.inforex.video.videoRecord.RecordMsg.msgRecordMainActivity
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

/**
 * Video record (the page's video commands -> record -> upload dialog -> the page) and video edit (the recorder, editor and
 * thumbnail screens of com.library.inforex.video). The API-23-below recorders (Record23BelowActivity,
 * msgRecord23BelowActivity, msgRepeatPlayActivity) are started only below API 23, which minSdk 23 rules out: not run.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [MediaDevice.Retriever::class, MediaDevice.Video::class])
class VideoRecordTest {
    /**
     * A new AppRun for each test; close runs after every test, so the server and page a test used
     * are released before the next test starts.
     */
    private val run = AppRun()

    @After fun close() = run.close()

    /**
     * The recorder activity keeps its controls in a fragment, and single() fails the test unless
     * there is exactly one fragment. The buttons below are looked up in that fragment's view, not
     * in the activity's own layout.
     */
    private fun recorderView(a: FragmentActivity): View = a.supportFragmentManager.fragments.single().requireView()

    /**
     * The payload both tests send. The upload goes to the run's own server under upload/video, so
     * the request can be read back afterwards. funcName names the javascript function whose call
     * the test later awaits, onVideoMsg in one test and onVideo in the other.
     */
    private fun data(func: String) = JSONObject().put("uploadPath", run.server.url() + "upload/video").put("memNo", "1234")
        .put("funcName", func).put("minSec", 3).put("maxSec", 20).put("cameraPreset", "1280x720").put("maxPreset", "1920x1080")

    @Test
    fun videoRecord2RecordsAMessageVideoUploadsItAndAnswersThePage() {
        // The chain is main -> bridge -> recorder, each opened from the one before it, so a
        // different activity in between fails the test at that step.
        val main = run.start()
        VideoRun.device()
        run.page.send("videoRecord2", data("onVideoMsg"))
        val bridge = VideoRun.open(main, RecordBridgeActivity::class.java)
        val record = VideoRun.open(bridge.activity, msgRecordMainActivity::class.java)
        val view = recorderView(record.activity)
        VideoRun.tap(view.findViewById(R.id.textureView)) // a touch on the preview before its surface is there
        VideoRun.surface(view.findViewById(R.id.textureView))
        VideoRun.tap(view.findViewById(R.id.cbRecord)) // 3, 2, 1, then it records
        // The time is split as 2200 ms for the 3, 2, 1 count and 6000 ms of recording. The
        // upload's videoPlayTime of "6" checks the second part.
        VideoRun.millis(2200 + 6000)
        VideoRun.tap(view.findViewById(R.id.cbRecord)) // stop: the parts are merged
        // Stopping merges the recorded parts before the edit screen is started for a result, so
        // the test polls with a limit of 20 for that start before opening it.
        assertTrue(Page.waitUntil(20) { shadowOf(record.activity).peekNextStartedActivityForResult() != null })
        val edit = VideoRun.open(record.activity, msgFinishActivity::class.java)
        // Finishing the trim ends the edit screen. The screens are then backed out in reverse
        // order, so each returns to the one that started it.
        VideoRun.click(edit.activity.findViewById(R.id.trim_finish))
        assertTrue(Page.waitUntil(20) { edit.activity.isFinishing })
        edit.back()
        record.back()
        bridge.back()

        // The reply is a javascript: URL calling onVideoMsg with a quoted argument. The upload is
        // picked out by its videofile part, so any other requests the run made do not count.
        val reply = run.page.await("javascript:onVideoMsg('", 30)
        val sent = run.server.requests().single { it.files.containsKey("videofile") }
        assertEquals("upload/video", sent.path)
        assertEquals("1234", sent.params["memNo"])
        // Whole seconds as text: 6000 ms recorded gives "6".
        assertEquals("6", sent.params["videoPlayTime"])
        assertTrue(sent.files["imagefile"]!!.size > 0)
        // In the reply each slash of the uploaded video's URL is escaped as \/, as in a JSON
        // string, so the same escaping is applied before the contains check.
        assertTrue(reply, reply.contains(sent.files["videofile"]!!.url.replace("/", "\\/")))
        // sent: the message video and its cover are removed from the phone
        assertFalse(File(edit.activity.intent.getStringExtra("fileUri")!!).exists())
    }

    @Test
    fun getVideoFromTheCameraRecordsTrimsTakesACoverAndHandsThemToThePage() {
        val main = run.start()
        VideoRun.device()
        // With type camera the command leads to RecordMainActivity rather than the message
        // recorder, and the callback becomes onVideo.
        run.page.send("getVideo", data("onVideo").put("type", "camera"))
        val bridge = VideoRun.open(main, RecordBridgeActivity::class.java)
        val record = VideoRun.open(bridge.activity, RecordMainActivity::class.java)
        val view = recorderView(record.activity)
        VideoRun.tap(view.findViewById(R.id.textureView)) // a touch on the preview before its surface is there
        VideoRun.surface(view.findViewById(R.id.textureView))
        VideoRun.tap(view.findViewById(R.id.cbRecord))
        // Here, stopping does not move on by itself: btnNext starts the merge, and only after that
        // is the edit screen started.
        VideoRun.millis(5000)
        VideoRun.tap(view.findViewById(R.id.cbRecord))
        VideoRun.click(view.findViewById(R.id.btnNext)) // merge
        assertTrue(Page.waitUntil(20) { shadowOf(record.activity).peekNextStartedActivityForResult() != null })
        val edit = VideoRun.open(record.activity, FinishActivity::class.java)
        VideoRun.click(edit.activity.findViewById(R.id.trim_finish))
        assertTrue(Page.waitUntil(20) { shadowOf(edit.activity).peekNextStartedActivityForResult() != null })
        val cover = VideoRun.open(edit.activity, ThumbnailActivity::class.java)
        VideoRun.click(cover.activity.findViewById(R.id.btn_confirm))
        VideoRun.click(ShadowDialog.getLatestDialog().findViewById(R.id.dialogButtonOK)) // upload on mobile data
        // The cover screen finishes once the upload dialog is confirmed, and by then the edit
        // screen has finished as well.
        assertTrue(Page.waitUntil(20) { cover.activity.isFinishing })
        cover.back()
        assertTrue(edit.activity.isFinishing)
        edit.back()
        record.back()
        bridge.back()

        // The reply is onVideo(...) with a JSON string literal as its argument. Wrapping it as
        // {"v": ...} lets JSONObject unescape that literal, and getString returns the inner JSON,
        // which is then parsed again. For example, onVideo("{\"playTime\":\"5000\"}") yields an
        // object whose playTime is "5000".
        val reply = JSONObject(JSONObject("{\"v\":" + run.page.await("javascript:onVideo(").removePrefix("javascript:onVideo(").removeSuffix(")") + "}").getString("v"))
        val video = File(reply.getString("videoFilename"))
        assertTrue(video.path, video.isFile)
        // playTime is in milliseconds, unlike videoPlayTime in the other test; for the 5000 ms
        // recorded it may be off by up to 200.
        assertEquals(5000.0, reply.getString("playTime").toDouble(), 200.0)
        // fileSize must equal the file's length in bytes, compared as text.
        assertEquals(video.length().toString(), reply.getString("fileSize"))
        assertTrue(File(reply.getString("imageFilename")).isFile)
    }
}
