/*
 * Opens a chat room as member 100 and sends the page a pmchatCallReq. It checks that the in-room
 * banner dialog appears and that rejecting the call closes the banner and leaves member 100 in the
 * same room.
 */
package com.quariria.ui.chat

import com.quariria.R
import com.quariria.harness.Page
import com.quariria.harness.RoomBindShadow
import com.quariria.ui.chat.dialog.VideoTokReceiveInChatDialog
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** A video call that comes in while the room is open shows the in-room banner; refusing it keeps the room. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [RoomBindShadow::class])
class RoomCallTest {
    private val room = RoomRun()

    @After fun close() = room.close()

    @Test
    fun videoCallInTheRoomShowsTheInRoomBanner() {
        room.start()
        // make returns the room's number, which is compared at the end with the room the control
        // server holds for member 100.
        val no = room.make("a")
        room.run.page.send("pmchatCallReq", JSONObject(room.run.server.enterData(100, 200, true)))
        assertTrue(Page.waitUntil(10) { ShadowDialog.getLatestDialog() is VideoTokReceiveInChatDialog })
        val banner = ShadowDialog.getLatestDialog()
        banner.findViewById<android.view.View>(R.id.btn_reject).performClick()
        assertTrue(Page.waitUntil(10) { !banner.isShowing })
        assertEquals(no, room.run.control.roomOf(100))
    }
}
