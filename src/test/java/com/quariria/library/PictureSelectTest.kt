package com.quariria.library

import android.content.ContentValues
import android.os.Environment
import android.provider.MediaStore
import androidx.recyclerview.widget.RecyclerView
import com.quariria.R
import com.quariria.harness.AppRun
import com.zenbeno.library.multiimagechooser.MultiImageSelectorActivity3
import com.zenbeno.library.multiimagechooser.MultiImageSelectorActivity3_1
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO

/** The multi image selector (com.zenbeno.library.multiimagechooser), from the page's getPicture. */
@RunWith(RobolectricTestRunner::class)
class PictureSelectTest {
    /**
     * JUnit builds a new instance of the test class for each test method, so each test gets its
     * own AppRun with its own servers and reset preferences.
     */
    private val run = AppRun()

    @After fun close() = run.close()

    /** A photo in shared storage, known to the media store. */
    private fun galleryImage(name: String, w: Int, h: Int): File {
        // The photo goes into the public Pictures directory, and mkdirs creates that directory
        // when it is missing so the write below has a parent.
        val file = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), name)
        file.parentFile!!.mkdirs()
        // An RGB image has no alpha channel, which the JDK's JPEG writer accepts; the pixels are
        // all left black.
        ImageIO.write(BufferedImage(w, h, BufferedImage.TYPE_INT_RGB), "jpg", file)
        // The media store row carries the path, the byte size and DATE_ADDED in seconds.
        // lastModified is in milliseconds, hence the division by 1000.
        RuntimeEnvironment.getApplication().contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, ContentValues().apply {
            put(MediaStore.Images.Media.DATA, file.path)
            put(MediaStore.Images.Media.SIZE, file.length())
            put(MediaStore.Images.Media.DATE_ADDED, file.lastModified() / 1000)
        })
        return file
    }

    @Test
    fun getPictureSelectsGoesThroughTheEditorAndUploadsThePhoto() {
        // With showCamera false, grid position 0 is the photo itself.
        val (photo, picker) = openPicker(showCamera = false)
        VideoRun.click(itemOf(picker.activity.findViewById(R.id.zenbeno_image_grid), 0))
        VideoRun.click(picker.activity.findViewById(R.id.picker_edit))
        val editor = VideoRun.open(picker.activity, MultiImageSelectorActivity3_1::class.java)
        // The editor has no buttons to click until one of its fragments has a view.
        assertTrue(com.quariria.harness.Page.waitUntil(5) { editor.activity.supportFragmentManager.fragments.any { it.view != null } })
        VideoRun.click(editor.activity.findViewById(R.id.edit_title_ok))
        editor.back()
        // The selected paths come back under select_result. The !! fails the test if the picker
        // set no such list.
        val picked = org.robolectric.Shadows.shadowOf(picker.activity).resultIntent.getStringArrayListExtra("select_result")!!
        picker.back()

        val reply = run.page.await("javascript:onPhoto(", 20)
        assertEquals(listOf(photo.path), picked)
        // Exactly one recorded request may carry an imagefile part. Its type must be the
        // uploadType "profile" sent by openPicker.
        val sent = run.server.requests().single { it.files.containsKey("imagefile") }
        assertEquals("profile", sent.params["type"])
        // The photoUrl inside the callback's JSON argument must be the URL the server recorded for
        // the uploaded file.
        assertEquals(sent.files["imagefile"]!!.url, JSONObject(VideoRun.quotedArg(reply)).getString("photoUrl"))
    }

    @Test
    fun cancellingTheEditorKeepsThePickerAndItsSelection() {
        val (photo, picker) = openPicker(showCamera = true)
        VideoRun.click(itemOf(picker.activity.findViewById(R.id.zenbeno_image_grid), 1)) // 0 is the camera cell
        VideoRun.click(picker.activity.findViewById(R.id.picker_edit))
        val editor = VideoRun.open(picker.activity, MultiImageSelectorActivity3_1::class.java)
        VideoRun.click(editor.activity.findViewById(R.id.edit_title_cancel))
        editor.back()

        // Cancelling the editor must return to the picker without finishing it, and the photo
        // picked before stays selected.
        assertTrue("the picker closed", !picker.activity.isFinishing)
        VideoRun.click(picker.activity.findViewById(R.id.picker_btn_ok))
        assertEquals(listOf(photo.path), org.robolectric.Shadows.shadowOf(picker.activity).resultIntent.getStringArrayListExtra("select_result"))
    }

    @Test
    fun theEditorStillRotatesAPhotoAfterTheScreenTurns() {
        val picker = openPicker(showCamera = false).second
        VideoRun.click(itemOf(picker.activity.findViewById(R.id.zenbeno_image_grid), 0))
        VideoRun.click(picker.activity.findViewById(R.id.picker_edit))
        // The editor is built by hand from the recorded intent so that the same controller can go
        // through a configuration change. Its result is then handed back with receiveResult.
        val started = org.robolectric.Shadows.shadowOf(picker.activity).nextStartedActivityForResult
        val editor = Robolectric.buildActivity(MultiImageSelectorActivity3_1::class.java, started.intent).setup()
        assertTrue(com.quariria.harness.Page.waitUntil(5) { editor.get().supportFragmentManager.fragments.any { it.view != null } })
        RuntimeEnvironment.setQualifiers("+land") // the user turns the phone
        editor.configurationChange().visible()
        VideoRun.millis(50)
        VideoRun.click(editor.get().findViewById(R.id.picker_edit_rotate_layer))
        VideoRun.click(editor.get().findViewById(R.id.edit_title_ok))
        val edited = org.robolectric.Shadows.shadowOf(editor.get())
        // Passing the intent from nextStartedActivityForResult lets the picker match the result to
        // its own request.
        org.robolectric.Shadows.shadowOf(picker.activity).receiveResult(started.intent, edited.resultCode, edited.resultIntent)
        VideoRun.idle()
        picker.back()

        run.page.await("javascript:onPhoto(", 20)
        // The uploaded image is read back from the file the server kept. Before rotation it is 80
        // wide and 40 high, so a quarter turn gives 40 by 80.
        val sent = ImageIO.read(run.server.requests().single { it.files.containsKey("imagefile") }.files["imagefile"]!!.file)
        assertTrue("${sent.width}x${sent.height}", sent.height > sent.width) // 80x40 turned a quarter
    }

    /** A photo in the gallery, and the selector that the page's getPicture with a crop box (up to 3 photos) opens. */
    private fun openPicker(showCamera: Boolean): Pair<File, VideoRun.Opened<MultiImageSelectorActivity3>> {
        val main = run.start()
        VideoRun.device()
        val photo = galleryImage("photo.jpg", 80, 40)
        // cropX 1 and cropY 1 ask for a square crop box, maxCount 3 allows up to three photos, and
        // funcName names the onPhoto callback the tests await.
        run.page.send("getPicture", JSONObject().put("uploadPath", run.server.url() + "upload/photo").put("memNo", "1234")
            .put("uploadType", "profile").put("funcName", "onPhoto").put("maxCount", 3).put("showCamera", showCamera).put("cropX", 1).put("cropY", 1))
        return photo to VideoRun.open(main, MultiImageSelectorActivity3::class.java)
    }

    private fun itemOf(list: RecyclerView, position: Int): android.view.View {
        // The RecyclerView binds holders only once it has laid out, so this waits up to 10 for the
        // position to be shown.
        check(com.quariria.harness.Page.waitUntil(10) { list.findViewHolderForAdapterPosition(position) != null }) { "item $position never shown" }
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }
}
