/*
 * Drives RecordViewDialog2 from the page's voiceRecord2 command through one take and its upload to
 * upload/chat. It then checks the play time and file size that were sent, and that the page's
 * callback carries the file URL.
 */
package com.quariria.library

import android.app.Dialog
import android.os.Looper
import android.view.View
import com.quariria.R
import com.quariria.harness.AppRun
import com.valvora.m.voicerecorder.view.RecordViewDialog2
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog

/** The voice recorder dialogs (com.valvora.m.voicerecorder) and Mp3Recorder. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [MicShadow::class])
class VoiceDialogsTest {
    private val run = AppRun()

    /**
     * Runs for each test, since JUnit builds a new instance per test, and makes progress
     * animations move only with the clock the test moves.
     */
    init {
        ShadowChoreographer.setPaused(true)
    }

    @After fun close() = run.close()

    private fun click(d: Dialog, id: Int) {
        // The click result is not checked; idle then runs what the click posted.
        d.findViewById<View>(id).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun seconds(s: Long) = VideoRun.millis(s * 1000)

    @Test
    fun voiceRecord2RecordsListensBackAndSendsTheRecordedLength() {
        run.start()
        run.page.send("voiceRecord2", JSONObject().put("uploadPath", run.server.url() + "upload/chat").put("memNo", "1234")
            .put("funcName", "onVoice").put("minSec", 2).put("maxSec", 30))
        val dialog = ShadowDialog.getLatestDialog() as RecordViewDialog2
        // btn_record changes role with each press: record, stop, listen.
        click(dialog, R.id.btn_record) // record
        seconds(4)
        click(dialog, R.id.btn_record) // stop
        click(dialog, R.id.btn_record) // listen
        seconds(1)
        click(dialog, R.id.bottom_btn_confirm)

        val reply = run.page.await("javascript:onVoice('")
        val sent = run.server.requests().single { it.files.containsKey("voicefile") }
        assertEquals("upload/chat", sent.path)
        // 4 matches the four seconds of clock between record and stop.
        assertEquals("4", sent.params["voicePlayTime"])
        assertEquals(8000L, sent.files["voicefile"]!!.size)
        // The URL appears JSON-escaped in the reply, with each / written as \/.
        assertTrue(reply, reply.contains(sent.files["voicefile"]!!.url.replace("/", "\\/")))
    }
}
