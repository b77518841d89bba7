package com.quariria.ui.chat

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
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** Job 28: the room owner opens a member's profile card and puts the member out of the room. */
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
        room.row("안녕").findViewById<android.view.View>(R.id.container_chat).performClick()
        check(Page.waitUntil(10) { room.dialog(ProfileInChatDialog::class.java)?.view != null }) { "no profile card" }
        room.dialog(ProfileInChatDialog::class.java)!!.requireView().findViewById<android.view.View>(R.id.btn_out).performClick()
        val confirm = ShadowDialog.getLatestDialog().findViewById<android.view.View>(R.id.btn_right)
        Page.waitUntil(5) { confirm.hasOnClickListeners() }
        confirm.performClick()
        assertTrue(Page.waitUntil(10) { peer.last("rcvChatOut") != null })
        assertEquals(listOf(100), room.run.control.roomMembers(no))
        assertTrue(Page.waitUntil(10) { room.dialog(ProfileInChatDialog::class.java) == null })
    }
}
