package com.quariria.library

import android.app.Dialog
import android.os.Looper
import android.view.View
import com.quariria.R
import com.quariria.harness.AppRun
import com.valvora.m.voicerecorder.view.RecordViewDialog3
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
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog

/** Job 11: the page's voice commands -> record dialog or picked file -> upload to the photo server -> the page's callback. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [MicShadow::class])
class VoiceRecordTest {
    private val run = AppRun()

    init {
        // animations (the dialogs' progress bars) move only with the clock the test moves
        ShadowChoreographer.setPaused(true)
    }

    @After fun close() = run.close()

    private fun click(d: Dialog, id: Int) {
        d.findViewById<View>(id).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun seconds(s: Long) = VideoRun.millis(s * 1000)

    @Test
    fun voiceRecordRecordsThreeSecondsUploadsThemAndAnswersThePage() {
        run.start()
        run.page.send("voiceRecord", JSONObject().put("path", run.server.url() + "upload/voice").put("memNo", "1234")
            .put("minSec", 1).put("maxSec", 10))
        val dialog = ShadowDialog.getLatestDialog() as RecordViewDialog3
        click(dialog, R.id.btn_confirm) // record
        seconds(3)
        click(dialog, R.id.btn_confirm) // stop
        click(dialog, R.id.btn_confirm) // register

        val reply = run.page.await("javascript:\$.voiceRecordResult(")
        val sent = run.server.requests().single { it.files.containsKey("qmedia") }
        assertEquals("upload/voice", sent.path)
        assertEquals("1234", sent.params["memNo"])
        assertEquals("3", sent.params["voicePlayTime"])
        assertEquals(8000L, sent.files["qmedia"]!!.size)
        assertTrue(reply, reply.contains(sent.files["qmedia"]!!.url.replace("/", "\\/")))
        assertFalse(dialog.isShowing)
    }
}
