/*
 * Tests chat in a room the test itself makes through RoomRun, with member 200 joined as a peer on
 * the control server. The first test types a line into the input box and checks three things: the
 * control server got sendChatMsg, the box emptied, and both its own line and the peer's line show
 * in the list. The second test picks an image through the chooser screens, checks that the upload
 * was scaled and that its URL reached the peer, then opens the photo in the viewer. There it
 * drives the zoom and pan handling with MotionEvents built by hand.
 */
package com.quariria.ui.chat

import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.os.SystemClock
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import com.lib.multiimagechooser.activity.ImageEditFragment
import com.lib.multiimagechooser.activity.MediaPickFragment
import com.quariria.R
import com.quariria.harness.Page
import com.quariria.harness.RoomBindShadow
import com.quariria.lib.MediaRun
import com.quariria.lib.MediaStoreStandIn
import com.quariria.ui.dialog.ImageDetailDialog
import com.quariria.ui.widget.TouchImageView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** Chat in the room, typed and sent from the input box, and a photo from the gallery; another member's line shows too. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [RoomBindShadow::class])
class RoomChatTest {
    /**
     * A new RoomRun for each test; after each test the room is closed and then
     * MediaStoreStandIn.uninstall() runs, in the chat-only test as well.
     */
    private val room = RoomRun()

    @After fun close() {
        room.close()
        MediaStoreStandIn.uninstall()
    }

    @Test
    fun typedMessageGoesToTheRoomAndShowsInTheList() {
        room.start()
        // make returns the number of the room made with type "a". The peer then joins member 200
        // to that room, so lines from a second member can be sent in.
        val no = room.make("a")
        val peer = room.peer(200, no)
        val b = room.fragment()!!.mBinding
        b.btnInputChat.performClick()
        b.editTextInputMessage.setText("안녕하세요")
        b.imageSendChat.performClick()
        // This wait's result is not asserted; the next line fails instead if sendChatMsg never
        // arrived.
        Page.waitUntil(10) { room.run.control.lastReceived("sendChatMsg") != null }
        assertTrue(room.run.control.lastReceived("sendChatMsg")!!.contains("안녕하세요"))
        assertTrue(b.editTextInputMessage.text.isEmpty())
        peer.send("""{"cmd":"sendChatMsg","msg":"반가워요"}""")
        // The row texts are passed as the assertion message, so a failure shows what the list held
        // at the time.
        assertTrue(room.rows().toString(), Page.waitUntil(10) { room.rows().any { "안녕하세요" in it } && room.rows().any { "반가워요" in it } })
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun photoPickedFromTheGalleryIsResizedUploadedAndShownToTheRoom() {
        room.start()
        val no = room.make("a")
        val peer = room.peer(200, no)
        val m = MediaRun(room.run)
        // The image is 2048 by 1024. The check below expects 1024 by 512, so the longer side is
        // halved to 1024 and the 2:1 ratio is kept.
        m.media.image("beach.jpg", 2048, 1024)
        room.fragment()!!.mBinding.imageGallery.performClick()
        val pick = m.screen(MediaPickFragment::class.java)
        // The tile at position 1 of the pick grid is selected, the selected-count button confirms
        // the pick, and the edit screen's OK sends it on.
        m.tile(pick.requireView().findViewById<RecyclerView>(com.lib.multiimagechooser.R.id.rv_image_pick), 1).performClick()
        m.click(pick.view, com.lib.multiimagechooser.R.id.selected_img_cnt1)
        m.click(m.screen(ImageEditFragment::class.java).view, com.lib.multiimagechooser.R.id.edit_title_ok)

        // the photo goes up brought down to 1024 on its longer side, then its address to the room
        assertTrue(Page.waitUntil(20) { room.run.control.lastReceived("sendPhotoChatMsg") != null })
        val upload = room.run.server.uploads().single { it.field == "imagefile" }
        // inJustDecodeBounds reads only the image header, so outWidth and outHeight are filled
        // without decoding any pixels.
        val size = BitmapFactory.Options().apply { inJustDecodeBounds = true }.also { BitmapFactory.decodeFile(upload.file.path, it) }
        assertEquals(1024 to 512, size.outWidth to size.outHeight)
        // The peer must get rcvPhotoChatMsg carrying the same URL that the server stored the
        // upload under.
        assertTrue(peer.last("rcvPhotoChatMsg")!!.contains(upload.url))
        val f = room.fragment()!!
        assertTrue(Page.waitUntil(10) { room.service()!!.chatList.lastOrNull()?.photo == upload.url })
        // The last row of the adapter must use view type 3, the photo row.
        assertEquals(3, f.mMultiChatAdapter!!.getItemViewType(f.mMultiChatAdapter!!.itemCount - 1))

        // tapped, it opens in the viewer; zoomed by a double tap, then a second finger down and the first lifted,
        // the picture follows the finger left on it only as far as that finger moves
        room.rows()
        // findViewHolderForAdapterPosition returns null for a position that is not laid out, hence
        // the !! on the last row's holder.
        val row = f.mBinding.recyclerViewMultiChat.findViewHolderForAdapterPosition(f.mMultiChatAdapter!!.itemCount - 1)!!.itemView
        tap(row.findViewById(R.id.container_chat_image))
        val image = room.dialog(ImageDetailDialog::class.java)!!.requireView().findViewById<TouchImageView>(R.id.image)
        assertTrue(Page.waitUntil(10) { image.drawable != null && image.width > 0 })
        val t0 = SystemClock.uptimeMillis()
        val x = image.width / 2f
        // touch builds a MotionEvent at t ms after t0, with one pointer for each pair of id and x.
        // All pointers sit at the image's vertical middle, and the event is dispatched to the
        // image. Using offsets keeps the double tap and the later gesture at fixed spacings.
        fun touch(t: Long, action: Int, vararg fingers: Pair<Int, Float>) = image.dispatchTouchEvent(MotionEvent.obtain(t0, t0 + t, action, fingers.size,
            fingers.map { MotionEvent.PointerProperties().apply { id = it.first; toolType = MotionEvent.TOOL_TYPE_FINGER } }.toTypedArray(),
            fingers.map { MotionEvent.PointerCoords().apply { this.x = it.second; y = image.height / 2f } }.toTypedArray(), 0, 0, 1f, 1f, 0, 0, 0, 0))
        // MTRANS_X is the x translation held in the image's 3 by 3 matrix.
        fun translateX() = FloatArray(9).also { image.imageMatrix.getValues(it) }[Matrix.MTRANS_X]
        // Two down-up pairs at 0 and 100 ms make a double tap at the centre, which must leave the
        // image zoomed.
        listOf(0L, 100L).forEach { touch(it, MotionEvent.ACTION_DOWN, 0 to x); touch(it + 50, MotionEvent.ACTION_UP, 0 to x) }
        assertTrue(image.isZoomed)
        val before = translateX()
        // Finger 0 goes down at x-50 and finger 1 at x+50, its pointer index 1 shifted into the
        // action. Then finger 0 lifts, since POINTER_UP with no index bits means index 0, and
        // finger 1 moves 5 px to x+55.
        touch(1000, MotionEvent.ACTION_DOWN, 0 to x - 50)
        touch(1010, MotionEvent.ACTION_POINTER_DOWN or (1 shl MotionEvent.ACTION_POINTER_INDEX_SHIFT), 0 to x - 50, 1 to x + 50)
        touch(1020, MotionEvent.ACTION_POINTER_UP, 0 to x - 50, 1 to x + 50)
        touch(1030, MotionEvent.ACTION_MOVE, 1 to x + 55)
        // The translation must grow by just those 5 px, so the picture follows the remaining
        // finger from its own last position. It must not jump by the 100 px gap to where finger 0
        // was.
        assertEquals(before + 5, translateX(), 0.01f)
    }
}
