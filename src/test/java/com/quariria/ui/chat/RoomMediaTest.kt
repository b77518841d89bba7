/*
 * Checks that a type "b" room with four seats lays out a grid of four media views, each bound to a
 * member by seat. It then has the page switch to full mode "n" and checks the floating view and
 * the mode query. The media fragment is looked up once after the room exists, and its grid fills
 * asynchronously, so the seat checks wait.
 */
package com.quariria.ui.chat

import com.quariria.R
import com.quariria.harness.Page
import com.quariria.harness.RoomBindShadow
import com.quariria.ui.multivideo.MultiMediaFragment
import com.quariria.ui.widget.MultiMediaView
import android.view.View
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A video room's media view seats its members; the page switches it to the floating view and asks its mode. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [RoomBindShadow::class])
class RoomMediaTest {
    private val room = RoomRun()

    @After fun close() = room.close()

    @Test
    fun videoRoomSeatsMembersAndGoesFloatingFromThePage() {
        room.start()
        // A maximum of 4 users gives the grid its 4 cells, filled or empty.
        val no = room.make("b", 4)
        val media = room.main.supportFragmentManager.findFragmentById(R.id.frame_multi_video) as MultiMediaFragment
        room.peer(200, no)
        val grid = media.mBinding.layoutVideoGrid
        // Seat 1 is the second child, so member 200 (the first joiner) lands there once seated.
        assertTrue(Page.waitUntil(10) { grid.childCount == 4 && (grid.getChildAt(1) as MultiMediaView).mUid == 200 })
        // Seat 0 holds the maker, member 100.
        assertEquals(100, (grid.getChildAt(0) as MultiMediaView).mUid)

        room.run.page.send("changeStarFullMode", JSONObject().put("fullYn", "n"))
        val f = room.fragment()!!
        // Full mode "n" shows the floating layout and hides the chat wrapper.
        assertEquals(View.VISIBLE, f.mBinding.includeUiMediaFloating.root.visibility)
        assertEquals(View.GONE, f.mBinding.wrapperMultiChat.visibility)
        // The floating view's frame list keeps the same seat order as the grid, so index 1 is
        // member 200.
        assertEquals(200, f.mFrameLayoutList[1].mUid)
        val id = room.run.page.send("isStarFullMode")
        // The reply carries the JSON as an escaped string, so \" is turned back into " before the
        // field is matched.
        assertTrue(room.run.page.await(id).replace("\\\"", "\"").contains("\"responseData\":\"n\""))
    }
}
