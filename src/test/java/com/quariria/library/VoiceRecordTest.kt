/*
 * Covers two voice paths started from the page. voiceRecord opens RecordViewDialog3, records
 * against the test clock and uploads the take as qmedia. getVoice with type folder opens the
 * system audio picker, and the test plays the system's part by handing back a content URI for a
 * row put into MediaStoreStandIn. Each test then reads the upload server's request and the page's
 * callback.
 */
package com.quariria.library

import android.app.Activity
import android.app.Dialog
import android.content.ContentUris
import android.content.Intent
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import com.quariria.R
import com.quariria.harness.AppRun
import com.quariria.lib.MediaStoreStandIn
import com.valvora.m.voicerecorder.view.RecordViewDialog3
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertArrayEquals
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
import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder

/** The page's voice commands -> record dialog or picked file -> upload to the photo server -> the page's callback. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [MicShadow::class])
class VoiceRecordTest {
    private val run = AppRun()

    init {
        // animations (the dialogs' progress bars) move only with the clock the test moves
        ShadowChoreographer.setPaused(true)
    }

    @After fun close() {
        run.close()
        // getVoiceUploadsAPickedSoundFile installs the store, so the store is removed after every
        // test.
        MediaStoreStandIn.uninstall()
    }

    private fun click(d: Dialog, id: Int) {
        d.findViewById<View>(id).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun seconds(s: Long) = VideoRun.millis(s * 1000)

    @Test
    fun voiceRecordRecordsThreeSecondsUploadsThemAndAnswersThePage() {
        run.start()
        // This command takes its address as path, not uploadPath.
        run.page.send("voiceRecord", JSONObject().put("path", run.server.url() + "upload/voice").put("memNo", "1234")
            .put("minSec", 1).put("maxSec", 10))
        val dialog = ShadowDialog.getLatestDialog() as RecordViewDialog3
        // btn_confirm records, stops and then registers on successive presses.
        click(dialog, R.id.btn_confirm) // record
        seconds(3)
        click(dialog, R.id.btn_confirm) // stop
        click(dialog, R.id.btn_confirm) // register

        // The callback name is fixed rather than taken from funcName; the backslash only escapes
        // the Kotlin string template.
        val reply = run.page.await("javascript:\$.voiceRecordResult(")
        val sent = run.server.requests().single { it.files.containsKey("qmedia") }
        assertEquals("upload/voice", sent.path)
        assertEquals("1234", sent.params["memNo"])
        // 3 matches the three seconds of clock between record and stop.
        assertEquals("3", sent.params["voicePlayTime"])
        assertEquals(8000L, sent.files["qmedia"]!!.size)
        assertTrue(reply, reply.contains(sent.files["qmedia"]!!.url.replace("/", "\\/")))
        assertFalse(dialog.isShowing)
    }

    @Test
    fun getVoiceUploadsAPickedSoundFileAndAnswersItsPlayTime() {
        val main = run.start()
        val store = MediaStoreStandIn.install(run.app)
        // Seven seconds of audio, with a row duration of 7_000 to match, so both sources agree on
        // the play time.
        val row = store.file("memo.wav", wav(seconds = 7), "audio/wav", MediaStoreStandIn.MEDIA_AUDIO, 7_000)
        run.page.send("getVoice", JSONObject().put("type", "folder").put("uploadPath", run.server.url() + "upload/sound")
            .put("uploadType", "w").put("memNo", "1234").put("funcName", "onSound").put("minSec", 3).put("maxSec", 60))
        // the user picks the file in the system's audio picker
        val picker = shadowOf(main).nextStartedActivityForResult.intent
        // The picker is asked to choose from the shared audio collection.
        assertEquals(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, picker.data)
        // The row's id appended to the audio collection URI, in the form the picker returns it.
        val picked = ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, ContentUris.parseId(row))
        // Hands RESULT_OK back to the main activity's onActivityResult, which starts the upload.
        shadowOf(main).receiveResult(picker, Activity.RESULT_OK, Intent().setData(picked))

        val reply = run.page.await("javascript:onSound(")
        val sent = run.server.requests().single { it.files.containsKey("soundfile") }
        // The upload is the picked file byte for byte, with no conversion.
        assertArrayEquals(File(store.path(row.toString())).readBytes(), sent.files["soundfile"]!!.file.readBytes())
        // This callback's argument is a bare JSON object, not a quoted string.
        val files = JSONObject(reply.substringAfter("(").substringBeforeLast(")")).getJSONObject("files")
        assertEquals(sent.files["soundfile"]!!.url, files.getString("soundUrl"))
        assertEquals(7, files.getInt("soundPlayTime"))
    }

    /** A WAV file of [seconds] of silence (8 kHz, 16-bit mono PCM). */
    private fun wav(seconds: Int): ByteArray {
        // The sample bytes are 8000 a second times 2 bytes each, so 7 s gives 112000. The buffer
        // is then 112044 with the 44-byte header, and the RIFF size field is 36 plus the data
        // length; 16000 is bytes per second and 2 is bytes per frame.
        val data = 8000 * 2 * seconds
        return ByteBuffer.allocate(44 + data).order(ByteOrder.LITTLE_ENDIAN)
            .put("RIFF".toByteArray()).putInt(36 + data).put("WAVEfmt ".toByteArray()).putInt(16)
            .putShort(1).putShort(1).putInt(8000).putInt(16000).putShort(2).putShort(16)
            .put("data".toByteArray()).putInt(data).array()
    }
}
