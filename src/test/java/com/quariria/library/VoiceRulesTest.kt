/*
 * Checks the recording limits of two dialog designs. RecordViewDialog3, opened by getVoice with
 * type voice, refuses a take under minSec with an alert and uploads nothing, and it stops a take
 * at maxSec by itself. RecordViewDialog, opened straight through Mp3Recorder, keeps recording when
 * stop is pressed too early, and on close it deletes the take and reports only a cancel.
 * recordFiles lists the recorder's cache folder to show what a take leaves behind.
 */
package com.quariria.library

import android.app.Dialog
import android.view.View
import com.quariria.R
import com.quariria.harness.AppRun
import com.valvora.m.voicerecorder.Mp3Recorder
import com.valvora.m.voicerecorder.RecordListener
import com.valvora.m.voicerecorder.view.CustomAlertDialog
import com.valvora.m.voicerecorder.view.RecordViewDialog
import com.valvora.m.voicerecorder.view.RecordViewDialog3
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File

/** Voice recording: the recording limits, and what a cancelled recording leaves behind. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [MicShadow::class])
class VoiceRulesTest {
    private val run = AppRun()

    init {
        ShadowChoreographer.setPaused(true)
    }

    @After fun close() = run.close()

    private fun click(d: Dialog, id: Int) {
        d.findViewById<View>(id).performClick()
        VideoRun.idle()
    }

    /**
     * orEmpty turns the null listing of a missing folder into an empty list.
     */
    private fun recordFiles(): List<File> = com.valvora.m.voicerecorder.utils.FileUtil.getCacheRootFile(run.app).listFiles().orEmpty().toList()

    @Test
    fun aTakeShorterThanTheMinimumIsRefusedAndOneReachingTheMaximumStopsThere() {
        run.start()
        run.page.send("getVoice", JSONObject().put("type", "voice").put("uploadPath", run.server.url() + "upload/sound")
            .put("uploadType", "w").put("memNo", "1234").put("funcName", "onSound").put("minSec", 3).put("maxSec", 5))
        val dialog = ShadowDialog.getLatestDialog() as RecordViewDialog3
        click(dialog, R.id.btn_confirm) // record
        VideoRun.millis(1000)
        click(dialog, R.id.btn_confirm) // stop at 1 s
        // A 1 s take is under minSec 3, so an alert shows instead of an upload starting.
        click(dialog, R.id.btn_confirm) // register: too short
        val alert = ShadowDialog.getLatestDialog() as CustomAlertDialog
        assertTrue(alert.isShowing)
        // Confirming the alert returns to the record dialog for another take.
        click(alert, R.id.btn_confirm)
        // No request with a file attached reached the server.
        assertTrue(run.server.requests().none { it.files.isNotEmpty() })

        click(dialog, R.id.btn_confirm) // record again, until the 5 s limit stops it
        // Seven seconds pass, but the take is cut at maxSec 5.
        VideoRun.millis(7000)
        click(dialog, R.id.btn_confirm) // register
        val reply = run.page.await("javascript:onSound(")
        val sent = run.server.requests().single { it.files.containsKey("soundfile") }
        // The server's type parameter carries the command's uploadType.
        assertEquals("w", sent.params["type"])
        assertEquals(8000L, sent.files["soundfile"]!!.size)
        assertTrue(reply, reply.contains(sent.files["soundfile"]!!.url.replace("/", "\\/")))
        assertFalse(dialog.isShowing)
    }

    @Test
    fun theFirstDesignKeepsRecordingBelowTheMinimumAndACancelDeletesTheTake() {
        val main = run.start()
        // Records each listener callback in order, so the test can see that cancel was the only
        // one.
        val heard = mutableListOf<String>()
        // the first design, as the app's other flavours open it
        Mp3Recorder.getInstance().setListener(object : RecordListener {
            override fun onComplete(path: String, fileSize: Long, duration: Int) { heard.add("complete $duration") }
            override fun onCancel() { heard.add("cancel") }
        }).showDlg(main, 3, 10, "first", "second", 0, "")
        val dialog = ShadowDialog.getLatestDialog() as RecordViewDialog
        click(dialog, R.id.record_start)
        VideoRun.millis(1000)
        click(dialog, R.id.recording_stop)
        // The stop at 1 s is under the minimum of 3, so a toast shows and recording goes on.
        assertEquals("최소 녹음 시간은 3초 이상입니다.", ShadowToast.getTextOfLatestToast())
        assertEquals(View.VISIBLE, dialog.findViewById<View>(R.id.recording_stop).visibility) // still recording
        // That makes four seconds in all, past the minimum, so the next stop ends the take.
        VideoRun.millis(3000)
        click(dialog, R.id.recording_stop)
        // The finished take is one file in the cache folder.
        assertEquals(1, recordFiles().size)
        click(dialog, R.id.comm_close)
        assertEquals(listOf("cancel"), heard)
        assertTrue(recordFiles().isEmpty())
        assertFalse(dialog.isShowing)
    }
}
