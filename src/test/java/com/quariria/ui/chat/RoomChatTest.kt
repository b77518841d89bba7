/*
 * Runs chat in an open room against the control server and a peer. The first test types a line
 * into the input box, sends it and checks what the server received, that the box is cleared and
 * that both its own line and the peer's line appear in the rows. The second test picks a 2048 by
 * 1024 gallery photo, then checks the resized upload, the address the peer receives and the room's
 * last chat row.
 */
package com.quariria.ui.chat

import android.graphics.BitmapFactory
import androidx.recyclerview.widget.RecyclerView
import com.lib.multiimagechooser.activity.ImageEditFragment
import com.lib.multiimagechooser.activity.MediaPickFragment
import com.quariria.R
import com.quariria.harness.Page
import com.quariria.harness.RoomBindShadow
import com.quariria.lib.MediaRun
import com.quariria.lib.MediaStoreStandIn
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
    private val room = RoomRun()

    @After fun close() {
        room.close()
        MediaStoreStandIn.uninstall()
    }

    @Test
    fun typedMessageGoesToTheRoomAndShowsInTheList() {
        room.start()
        val no = room.make("a")
        val peer = room.peer(200, no)
        val b = room.fragment()!!.mBinding
        // The input box opens first, and the send button is pressed after the text is set.
        b.btnInputChat.performClick()
        b.editTextInputMessage.setText("안녕하세요")
        b.imageSendChat.performClick()
        // Its result is not asserted; the next line fails if nothing came.
        Page.waitUntil(10) { room.run.control.lastReceived("sendChatMsg") != null }
        assertTrue(room.run.control.lastReceived("sendChatMsg")!!.contains("안녕하세요"))
        // Sending clears the box.
        assertTrue(b.editTextInputMessage.text.isEmpty())
        // Member 200's line, sent through the control server, must show beside our own.
        peer.send("""{"cmd":"sendChatMsg","msg":"반가워요"}""")
        assertTrue(room.rows().toString(), Page.waitUntil(10) { room.rows().any { "안녕하세요" in it } && room.rows().any { "반가워요" in it } })
    }

    /**
     * The native graphics mode below lets BitmapFactory decode the uploaded file for its real
     * size.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun photoPickedFromTheGalleryIsResizedUploadedAndShownToTheRoom() {
        room.start()
        val no = room.make("a")
        val peer = room.peer(200, no)
        val m = MediaRun(room.run)
        // 2048 by 1024, brought down to 1024 on the longer side, becomes 1024 by 512.
        m.media.image("beach.jpg", 2048, 1024)
        room.fragment()!!.mBinding.imageGallery.performClick()
        val pick = m.screen(MediaPickFragment::class.java)
        m.tile(pick.requireView().findViewById<RecyclerView>(com.lib.multiimagechooser.R.id.rv_image_pick), 1).performClick()
        m.click(pick.view, com.lib.multiimagechooser.R.id.selected_img_cnt1)
        m.click(m.screen(ImageEditFragment::class.java).view, com.lib.multiimagechooser.R.id.edit_title_ok)

        // the photo goes up brought down to 1024 on its longer side, then its address to the room
        assertTrue(Page.waitUntil(20) { room.run.control.lastReceived("sendPhotoChatMsg") != null })
        val upload = room.run.server.uploads().single { it.field == "imagefile" }
        // inJustDecodeBounds reads only the size, into outWidth and outHeight.
        val size = BitmapFactory.Options().apply { inJustDecodeBounds = true }.also { BitmapFactory.decodeFile(upload.file.path, it) }
        assertEquals(1024 to 512, size.outWidth to size.outHeight)
        // The peer receives the photo address the server gave.
        assertTrue(peer.last("rcvPhotoChatMsg")!!.contains(upload.url))
        val f = room.fragment()!!
        // The room's own list ends with the photo, so the adapter's last item is the photo row.
        assertTrue(Page.waitUntil(10) { room.service()!!.chatList.lastOrNull()?.photo == upload.url })
        assertEquals(3, f.mMultiChatAdapter!!.getItemViewType(f.mMultiChatAdapter!!.itemCount - 1))
    }
}
