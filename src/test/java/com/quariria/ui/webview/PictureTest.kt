/*
 * Runs getPicture from the page through the image picker activity, the app's resizing, the upload
 * to the test server and the page's JavaScript callback. photo writes a solid-colour PNG of a
 * chosen size, so the picker can be given a real file path. The picker's result is handed back to
 * the main activity by hand with receiveResult. The assertions then read the stored upload's pixel
 * bounds, the multipart request's parameters and the escaped JSON that the callback received.
 */
package com.quariria.ui.webview

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import androidx.exifinterface.media.ExifInterface
import com.quariria.harness.AppRun
import com.quariria.harness.BridgeReply
import com.quariria.harness.Page
import com.zenbeno.library.multiimagechooser.MultiImageSelectorActivity3
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

/** getPicture -> picker -> resize -> photo server upload -> the page's callback. */
@RunWith(RobolectricTestRunner::class)
class PictureTest {
    private val run = AppRun()

    @After fun close() = run.close()

    private fun photo(name: String, w: Int, h: Int): File {
        // getExternalFilesDir returns null when external storage is unavailable, so the file falls
        // back to internal storage.
        val f = File(run.app.getExternalFilesDir(null) ?: run.app.filesDir, name)
        f.parentFile?.mkdirs()
        val bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.rgb(20, 120, 200)) }
        // PNG is lossless, so the quality argument has no effect and the file keeps the exact size
        // asked for.
        f.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return f
    }

    @Test
    fun pickedPictureIsResizedUploadedAndHandedToThePage() {
        val main = run.start()
        val picture = photo("beach.png", 2048, 1536)
        // funcName names the page function that gets the result. uploadPath points the upload at
        // the test server.
        val data = JSONObject().put("memNo", "5").put("uploadType", "profile")
            .put("uploadPath", run.server.url() + "upload/profile").put("funcName", "photoDone")
        run.page.send("getPicture", data)

        // the zenbeno picker: the user taps one picture
        val picker = run.follow(MultiImageSelectorActivity3::class.java)
        // A single tap picks one picture and finishes the picker with its result.
        picker.onSingleImageSelected(picture.path)
        // The picker's result code and intent are passed to the main activity, as the system would
        // do when the picker closes.
        shadowOf(main).receiveResult(picker.intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)

        val call = run.page.await("javascript:photoDone(", 15)
        val upload = run.server.uploads().single()
        // inJustDecodeBounds reads only the width and height, without decoding the pixels.
        val stored = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(upload.file.path, stored)
        // 2048x1536 is stored as 1024x768: the longer side comes down to 1024 and the 4:3 ratio is
        // kept.
        assertEquals(1024, stored.outWidth)
        assertEquals(768, stored.outHeight)
        // The last request that carries files is the upload. Its path, type and memNo come from
        // the page's data.
        val req = run.server.requests().last { it.files.isNotEmpty() }
        assertEquals("upload/profile", req.path)
        assertEquals("profile", req.params["type"])
        assertEquals("5", req.params["memNo"])

        // The callback's argument is a JSON string inside escaped double quotes, so the wrapper is
        // stripped and the rest is unescaped before it is parsed.
        val result = JSONObject(BridgeReply.unescape(call.removePrefix("javascript:photoDone(\"").removeSuffix("\")")))
        assertEquals(upload.url, result.getString("photoUrl"))
        // A single pick is reported as picture 1 of 1.
        assertEquals(1, result.getInt("fileCurIdx"))
        assertEquals(1, result.getInt("fileMaxCount"))
        // The spinner is stopped only after the page has had its callback.
        assertTrue(run.page.calls.indexOf("javascript:spinner.stop()") > run.page.calls.indexOf(call))
    }

    @Test
    fun cancelledPickUploadsNothingAndPicturesAreTurnedUprightAndSmallOnesKeepTheirSize() {
        val main = run.start()
        // No funcName is given, and maxCount lets two pictures be picked.
        val data = JSONObject().put("memNo", "5").put("uploadType", "chat").put("uploadPath", run.server.url() + "upload/chat").put("maxCount", 2)

        run.page.send("getPicture", data)
        val cancelled = run.follow(MultiImageSelectorActivity3::class.java)
        // The close button cancels the picker without choosing anything.
        cancelled.findViewById<android.view.View>(com.zenbeno.library.multiimagechooser.R.id.picker_close).performClick()
        shadowOf(main).receiveResult(cancelled.intent, shadowOf(cancelled).resultCode, shadowOf(cancelled).resultIntent)
        Page.waitUntil(2) { false } // also: the same command within a second is dropped
        // A cancelled pick uploads nothing and never starts the spinner.
        assertTrue(run.server.uploads().isEmpty())
        assertTrue(run.page.calls.none { it.contains("spinner.start") })

        // a photo taken sideways (EXIF "rotate 90") and a small one, without a callback name
        val sideways = File(run.app.filesDir, "sideways.jpg")
        // A 2048x1536 JPEG whose EXIF orientation is then set to rotate 90 degrees.
        Bitmap.createBitmap(2048, 1536, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }
            .compress(Bitmap.CompressFormat.JPEG, 90, sideways.outputStream())
        ExifInterface(sideways.path).apply { setAttribute(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_ROTATE_90.toString()); saveAttributes() }
        val small = photo("icon.png", 300, 200)
        run.page.send("getPicture", data)
        val picker = run.follow(MultiImageSelectorActivity3::class.java)
        // Two pictures are picked one after the other, and the OK button finishes the picker with
        // both.
        picker.onImageSelected(sideways.path)
        picker.onImageSelected(small.path)
        picker.findViewById<android.view.View>(com.zenbeno.library.multiimagechooser.R.id.picker_btn_ok).performClick()
        shadowOf(main).receiveResult(picker.intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)

        // With no funcName, each result goes to clubUploader.resultData. The test waits until both
        // pictures have been reported.
        assertTrue(Page.waitUntil(15) { run.page.calls.count { it.startsWith("javascript:clubUploader.resultData(") } == 2 })
        val sizes = run.server.uploads().map { u ->
            BitmapFactory.Options().apply { inJustDecodeBounds = true }.also { BitmapFactory.decodeFile(u.file.path, it) }.let { it.outWidth to it.outHeight }
        }.toSet()
        // The sideways picture is turned upright to 1536x2048 and then scaled to 768x1024. The
        // 300x200 one keeps its size. A set is compared because the order of the uploads isn't
        // asserted.
        assertEquals(setOf(768 to 1024, 300 to 200), sizes)
        val results = run.page.calls.filter { it.startsWith("javascript:clubUploader.resultData(") }
            .map { JSONObject(BridgeReply.unescape(it.removePrefix("javascript:clubUploader.resultData(\"").removeSuffix("\")"))) }
        // The results are numbered 1 and 2 in the order the page received them.
        assertEquals(listOf(1, 2), results.map { it.getInt("fileCurIdx") })
        assertTrue(results.all { it.getInt("fileMaxCount") == 2 })
        // The spinner is stopped once for the whole batch, not once per picture.
        assertEquals(1, run.page.calls.count { it == "javascript:spinner.stop()" })
    }
}
