package com.quariria.ui.chat

import android.webkit.CookieManager
import com.quariria.harness.AppRun
import com.quariria.harness.Page
import com.quariria.harness.RoomBindShadow
import com.quariria.service.multichat.MultiChatBindService
import com.quariria.ui.main.MainActivity
import com.quariria.util.AppConfig
import org.json.JSONObject
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Room tests' shared steps: the app signed in as [me], MainActivity up, the room made or entered from the page. */
class RoomRun(val me: Int = 100) : AutoCloseable {
    val run = AppRun()
    lateinit var main: MainActivity

    fun start(): RoomRun {
        run.server.addMember(me, "나", "m", 30)
        main = run.start()
        CookieManager.getInstance().setCookie(AppConfig.URL_COOKIE_HOST, run.server.cookie(me))
        return this
    }

    /** The page's starChatRoomMake; waits until the server has the room and the app bound its service. */
    fun make(type: String = "a", maxUser: Int = 999, edit: JSONObject.() -> Unit = {}): Int {
        run.page.send("starChatRoomMake", JSONObject(run.server.roomMakeData(me, "방제목", type, maxUser)).apply(edit))
        return awaitRoom()
    }

    fun enter(roomNo: Int, type: String = "a", edit: JSONObject.() -> Unit = {}): Int {
        run.page.send("starChatRoomEnter", JSONObject(run.server.roomEnterData(roomNo, type)).apply(edit))
        return awaitRoom()
    }

    private fun awaitRoom(): Int {
        check(Page.waitUntil(20) { run.control.roomOf(me) != 0 && fragment()?.mService != null }) {
            "no room: server room ${run.control.roomOf(me)}, fragment ${fragment()}, received ${run.control.received().map { it.cmd }}"
        }
        Page.waitUntil(5) { service()?.mLocalUserInfoData?.value != null }
        return run.control.roomOf(me)
    }

    fun fragment(): MultiChatFragment? = main.supportFragmentManager.findFragmentById(com.quariria.R.id.frame) as? MultiChatFragment

    fun service(): MultiChatBindService? = fragment()?.mService

    /** Another member in the room, played by the test through the control server. */
    fun peer(memNo: Int, roomNo: Int, name: String = "손님$memNo") = run.control.roomPeer(memNo).also {
        run.server.addMember(memNo, name, "f", 25)
        it.send("""{"cmd":"reqRoomEnter","roomNo":$roomNo,"isGhost":"n"}""")
    }

    override fun close() {
        runCatching { if (MultiChatBindService.isServiceRunning) main.closeMultiChat() }
        Page.idle()
        RoomBindShadow.reset()
        MultiChatBindService.isServiceRunning = false
        MultiChatBindService.presentRoomNo = 0
        run.close()
    }
}
