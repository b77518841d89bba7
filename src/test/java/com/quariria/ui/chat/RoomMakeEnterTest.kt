/*
 * Drives the room-making flow end to end through a shared RoomRun: the page asks for a room, the
 * app binds its chat service and shows the room screen, a second member joins through the control
 * server, and a page rename reaches both the screen and that member. Each step waits on the state
 * the previous one produced, so the order of calls matters.
 */
package com.quariria.ui.chat

import com.quariria.harness.Page
import com.quariria.harness.RoomBindShadow
import org.robolectric.annotation.Config
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The page makes a room; the app connects the control socket, enters it and shows the room screen; the page renames it. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [RoomBindShadow::class])
class RoomMakeEnterTest {
    private val room = RoomRun()

    @After fun close() = room.close()

    @Test
    fun makeRoomFromThePageShowsTheRoomScreen() {
        room.start()
        val no = room.make("a")
        // RoomRun signs in as member 100 by default, so the maker must be the room master.
        assertTrue(room.run.control.isRoomMaster(no, 100))
        val f = room.fragment()!!
        // The title comes from the make data RoomRun.make sends.
        assertTrue(Page.waitUntil(10) { f.mBinding.textRoomTitle.text.toString() == "방제목" })
        // The app calls this page function with 'y' once it is in a room; leaving rooms in other
        // tests call it with an empty value.
        room.run.page.await("setStarshotMode('y')")
        val peer = room.peer(200, no)
        // The entering member's default name from RoomRun.peer is what the join line in the chat
        // list must carry.
        assertTrue(Page.waitUntil(10) { room.service()!!.chatList.any { it.message?.contains("손님200") == true } })
        // The member list holds the maker first, then the joiner.
        assertEquals(listOf(100, 200), room.run.control.roomMembers(no))
        room.run.page.send("starChatRoomUpdate", JSONObject().put("title", "새 제목").put("desc", "").put("isPrivate", "false").put("roomEnterAckYn", "n"))
        assertTrue(Page.waitUntil(10) { f.mBinding.textRoomTitle.text.toString() == "새 제목" })
        // The peer receiving rcvRoomInfo with the new title shows that the rename went through the
        // server to the other members, not only to this screen.
        assertTrue(peer.last("rcvRoomInfo")!!.contains("새 제목"))
    }
}
