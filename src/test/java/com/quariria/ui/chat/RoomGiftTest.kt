package com.quariria.ui.chat

import androidx.recyclerview.widget.RecyclerView
import com.quariria.R
import com.quariria.harness.Page
import com.quariria.harness.RoomBindShadow
import com.quariria.multichat.GiftItemDialog
import com.quariria.ui.chat.dialog.ProfileInChatDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Job 27: a gift to a member from its profile card: the server charges it, the room shows the gift row and its animation. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [RoomBindShadow::class])
class RoomGiftTest {
    private val room = RoomRun()

    @After fun close() = room.close()

    @Test
    fun giftFromTheProfileCardIsChargedAndAnimated() {
        room.start()
        val no = room.make("a")
        val peer = room.peer(200, no)
        peer.send("""{"cmd":"sendChatMsg","msg":"선물 주세요"}""")
        Page.waitUntil(10) { room.rows().any { "선물 주세요" in it } }
        room.row("선물 주세요").findViewById<android.view.View>(R.id.container_chat).performClick()
        check(Page.waitUntil(10) { room.dialog(ProfileInChatDialog::class.java)?.view != null }) { "no profile card" }
        room.dialog(ProfileInChatDialog::class.java)!!.requireView().findViewById<android.view.View>(R.id.btn_gift).performClick()
        check(Page.waitUntil(10) { room.dialog(GiftItemDialog::class.java)?.view != null }) { "no gift dialog" }
        val gifts = room.dialog(GiftItemDialog::class.java)!!.requireView()
        val grid = gifts.findViewById<RecyclerView>(R.id.recycler_view_item)
        grid.measure(0, 0); grid.layout(0, 0, 1080, 1920)
        // the crown: 100 crystals, a Lottie gift (the default gift, the rose, is not offered)
        val crown = (0 until grid.childCount).map { grid.getChildAt(it) }
            .first { it.findViewById<android.widget.TextView>(R.id.text_item_video_gift_crystal).text.toString() == "100" }
        tap(crown.findViewById(R.id.container_gift))
        gifts.findViewById<android.view.View>(R.id.button_item_send).performClick()
        assertTrue(Page.waitUntil(10) { room.run.control.lastReceived("reqSendGift") != null })
        assertTrue(room.run.control.lastReceived("reqSendGift")!!.contains("giftCrown"))
        assertEquals(0, room.run.server.member(100).jewel)
        assertTrue(room.rows().toString(), Page.waitUntil(10) { room.rows().any { "왕관" in it } })
        assertTrue(Page.waitUntil(10) { room.fragment()!!.mAnimationViewModel.giftItemName.value == "왕관" })
    }
}
