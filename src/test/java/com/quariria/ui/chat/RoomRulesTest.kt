/*
 * Checks the room's rules from start to end. In each test a RoomRun starts, a room is made or
 * entered, and other members act through control server peers or through messages pushed to member
 * 100. The test then asserts on the fragment's adapter and view model, the bound service's lists,
 * the dialogs shown and what the control server received. owner builds a room held by another
 * member, which the app's member 100 enters as a guest; make builds a room that member 100 holds
 * itself.
 */
package com.quariria.ui.chat

import android.os.Looper
import android.view.View
import com.quariria.R
import com.quariria.harness.Page
import com.quariria.harness.RoomBindShadow
import com.quariria.service.multichat.MultiChatBindService
import com.quariria.ui.chat.dialog.ChatBlindDialog
import com.quariria.ui.chat.dialog.PushInChatDialog
import com.quariria.ui.chat.dialog.RequestEnterUserDialog
import com.quariria.ui.dialog.ScreenBlockDialog
import com.quariria.ui.dialog.UserExpulsionDialog
import com.quariria.ui.multivideo.MultiMediaFragment
import com.quariria.ui.widget.MultiMediaView
import io.agora.rtc.IRtcEngineEventHandler
import io.agora.rtc.RtcEngine
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/**
 * The rules the room rests on: room and chat type codes, chat pause, blind, kick, row limit, mute bits, seat order,
 * reconnect limit, and the server's events (like effect, papers, staff alert, the notice's end).
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [RoomBindShadow::class])
class RoomRulesTest {
    private val room = RoomRun()

    @After fun close() = room.close()

    /**
     * Adds memNo to the server and connects it as a control peer, which then makes a room with
     * roomEnterAckYn "n" and maxUserCnt 999 unless maxUser is given. Returns that peer and the
     * room number the control server recorded for it.
     */
    private fun owner(memNo: Int, type: String, maxUser: Int = 999): Pair<standin.ControlServer.Peer, Int> {
        room.run.server.addMember(memNo, "방장$memNo", "f", 28)
        val p = room.run.control.roomPeer(memNo)
        p.send("""{"cmd":"reqRoomMake","roomTitle":"남의 방","roomType":"$type","maxUserCnt":$maxUser,"roomEnterAckYn":"n"}""")
        return p to room.run.control.roomOf(memNo)
    }

    @Test
    fun enteringAChatRoomShowsEachChatTypeInItsRowAndFollowsTheOwnersPauseAndKick() {
        room.start()
        val (owner, no) = owner(300, "a")
        room.enter(no, "a")
        // A type "a" room has no video area: no fragment sits in frame_multi_video.
        assertNull(room.main.supportFragmentManager.findFragmentById(R.id.frame_multi_video))
        owner.send("""{"cmd":"sendChatMsg","msg":"어서 오세요"}""")
        owner.send("""{"cmd":"sendPhotoChatMsg","photo":"${room.run.server.url()}p/1.jpg"}""")
        owner.send("""{"cmd":"sendAttnMsg","msg":"공지입니다"}""")
        owner.send("""{"cmd":"reqSendGift","toNo":[100],"itemCode":"giftRose","combo":1}""")
        val f = room.fragment()!!
        // At least 5 rows: the four the owner sent plus the rows added on entering; the assertion
        // below finds 6.
        assertTrue(Page.waitUntil(10) { f.mMultiChatAdapter!!.itemCount >= 5 })
        // chatType 11111..11116 -> view types 0 chat, 1 system, 2 the day's line, 3 photo, 4 gift, 5 attention
        val types = (0 until f.mMultiChatAdapter!!.itemCount).map { f.mMultiChatAdapter!!.getItemViewType(it) }
        // The first two rows, system and the day's line, come from entering. The other four follow
        // the send order: chat, photo, attention, gift.
        assertEquals(listOf(1, 2, 0, 3, 5, 4), types)
        assertTrue(room.rows().toString(), room.rows().any { "어서 오세요" in it })
        // The attention line also reaches the view model's attnMessage, not only the list.
        assertTrue(Page.waitUntil(5) { f.mViewModel.attnMessage.value?.toString()?.contains("공지입니다") == true })

        // the owner pauses my chat: the input says so, a tap on it keeps the keyboard shut, and a line sent anyway brings the screen block
        owner.send("""{"cmd":"sendChatPause","toNo":100,"pause":"y"}""")
        assertTrue(Page.waitUntil(10) { f.mBinding.btnInputChat.text.contains("60초") })
        assertFalse(f.mViewModel.isChatEnable.value!!)
        f.mBinding.btnInputChat.performClick()
        assertTrue(Page.waitUntil(5) { ShadowToast.getTextOfLatestToast() == room.run.app.getString(R.string.multi_chat_chatting_ban_state) })
        assertFalse(f.mViewModel.isKeyboardShow.value!!)
        // sendChatMessage is called directly, past the disabled input, which must end in a
        // ScreenBlockDialog while the pause lasts.
        f.sendChatMessage("정지 중")
        assertTrue(Page.waitUntil(10) { ShadowDialog.getLatestDialog() is ScreenBlockDialog })

        // the owner puts me out: the notice names the reason; confirming it closes the room
        owner.send("""{"cmd":"reqUserBlock","toNo":100}""")
        assertTrue(Page.waitUntil(10) { ShadowDialog.getLatestDialog() is UserExpulsionDialog })
        val out = ShadowDialog.getLatestDialog()
        assertTrue(texts(out.window!!.decorView).toString(), texts(out.window!!.decorView).any { "방장에 의해 내보내졌습니다." in it })
        // The confirm button gets its listener only after the dialog shows, so the test waits for
        // hasOnClickListeners before clicking. The other dialog buttons in this class are handled
        // the same way.
        out.findViewById<View>(R.id.button_confirm).let { b -> Page.waitUntil(5) { b.hasOnClickListeners() }; b.performClick() }
        // Being put out must both remove the room fragment and stop the bind service.
        assertTrue(Page.waitUntil(10) { room.fragment() == null && !MultiChatBindService.isServiceRunning })
        room.run.page.await("setStarshotMode('')")
    }

    @Test
    fun serverEventsPlayTheLikeEffectCountPapersAlertAndEndTheNoticeWithTheOwnership() {
        room.start()
        val (owner, no) = owner(300, "a")
        room.enter(no, "a")
        owner.send("""{"cmd":"sendAttnMsg","msg":"공지입니다"}""")
        val f = room.fragment()!!
        assertTrue(Page.waitUntil(10) { f.mViewModel.isAttnMessageShow.value == true })

        // my like brings a webp item's effect (the heart is the only one) over the room
        assertTrue(room.hasFilesOf("giftHeart"))
        // hearts is kept as a function and called inside the wait, so it reports the container
        // after the like, not at this line.
        val hearts = countAdded(f.mBinding.animationViewLike.findViewById(R.id.container_webp))
        f.mBinding.btnMultiChatLike.performClick()
        // The like goes out through the control server, which sends rcvRandomAni naming giftHeart
        // back to member 100.
        assertTrue(Page.waitUntil(10) { room.run.control.sentTo(100).any { "rcvRandomAni" in it && "giftHeart" in it } })
        assertTrue(Page.waitUntil(10) { hearts() > 0 })

        // a paper written to me counts on the screen; the staff's alert shows as a notice
        room.run.control.paperTo(100)
        // paperMessageCount holds text, so the count is compared as "1".
        assertTrue(Page.waitUntil(10) { f.mViewModel.paperMessageCount.value == "1" })
        room.run.control.staffAlert(no, "운영정책 위반 시 경고가 주어집니다.", "경고")
        assertTrue(Page.waitUntil(10) { ShadowDialog.getLatestDialog()?.let { texts(it.window!!.decorView).any { t -> "운영정책 위반" in t } } == true })

        // the owner leaves: the ownership passes to me and the owner's notice goes
        owner.leave()
        // After owner 300 leaves, the control server must name member 100 as room master, and the
        // notice must be hidden; both are checked in the same wait.
        assertTrue(Page.waitUntil(10) { room.run.control.isRoomMaster(no, 100) && f.mViewModel.isAttnMessageShow.value == false })
    }

    @Test
    fun ownerBlindsAMembersLine() {
        room.start()
        val no = room.make("a")
        val peer = room.peer(200, no)
        peer.send("""{"cmd":"sendChatMsg","msg":"나쁜 말"}""")
        Page.waitUntil(10) { room.rows().any { "나쁜 말" in it } }
        // A long press on the row's chat container opens the blind dialog for that line.
        room.row("나쁜 말").findViewById<View>(R.id.container_chat).performLongClick()
        val blind = ShadowDialog.getLatestDialog() as ChatBlindDialog
        blind.findViewById<View>(R.id.button_blind_chat).let { b -> Page.waitUntil(5) { b.hasOnClickListeners() }; b.performClick() }
        assertTrue(Page.waitUntil(10) { room.run.control.lastReceived("sendBlindChatMsg") != null })
        assertTrue(Page.waitUntil(10) { peer.last("rcvBlindChatMsg") != null })
        assertTrue(room.rows().toString(), Page.waitUntil(10) { room.rows().none { "나쁜 말" in it } })
        // The blinded line stays in the service's chatList with isBlind "y". It is found by the
        // uid cut from the raw sendBlindChatMsg text, between "uid":" and the next quote.
        assertEquals("y", room.service()!!.chatList.first { it.uniqueId == room.run.control.lastReceived("sendBlindChatMsg")!!.substringAfter("\"uid\":\"").substringBefore("\"") }.isBlind)
    }

    @Test
    fun aRoomThatAdmitsOnRequestLetsInWhomTheOwnerAllows() {
        room.start()
        // The lambda edits the make payload: roomEnterAckYn "y" makes member 200's entry wait for
        // the owner.
        val no = room.make("a") { put("roomEnterAckYn", "y") }
        val waiting = room.run.control.roomPeer(200)
        waiting.send("""{"cmd":"reqRoomEnter","roomNo":$no,"isGhost":"n"}""")
        val service = room.service()!!
        assertTrue(Page.waitUntil(10) { service.requestEnterUserList.value?.map { it.memNo } == listOf(200) })
        // While the request waits, 200 is on the request list only: the room's members stay just
        // 100.
        assertEquals(listOf(100), room.run.control.roomMembers(no))
        room.fragment()!!.mBinding.btnMemberCheckFloatingButton.performClick()
        assertTrue(Page.waitUntil(10) { room.dialog(RequestEnterUserDialog::class.java)?.view != null })
        val list = room.dialog(RequestEnterUserDialog::class.java)!!.requireView()
        var accept: View? = null
        // The accept button belongs to the list's rows, which bind later, so the wait retries the
        // lookup and keeps the found view in accept.
        assertTrue(Page.waitUntil(10) { accept = list.findViewById(R.id.btn_accept_user); accept != null })
        accept!!.performClick()
        // Accepting adds 200 after 100 in the member list, empties the request list and sends 200
        // the room's info.
        assertTrue(Page.waitUntil(10) { room.run.control.roomMembers(no) == listOf(100, 200) })
        assertTrue(service.requestEnterUserList.value!!.isEmpty())
        assertTrue(waiting.last("rcvRoomInfo") != null)
    }

    @Test
    fun chatRowsAreKeptUpToTheRoomsLimitAndAllWhenThePageGivesNone() {
        room.start()
        // limitChatRows is removed from the make payload, so no limit is given and both of the
        // peer's lines must stay.
        val first = room.make("a") { remove("limitChatRows") }
        val peer = room.peer(200, first)
        peer.send("""{"cmd":"sendChatMsg","msg":"하나"}""")
        peer.send("""{"cmd":"sendChatMsg","msg":"둘"}""")
        assertTrue(room.rows().toString(), Page.waitUntil(10) { room.rows().any { "하나" in it } && room.rows().any { "둘" in it } })

        // entering another room from the page: the room in use is left first
        val (owner, second) = owner(300, "a")
        // The page's enter command for the second room carries limitChatRows 3.
        room.run.page.send("starChatRoomEnter", JSONObject(room.run.server.roomEnterData(second, "a")).put("limitChatRows", 3))
        assertTrue(Page.waitUntil(20) { room.run.control.roomOf(100) == second && room.service()?.chatList?.isNotEmpty() == true })
        // Entering the second room left the first one, which now holds only member 200.
        assertEquals(listOf(200), room.run.control.roomMembers(first))
        for (i in 1..5) owner.send("""{"cmd":"sendChatMsg","msg":"줄$i"}""")
        assertTrue(Page.waitUntil(10) { room.service()!!.chatList.any { it.message == "줄5" } })
        // With a limit of 3 and five lines sent, 줄1, 줄2 and any rows from entering are dropped
        // oldest first, and the last three stay in order.
        assertEquals(listOf("줄3", "줄4", "줄5"), room.service()!!.chatList.map { it.message })
    }

    @Test
    fun seatsFollowSeatNumbersAndMuteBitsKeepSelfAndOwnerApart() {
        room.start()
        val no = room.make("b", 4)
        // A type "b" room with 4 seats puts a MultiMediaFragment in frame_multi_video.
        val media = room.main.supportFragmentManager.findFragmentById(R.id.frame_multi_video) as MultiMediaFragment
        // 200, 300 and 400 take seats 1 to 3. When 300 leaves, 500 gets the freed seat 2, so the
        // list runs 100, 200, 500, 400 by seat rather than by join order.
        room.peer(200, no)
        val leaving = room.peer(300, no)
        room.peer(400, no)
        leaving.leave()
        room.peer(500, no)
        val service = room.service()!!
        assertTrue(Page.waitUntil(10) { service.multiConUserList.value?.size == 4 })
        assertEquals(listOf(100, 200, 500, 400), service.multiConUserList.value!!.map { it.memNo })
        assertEquals(listOf(0, 1, 2, 3), service.multiConUserList.value!!.map { it.seatNumber })
        val grid = media.mBinding.layoutVideoGrid
        // The video grid follows the same seat order: child 2 is member 500's view.
        assertTrue(Page.waitUntil(5) { (grid.getChildAt(2) as MultiMediaView).mUid == 500 })

        // the member mutes itself (self bit 1); the owner's mute from the server goes to the owner bit 4 and wins
        val engine = RtcEngine.createPeer(room.main, "standin", object : IRtcEngineEventHandler() {})
        engine.joinChannel("", "room-$no", "", 200)
        engine.muteLocalAudioStream(true)
        val user = { service.getMultiConUserItemByMemNo(200)!! }
        // avStatus works as bits: 1 is the member's own mute and 4 the owner's, and the owner's
        // mute replaces 1 with 4.
        assertTrue(Page.waitUntil(10) { user().avStatus == 1 })
        room.run.control.sendTo(100, """{"cmd":"rcvMuteStatus","memNo":200,"muteStatus":1,"seatNumber":1}""")
        assertTrue(Page.waitUntil(10) { user().avStatus == 4 })
        engine.muteLocalAudioStream(false)
        // The condition never holds, so this only lets 2 pass and gives the unmute time to arrive
        // before the check.
        Page.waitUntil(2) { false }
        // The member's own unmute does not clear the owner's bit.
        assertEquals(4, user().avStatus)
        room.run.control.sendTo(100, """{"cmd":"rcvMuteStatus","memNo":200,"muteStatus":0,"seatNumber":1}""")
        // Only the owner's muteStatus 0 brings avStatus back to 0.
        assertTrue(Page.waitUntil(10) { user().avStatus == 0 })
        engine.leaveChannel()
    }

    @Test
    fun losingTheControlServerEndsTheRoomAfterTheReconnectLimit() {
        room.start()
        room.make("a")
        room.run.control.stop()
        // With the control server stopped, reconnecting gives up at its limit, the room closes
        // within the wait of 60, and isReconnectTimeOut is set.
        assertTrue(Page.waitUntil(60) { room.fragment() == null })
        assertTrue(MultiChatBindService.isReconnectTimeOut)
        room.run.page.await("setStarshotMode('')")
    }

    @Test
    fun enteringARoomThatIsGoneShowsTheServersNoticeAndLeaves() {
        room.start()
        // The test never made room 9999, so the server has no such room to enter.
        room.run.page.send("starChatRoomEnter", JSONObject(room.run.server.roomEnterData(9999, "a")))
        assertTrue(Page.waitUntil(20) { ShadowDialog.getLatestDialog()?.let { texts(it.window!!.decorView).any { t -> "존재하지 않는 방입니다." in t } } == true })
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_right).let { b -> Page.waitUntil(5) { b.hasOnClickListeners() }; b.performClick() }
        assertTrue(Page.waitUntil(10) { room.fragment() == null && !MultiChatBindService.isServiceRunning })
        // roomOf reports 0 once member 100 is in no room.
        assertEquals(0, room.run.control.roomOf(100))
    }

    @Test
    fun theServerEndingTheRoomWithOnlyAMessageShowsIt() {
        room.start()
        room.make("a")
        // rcvChatOut carries only alertMsg, and the dialog must still show that text.
        room.run.control.sendTo(100, """{"cmd":"rcvChatOut","alertMsg":"방이 종료되었습니다."}""")
        assertTrue(Page.waitUntil(10) { ShadowDialog.getLatestDialog()?.let { texts(it.window!!.decorView).any { t -> "방이 종료되었습니다." in t } } == true })
    }

    @Test
    fun aPushWithNoPageTappedInTheRoomTakesTheRoomToItsFloatingView() {
        room.start()
        room.make("a")
        // redirectUrl is empty, so the push has no page to open.
        room.run.page.send("receiveMsg", JSONObject().put("ptrMemNick", "손님").put("msgTitleHighlight", "손님").put("msgTitle", "손님님의 쪽지").put("redirectUrl", ""))
        assertTrue(Page.waitUntil(10) { ShadowDialog.getLatestDialog() is PushInChatDialog })
        val push = ShadowDialog.getLatestDialog()
        tap(push.findViewById(R.id.push_container))
        // After the tap, 400 ms of main looper time pass before the check that the dialog has
        // closed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
        assertTrue(Page.waitUntil(10) { !push.isShowing })
        val id = room.run.page.send("isStarFullMode")
        // responseData "n" means the room is not in full mode but in its floating view. The
        // reply's quotes arrive escaped, so \" is turned back into " before the match.
        assertTrue(room.run.page.await(id).replace("\\\"", "\"").contains("\"responseData\":\"n\""))
    }
}
