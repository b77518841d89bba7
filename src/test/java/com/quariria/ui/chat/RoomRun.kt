/*
 * Holds the helpers the room tests share. RoomRun starts the app as one member, enters or makes
 * rooms through the page bridge and waits until the server has the room and the screen has bound
 * its service. It also reads screen state: rows, dialogs and texts. close() resets the service's
 * static flags and the binding shadow so the next test starts with no room. start() must come
 * before every other call, because main is set there.
 */
package com.quariria.ui.chat

import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.widget.TextView
import androidx.fragment.app.Fragment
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
fun texts(v: View): List<String> = when {
    // An invisible view hides its whole subtree, so nothing under it is collected.
    v.visibility != View.VISIBLE -> emptyList()
    v is TextView -> listOf(v.text.toString())
    // Children are walked depth first in child order, so texts come out in layout order.
    v is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
    else -> emptyList()
}

/** A tap as a finger makes it: down then up on the view. */
fun tap(v: View) {
    val t = android.os.SystemClock.uptimeMillis()
    // Both events share the down time t, and the up comes 50 ms later, as a short press.
    v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
    v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 1f, 1f, 0))
    // Lets the main looper run what the touch posted.
    Page.idle()
}

/** Counts the views added to [group] from now on (an effect adds its images and takes each away when it ends). */
fun countAdded(group: ViewGroup): () -> Int {
    // The closure reads this counter, so the returned function always gives the current total.
    var added = 0
    // A ViewGroup holds a single hierarchy listener, so this replaces any listener the group
    // already had.
    group.setOnHierarchyChangeListener(object : ViewGroup.OnHierarchyChangeListener {
        override fun onChildViewAdded(parent: View?, child: View?) { added++ }
        // Removals are ignored: the count only grows.
        override fun onChildViewRemoved(parent: View?, child: View?) {}
    })
    return { added }
}

/**
 * me defaults to 100, and the tests' member numbers and assertions assume that.
 */
class RoomRun(val me: Int = 100) : AutoCloseable {
    val run = AppRun()
    lateinit var main: MainActivity

    fun start(): RoomRun {
        // The member is registered before the app starts, so the server knows it when the app
        // signs in.
        run.server.addMember(me, "나", "m", 30)
        main = run.start()
        // The server's session cookie for me goes into the app's cookie store under its cookie
        // host.
        CookieManager.getInstance().setCookie(AppConfig.URL_COOKIE_HOST, run.server.cookie(me))
        return this
    }

    /** Waits until the app has fetched the files of [code] (the gifts' and effects' files come one after another at its start). */
    fun hasFilesOf(code: String) = Page.waitUntil(20) { java.io.File(run.app.filesDir, "giftItem/$code/$code.png").exists() }

    /** The page's starChatRoomMake; waits until the server has the room and the app bound its service. */
    fun make(type: String = "a", maxUser: Int = 999, edit: JSONObject.() -> Unit = {}): Int {
        // edit runs on the server's make data before sending, so a test can add, change or remove
        // keys such as roomEnterAckYn or limitChatRows.
        run.page.send("starChatRoomMake", JSONObject(run.server.roomMakeData(me, "방제목", type, maxUser)).apply(edit))
        return awaitRoom()
    }

    fun enter(roomNo: Int, type: String = "a", edit: JSONObject.() -> Unit = {}): Int {
        run.page.send("starChatRoomEnter", JSONObject(run.server.roomEnterData(roomNo, type)).apply(edit))
        return awaitRoom()
    }

    private fun awaitRoom(): Int {
        // Both the server's room and the fragment's bound service must exist. If not, check throws
        // with the server room, the fragment and the commands received, to show where entry
        // stopped.
        check(Page.waitUntil(20) { run.control.roomOf(me) != 0 && fragment()?.mService != null }) {
            "no room: server room ${run.control.roomOf(me)}, fragment ${fragment()}, received ${run.control.received().map { it.cmd }}"
        }
        // The result is not checked, but it gives the service up to 5 seconds to load the local
        // user before the tests use it.
        Page.waitUntil(5) { service()?.mLocalUserInfoData?.value != null }
        return run.control.roomOf(me)
    }

    /**
     * Returns null when the main frame shows another fragment or none.
     */
    fun fragment(): MultiChatFragment? = main.supportFragmentManager.findFragmentById(com.quariria.R.id.frame) as? MultiChatFragment

    fun service(): MultiChatBindService? = fragment()?.mService

    /** Another member in the room, played by the test through the control server. */
    fun peer(memNo: Int, roomNo: Int, name: String = "손님$memNo") = run.control.roomPeer(memNo).also {
        run.server.addMember(memNo, name, "f", 25)
        it.send("""{"cmd":"reqRoomEnter","roomNo":$roomNo,"isGhost":"n"}""")
    }

    /** The chat rows on screen, each as the texts it shows. */
    fun rows(): List<String> {
        val list = fragment()?.mBinding?.recyclerViewMultiChat ?: return emptyList()
        // A RecyclerView creates views only for rows that fit, so it is laid out 100000 pixels
        // tall to have every row as a child.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(100000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 100000)
        return (0 until list.childCount).map { texts(list.getChildAt(it)).joinToString(" ") }
    }

    /** The chat row view showing [text]. */
    fun row(text: String): View {
        // Called for its layout effect, so every row is a child. first throws if no row shows the
        // text.
        rows()
        val list = fragment()!!.mBinding.recyclerViewMultiChat
        return (0 until list.childCount).map { list.getChildAt(it) }.first { v -> texts(v).any { it.contains(text) } }
    }

    /** The dialog fragment of this type on screen, or null. */
    fun <T : Fragment> dialog(type: Class<T>): T? =
        main.supportFragmentManager.fragments.filterIsInstance(type).firstOrNull { it.isAdded }

    override fun close() {
        // The room is closed only if the service runs; a failure is swallowed so the rest of the
        // cleanup still happens.
        runCatching { if (MultiChatBindService.isServiceRunning) main.closeMultiChat() }
        Page.idle()
        RoomBindShadow.reset()
        // These statics outlive the test, so they are reset to the no-room state.
        MultiChatBindService.isServiceRunning = false
        MultiChatBindService.presentRoomNo = 0
        // The app run closes last, after the room state is cleared.
        run.close()
    }
}
