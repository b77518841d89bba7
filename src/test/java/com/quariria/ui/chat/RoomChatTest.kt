package com.quariria.ui.chat

import com.quariria.R
import com.quariria.harness.Page
import com.quariria.harness.RoomBindShadow
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Job 26: chat in the room, typed and sent from the input box; another member's line shows too. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [RoomBindShadow::class])
class RoomChatTest {
    private val room = RoomRun()

    @After fun close() = room.close()

    @Test
    fun typedMessageGoesToTheRoomAndShowsInTheList() {
        room.start()
        val no = room.make("a")
        val peer = room.peer(200, no)
        val b = room.fragment()!!.mBinding
        b.btnInputChat.performClick()
        b.editTextInputMessage.setText("안녕하세요")
        b.imageSendChat.performClick()
        Page.waitUntil(10) { room.run.control.lastReceived("sendChatMsg") != null }
        assertTrue(room.run.control.lastReceived("sendChatMsg")!!.contains("안녕하세요"))
        assertTrue(b.editTextInputMessage.text.isEmpty())
        peer.send("""{"cmd":"sendChatMsg","msg":"반가워요"}""")
        assertTrue(room.rows().toString(), Page.waitUntil(10) { room.rows().any { "안녕하세요" in it } && room.rows().any { "반가워요" in it } })
    }
}
