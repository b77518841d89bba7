/*
 * Exercises what the owner can do to members and the room. One test opens a member's profile card
 * from a chat row and puts the member out. The other drives the owner's "more" menu: greetings,
 * invite, room settings and camera rotate, in a four-seat video room. The menu helper moves the
 * clock before each open so every button accepts its tap. Opened pages are read from the
 * activity's started-intent queue, which is drained between steps.
 */
package com.quariria.ui.chat

import android.os.Looper
import android.view.View
import com.quariria.R
import com.quariria.harness.Page
import com.quariria.harness.RoomBindShadow
import com.quariria.ui.chat.dialog.ProfileInChatDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers
import java.time.Duration
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/**
 * The room owner opens a member's profile card and puts the member out of the room; the owner's "more" menu
 * (greetings, invite, room settings, camera).
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [RoomBindShadow::class])
class RoomUsersTest {
    private val room = RoomRun()

    @After fun close() = room.close()

    @Test
    fun ownerPutsAMemberOutFromItsProfileCard() {
        room.start()
        val no = room.make("a")
        val peer = room.peer(200, no)
        peer.send("""{"cmd":"sendChatMsg","msg":"안녕"}""")
        Page.waitUntil(10) { room.rows().any { "안녕" in it } }
        // A plain click on the row's container opens the profile card, where a long click would
        // open blind.
        room.row("안녕").findViewById<android.view.View>(R.id.container_chat).performClick()
        check(Page.waitUntil(10) { room.dialog(ProfileInChatDialog::class.java)?.view != null }) { "no profile card" }
        room.dialog(ProfileInChatDialog::class.java)!!.requireView().findViewById<android.view.View>(R.id.btn_out).performClick()
        // Putting out asks for confirmation; its right button confirms.
        val confirm = ShadowDialog.getLatestDialog().findViewById<android.view.View>(R.id.btn_right)
        Page.waitUntil(5) { confirm.hasOnClickListeners() }
        confirm.performClick()
        // The member put out receives rcvChatOut.
        assertTrue(Page.waitUntil(10) { peer.last("rcvChatOut") != null })
        assertEquals(listOf(100), room.run.control.roomMembers(no))
        // The card closes itself once the member is out.
        assertTrue(Page.waitUntil(10) { room.dialog(ProfileInChatDialog::class.java) == null })
    }

    @Test
    fun ownersMoreMenuGreetsInvitesModifiesTheRoomAndTurnsTheCamera() {
        room.start()
        // Greetings are set before the room is made, so the server sends them when the room is
        // entered.
        room.run.control.setGreetings("안녕하세요", "같이 얘기해요")
        val no = room.make("b", 4)
        room.peer(200, no)
        val b = room.fragment()!!.mBinding
        fun menu(id: Int) {
            // each button takes one tap in 600 ms: the clock moves on before the menu opens again
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700))
            b.btnMore.performClick()
            b.includeMore.root.findViewById<View>(id).performClick()
            // Runs what the click posted before the test looks.
            Page.idle()
        }
        // nextStartedActivity returns null once the queue is empty, which ends the sequence. Each
        // call drains every page started since the last one.
        fun pagesOpened() = generateSequence { shadowOf(room.main).nextStartedActivity }.mapNotNull { it.getStringExtra("url") }.toList()

        // the greetings the server sent at enter; a tap on one says it to the room
        menu(R.id.btn_greeting)
        val list = b.recyclerViewGreeting
        // The greeting list is laid out 200 pixels tall so its rows become children.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 200)
        assertEquals(View.VISIBLE, list.visibility)
        // single() requires each row to show exactly one text.
        assertEquals(listOf("안녕하세요", "같이 얘기해요"), (0 until list.childCount).map { texts(list.getChildAt(it)).single() })
        // Tapping the second greeting should send its text as a chat line.
        list.getChildAt(1).performClick()
        assertTrue(Page.waitUntil(10) { room.run.control.lastReceived("sendChatMsg")?.contains("같이 얘기해요") == true })

        // invite and room settings: each opens its page once, for this room
        pagesOpened()
        menu(R.id.btn_invite)
        // Everything up to the last "/chat/" is cut off, so only the page and room number are
        // compared.
        assertEquals(listOf("invite.html?roomNo=$no"), pagesOpened().map { it.substringAfterLast("/chat/") })
        menu(R.id.btn_modify)
        assertEquals(listOf("modify.html?roomNo=$no"), pagesOpened().map { it.substringAfterLast("/chat/") })

        // camera rotate turns the engine to the other camera
        val engine = room.service()!!.mRtcEngine!!
        // The engine's frontCamera field is private, so it is read by reflection before and after
        // the rotate.
        val front = ReflectionHelpers.getField<Boolean>(engine, "frontCamera")
        menu(R.id.btn_camera_rotate)
        assertEquals(!front, ReflectionHelpers.getField<Boolean>(engine, "frontCamera"))
    }
}
