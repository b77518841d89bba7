/*
 * Runs the media chooser end to end under Robolectric. Each test fills a fresh MediaStoreStandIn
 * with generated photos and videos and sends the page's getMedias message through MediaRun. It
 * then taps tiles in the pick grid and checks both what reaches the harness server and the JSON
 * the app hands back to the page. The shadows in @Config make the scanner add rows, give videos a
 * duration and frames, and let content descriptors be reopened. Each test starts its own AppRun,
 * and close() undoes both the run and the store afterwards.
 */
package com.quariria.lib

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Rect
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import androidx.core.os.BundleCompat
import androidx.recyclerview.widget.RecyclerView
import com.lib.multiimagechooser.activity.CameraSelectDialog
import com.quariria.harness.Page
import com.quariria.imagecrop.main.CroppyActivity
import com.quariria.imagecrop.ui.CropView
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import com.lib.multiimagechooser.R
import com.lib.multiimagechooser.activity.ImageEditFragment
import com.lib.multiimagechooser.activity.MediaPickFragment
import com.quariria.harness.AppRun
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import kotlin.math.abs

/** The media chooser from the page, and the image/video chooser. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [MediaScannerShadow::class, VideoDecoderShadow::class, LinuxDupShadow::class])
class MediaChooserTest {
    /**
     * JUnit makes a new instance of the class for each test, so every test gets its own AppRun.
     */
    private val run = AppRun()

    /**
     * This runs after every test, passing or failing, so the next test never sees this one's store
     * rows or media files.
     */
    @After fun close() {
        run.close()
        MediaStoreStandIn.uninstall()
    }

    @Test
    fun getMediasUploadsThePickedVideoAndPhotosAndAnswersThePage() {
        // The run is started before MediaRun is built, because building MediaRun at once installs
        // a fresh store on run.app.
        run.start()
        val m = MediaRun(run)
        // the gallery: photos added before and after a video
        m.media.image("beach.jpg", 800, 600, color = Color.BLUE)
        // At 5 s the video clears the minSec of 3 that is sent below, so the grid lists it.
        val video = m.media.video("trip.mp4", 5_000)
        m.media.image("forest.jpg", 600, 800, color = Color.GREEN)
        // maxFiles 3 leaves room for all three picks, and minSec 3 keeps the 5 s video in the
        // grid.
        m.getMedias("multi") { put("maxFiles", 3); put("minSec", 3) }

        val pick = m.screen(MediaPickFragment::class.java)
        val grid = pick.requireView().findViewById<RecyclerView>(R.id.rv_image_pick)
        // listed() leaves out the camera tile, so three entries means every gallery item has
        // loaded.
        assertTrue(Page.waitUntil(10) { m.listed(pick).size == 3 })
        // Grid positions are list index + 1 because row 0 is the camera tile; the video is tapped
        // first, so it should be answer 0.
        listOf("trip.mp4", "beach.jpg", "forest.jpg").forEach { m.tile(grid, m.listed(pick).indexOf(it) + 1).performClick() }
        assertEquals(3, m.selected(pick).size)
        // This button confirms the selection, and the uploads and answers to the page start from
        // it.
        m.click(pick.view, R.id.selected_img_cnt1)

        // one answer per file, in the order picked, each the upload of that file
        val answers = (0..2).map { m.answer(it) }
        // fileCurIdx counts from 1, following the order the items were picked.
        assertEquals(listOf("1", "2", "3"), answers.map { it.getString("fileCurIdx") })
        val files = answers.map { it.getJSONObject("files") }
        // single() fails unless exactly one request carries the given URL, so each answer must
        // match exactly one upload.
        fun upload(url: String) = run.server.requests().single { r -> r.files.values.any { it.url == url } }
        // The video goes up with fileSlct "v", its file unchanged, plus a still frame as
        // imagefile.
        val clip = upload(files[0].getString("videoUrl"))
        assertEquals("v", clip.params["fileSlct"])
        assertArrayEquals(File(m.media.path(video.toString())).readBytes(), clip.files["videofile"]!!.file.readBytes())
        val frame = BitmapFactory.decodeFile(clip.files["imagefile"]!!.file.path)
        assertEquals(listOf(96, 96), listOf(frame.width, frame.height)) // a frame of the 96x96 video
        // The expected sizes keep each photo's aspect ratio: 800x600 scaled by 1.28 gives
        // 1024x768, and 600x800 gives 768x1024, each in its own colour.
        for ((i, expected) in listOf(Triple(1024, 768, Color.BLUE), Triple(768, 1024, Color.GREEN)).withIndex()) {
            val photo = upload(files[i + 1].getString("photoUrl"))
            assertEquals("upload/media", photo.path)
            assertEquals("p", photo.params["fileSlct"])
            assertEquals("profile", photo.params["type"])
            assertEquals("1001", photo.params["memNo"])
            val bitmap = BitmapFactory.decodeFile(photo.files["imagefile"]!!.file.path) // its long side made 1024
            assertEquals(expected.first to expected.second, bitmap.width to bitmap.height)
            // The photo is one solid colour, so any pixel will do for the colour check.
            val pixel = bitmap.getPixel(100, 100)
            // The shifts 16, 8 and 0 pick out red, green and blue; each channel may differ by up
            // to 15 to allow for JPEG loss, so pure blue must still read above 240 in blue.
            assertTrue(listOf(16, 8, 0).all { abs((pixel shr it and 255) - (expected.third shr it and 255)) < 16 })
        }
        // The chooser dialog goes away once every file has been answered.
        assertTrue(m.closed())
    }

    @Test
    fun cameraPhotoIsRotatedCroppedAndUploaded() {
        run.start()
        val m = MediaRun(run)
        m.media.image("old.jpg", 64, 64)
        m.getMedias("multi") { put("maxFiles", 3) }
        val pick = m.screen(MediaPickFragment::class.java)
        // Tile 0 is the camera tile, and tapping it opens the camera choice dialog.
        m.tile(pick.requireView().findViewById(R.id.rv_image_pick), 0).performClick()

        // camera select: picture -> the camera app writes a 300x150 photo where it was asked to
        val select = m.child(pick, CameraSelectDialog::class.java)
        m.click(select.view, R.id.btn_picture)
        // The app asks the camera app for a picture and passes the URI it should write to as
        // EXTRA_OUTPUT.
        val capture = m.started({ it.action == MediaStore.ACTION_IMAGE_CAPTURE })
        val out = BundleCompat.getParcelable(capture.extras!!, MediaStore.EXTRA_OUTPUT, Uri::class.java)!!
        // The 300x150 red JPEG is written through the content resolver to the URI the app gave, as
        // a camera app would.
        run.app.contentResolver.openOutputStream(out)!!.use {
            Bitmap.createBitmap(300, 150, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }.compress(Bitmap.CompressFormat.JPEG, 90, it)
        }
        // RESULT_OK is handed back to the host activity, and the app treats it as a finished
        // capture.
        shadowOf(m.host).receiveResult(capture, Activity.RESULT_OK, Intent())
        // The captured photo becomes the only selected item.
        assertTrue(Page.waitUntil(10) { m.selected(pick).size == 1 })
        m.click(pick.view, R.id.selected_img_cnt1)

        // rotate a quarter turn (150x300), then crop away the right half (75x300)
        val edit = m.screen(ImageEditFragment::class.java)
        m.click(edit.view, R.id.picker_edit_rotate_layer)
        m.click(edit.view, R.id.picker_edit_crop_layer)
        // Tapping crop starts CroppyActivity for a result; that intent is caught here so that
        // exactly it can be launched.
        val cropRequest = m.started({ it.component?.className == CroppyActivity::class.java.name })
        val croppy = Robolectric.buildActivity(CroppyActivity::class.java, cropRequest).setup().get()
        val crop = croppy.findViewById<CropView>(com.quariria.imagecrop.R.id.croppyCropView)
        // The crop rectangle is null until the image has loaded; after that it covers the whole
        // rotated 150x300 picture.
        assertTrue(Page.waitUntil(10) { crop.getCropRect() != null })
        assertEquals(Rect(0, 0, 150, 300), crop.getCropRect())
        // Dragging the right edge to the middle leaves 75x300.
        m.dragRightEdgeToMiddle(crop)
        croppy.findViewById<View>(com.quariria.imagecrop.R.id.croppyButtonApply).performClick()
        // CroppyActivity's result is passed back to the host, because Robolectric doesn't deliver
        // it by itself.
        m.returnResult(cropRequest, croppy)
        m.click(edit.view, R.id.edit_title_ok)

        // Waiting for the answer means the upload has been made.
        m.answer(0)
        val photo = run.server.uploads().single { it.field == "imagefile" }
        // inJustDecodeBounds reads only the size, not the pixels.
        val size = BitmapFactory.Options().apply { inJustDecodeBounds = true }.also { BitmapFactory.decodeFile(photo.file.path, it) }
        // 300 / 75 gives 4 whatever scaling the upload applied; the 0.05 tolerance absorbs
        // rounding.
        assertEquals(4.0, size.outHeight.toDouble() / size.outWidth, 0.05)
        assertTrue(m.closed())
    }

    @Test
    fun galleryListsVideosOnlyWithinTheDurationLimits() {
        run.start()
        val m = MediaRun(run)
        // With minSec 3 and maxSec 30, the test expects 2 s and 31.5 s to be left out and 5 s and
        // 30.5 s to be listed.
        m.media.video("short.mp4", 2_000)
        m.media.video("ok.mp4", 5_000)
        m.media.video("edge.mp4", 30_500)
        m.media.video("long.mp4", 31_500)
        m.media.image("a.jpg", 64, 64)
        m.getMedias("multi") { put("minSec", 3); put("maxSec", 30) }
        val pick = m.screen(MediaPickFragment::class.java)
        // The check is on a set, so only which items appear is tested, not their order.
        assertTrue(Page.waitUntil(10) { m.listed(pick).isNotEmpty() })
        assertEquals(setOf("ok.mp4", "edge.mp4", "a.jpg"), m.listed(pick).toSet())
    }

    @Test
    fun selectionIsHeldToTheLimits() {
        run.start()
        val m = MediaRun(run)
        listOf("v1.mp4", "v2.mp4").forEach { m.media.video(it, 5_000) }
        listOf("a.jpg", "b.jpg", "c.webp").forEach { m.media.image(it, 64, 64) }
        // At most two files in all, and at most one of them a video.
        m.getMedias("multi") { put("maxFiles", 2); put("maxVideo", 1); put("minSec", 3) }
        val pick = m.screen(MediaPickFragment::class.java)
        val grid = pick.requireView().findViewById<RecyclerView>(R.id.rv_image_pick)
        assertTrue(Page.waitUntil(10) { m.listed(pick).size == 5 })
        // Each tap is followed by idling the looper, so any toast it posts is visible before the
        // assertion.
        fun tap(name: String) = m.tile(grid, m.listed(pick).indexOf(name) + 1).performClick().also { Page.idle() }
        // The expected toast text is built from the app's own format string, so the test doesn't
        // depend on the wording.
        fun toast(id: Int, arg: Any) = String.format(run.app.getString(id), arg)
        fun selected() = m.selected(pick).map { it.displayName }

        // A .webp name is refused with the unsupported-format toast, even though the store holds
        // PNG bytes for it.
        tap("c.webp")
        assertEquals(toast(R.string.pick_toast_support_format_text, ".webp"), m.lastToast())
        tap("v1.mp4")
        // The second video goes over maxVideo 1.
        tap("v2.mp4")
        assertEquals(toast(R.string.pick_toast_max_count_video_text, 1), m.lastToast())
        tap("a.jpg")
        // b.jpg would be a third file, over maxFiles 2.
        tap("b.jpg")
        assertEquals(toast(R.string.pick_toast_max_count_text, 2), m.lastToast())
        assertEquals(listOf("v1.mp4", "a.jpg"), selected())

        // at the limit the camera tile doesn't open the camera choice either
        org.robolectric.shadows.ShadowToast.reset()
        m.tile(grid, 0).performClick()
        Page.idle()
        assertEquals(toast(R.string.pick_toast_max_count_text, 2), m.lastToast())
        // No CameraSelectDialog was shown.
        assertTrue(pick.childFragmentManager.fragments.none { it is CameraSelectDialog })

        // a tap on a chosen one lets it go and renumbers the rest
        tap("v1.mp4")
        assertEquals(listOf("a.jpg"), selected())
        // a.jpg moved from selection number 2 to number 1.
        assertEquals(1, m.selected(pick).single().index)
    }
}
