/*
 * Exercises SubActivity, the secondary web window, by sending bridge commands from the page in
 * front through Screens and following the activities they start. AppConfig's static open and close
 * data and close URL are cleared before and after each test because they carry handlers and return
 * URLs across activity switches. A typical path: openWin starts a SubActivity whose page then
 * loads; a closing command finishes it; screens.back returns to the main window, whose page then
 * gets the stored handler as a NativeCallJS message.
 */
package com.quariria.ui.sub

import android.view.View
import com.google.firebase.messaging.RemoteMessage
import com.quariria.R
import com.quariria.harness.AppRun
import com.quariria.harness.BridgeReply
import com.quariria.harness.Screens
import com.quariria.harness.pageMessage
import com.quariria.service.notification.PushMessagingService
import com.quariria.util.AppConfig
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The sub window the page opens (openWin, appPop, socialWin) and closes (closeWin, closeWinAll, goMainApp). */
@RunWith(RobolectricTestRunner::class)
class SubActivityTest {
    /**
     * screens tracks which activity is on top for run, and page is the fake page of whichever
     * window is in front.
     */
    private val run = AppRun()
    private val screens = Screens(run)
    private val page = screens.page

    @Before fun clean() {
        // These statics outlive any activity; a leftover value would hand the next test's main
        // page a stale handler or URL.
        AppConfig.DATA_OPEN_ACTIVITY = null
        AppConfig.DATA_CLOSE_ACTIVITY = null
        AppConfig.URL_CLOSE_ACTIVITY = null
    }

    @After fun close() {
        screens.close()
        run.close()
        AppConfig.IS_ACTIVE_ONECHAT = false
        clean()
    }

    /**
     * The handler object a page attaches to a command; its cmd string shows up in the page call
     * that delivers it, with callFunc under data.data.
     */
    private fun handler(cmd: String, callFunc: String) =
        JSONObject().put("cmd", cmd).put("data", JSONObject().put("callFunc", callFunc))

    /** The page in front opens a sub window, whose page then loads. */
    private fun openWin(url: String, handler: JSONObject? = null): SubActivity {
        // withCallback = false sends no callbackId, so nothing is answered directly; a given
        // handler rides in the command's data.
        page.send("openWin", JSONObject().put("url", url).put("title", "목록").put("name", "list"), withCallback = false) {
            handler?.let { put("handler", it) }
        }
        // follow starts the activity Robolectric last recorded and makes it the top screen;
        // page.loaded then finishes its load.
        val sub = screens.follow(SubActivity::class.java)
        page.loaded()
        return sub
    }

    @Test
    fun openWinShowsTheUrlAndCloseWinHandsItsHandlerToTheMainPage() {
        run.start()
        val url = run.server.url() + "board/list.html"
        val sub = openWin(url, handler("onOpened", "showList"))
        // The sub window's web view loaded exactly the requested URL.
        assertEquals(url, page.calls.last { it.startsWith("http") })
        // The open handler arrives as soon as the window opens.
        val opened = pageMessage(page.await("onOpened"))
        assertEquals("showList", JSONObject(opened.getString("data")).getJSONObject("data").getString("callFunc"))

        // The callFunc holds quotes and a percent sign to show the stored handler reaches the page
        // unaltered.
        page.send("closeWin", withCallback = false) { put("handler", handler("onClosed", "reloadList('it''s 100%')")) }
        // closeWin finishes the window at once, but its handler waits until the main window is
        // back in front.
        assertTrue(sub.isFinishing)
        page.clear()
        // clear drops earlier calls so the await sees only what the main page gets after the
        // return.
        screens.back()
        assertTrue(screens.top() === run.main.get())
        val closed = pageMessage(page.await("onClosed"))
        assertEquals("NativeCallJS", closed.getString("handlerName"))
        assertEquals("reloadList('it''s 100%')", JSONObject(closed.getString("data")).getJSONObject("data").getString("callFunc"))
    }

    @Test
    fun aPushReachesTheSubWindowsPageWhole() {
        run.start()
        openWin(run.server.url() + "board/list.html")
        page.clear()
        val push = RemoteMessage.Builder("sender@fcm.googleapis.com").addData("type", "5").addData("cmd", "newChat")
            .addData("nick", "Let's talk").build()
        // Hands the push straight to the service's onMessageReceived, as FCM would.
        Robolectric.buildService(PushMessagingService::class.java).create().get().onMessageReceived(push)
        // the page's engine reads the single-quoted literal up to its first bare quote
        val call = page.await("\$.webScript(").removePrefix("javascript:\$.webScript('")
        // The push travels as a single-quoted literal; this finds the first quote not preceded by
        // an odd run of backslashes, where the page's engine would end it.
        val end = Regex("""(?<!\\)(\\\\)*'""").find(call)!!.range.last
        // The literal must end just before "','true')", so the apostrophe in the nick did not cut
        // it short.
        assertEquals("','true')", call.substring(end))
        // After unescaping, the payload parses whole with the nick intact.
        assertEquals("Let's talk", JSONObject(BridgeReply.unescape(call.substring(0, end))).getString("nick"))
    }

    @Test
    fun closeWinAllAndGoMainAppCloseEverySubWindowOnTheWayBack() {
        run.start()
        // closeWinAll from the second of two sub windows: both close, the main page gets the handler.
        val first = openWin(run.server.url() + "a.html")
        val second = openWin(run.server.url() + "b.html")
        // closeWinAll is sent from the second window, the one in front.
        page.send("closeWinAll", withCallback = false) { put("handler", handler("allClosed", "done")) }
        assertTrue(second.isFinishing)
        // Only the window in front finishes at once; the first closes when the back step reaches
        // it.
        assertFalse(first.isFinishing)
        page.clear()
        // Back lands on the first sub window, which closes on the way, so the main window comes up
        // and hears allClosed.
        screens.back()
        assertTrue(first.isFinishing)
        assertTrue(screens.top() === run.main.get())
        page.await("allClosed")

        // goMainApp stores the URL; once the window in front closes, the rest close and the main page loads it.
        val third = openWin(run.server.url() + "c.html")
        val fourth = openWin(run.server.url() + "d.html")
        val target = run.server.url() + "mypage/index.html"
        // goMainApp only records the URL; no window closes yet.
        page.send("goMainApp", JSONObject().put("url", target), withCallback = false)
        assertFalse(fourth.isFinishing)
        page.send("closeWin", withCallback = false)
        assertTrue(fourth.isFinishing)
        page.clear()
        // The third window closes on its way back as with closeWinAll, and the main page then
        // loads the recorded URL.
        screens.back()
        assertTrue(third.isFinishing)
        assertTrue(screens.top() === run.main.get())
        page.await(target)
    }

    @Test
    fun appPopAndSocialWinNameTheWindowAndAPopupClosesOnAnOutsideTap() {
        run.start()
        // appPop of the 1:1 chat page opens the one-chat window, which the page can ask about.
        AppConfig.setAppHost(run.app, run.server.url(), run.server.url(), run.server.url() + "photo/", run.server.url())
        page.send("appPop", JSONObject().put("url", run.server.url() + "cont/onechat/index.html"), withCallback = false)
        val chat = screens.follow(SubActivity::class.java)
        // The one-chat path gets the one-chat window name in the intent's name extra.
        assertEquals(AppConfig.ACTIVITY_NAME_ONECHAT, chat.intent.getStringExtra("name"))
        page.loaded()
        val id = page.send("isOneChat")
        // isOneChat answers "1" while that window is open.
        assertEquals("1", pageMessage(page.await(id)).getString("responseData"))
        // a photo page opened by appPop is the "photo" window; socialWin's window is "social" whatever the page names
        page.send("appPop", JSONObject().put("url", run.server.url() + "photo/view.html"), withCallback = false)
        assertEquals("photo", screens.follow(SubActivity::class.java).intent.getStringExtra("name"))
        page.send("socialWin", JSONObject().put("url", run.server.url() + "login/naver.html").put("name", "x"), withCallback = false)
        // socialWin ignores the page's name "x".
        assertEquals("social", screens.follow(SubActivity::class.java).intent.getStringExtra("name"))

        // the popup look (callWebViewActivityInChat): a tap outside the page closes a popup, not a full window
        screens.top().let { it as SubActivity }.callWebViewActivityInChat(run.server.url() + "pop.html", "pop", false, true,
            JSONObject().put("url", "pop.html").put("width", 300).put("height", 400))
        // Opened with true and a width and height object, this window takes the popup look; the
        // later call with false and null does not.
        val popup = screens.follow(SubActivity::class.java)
        // R.id.root is the area around the page; a click there closes a popup.
        popup.findViewById<View>(R.id.root).performClick()
        assertTrue(popup.isFinishing)
        screens.back()
        screens.top().let { it as SubActivity }.callWebViewActivityInChat(run.server.url() + "full.html", "full", false, false, null)
        val full = screens.follow(SubActivity::class.java)
        full.findViewById<View>(R.id.root).performClick()
        // The same click on a full window leaves it open.
        assertFalse(full.isFinishing)
    }
}
