package com.quariria.ui.webview

import android.os.Looper
import android.webkit.JsResult
import com.quariria.data.model.BridgeData
import com.quariria.harness.AppRun
import com.quariria.harness.Page
import com.quariria.harness.pageMessage
import com.quariria.util.AppConfig
import com.quariria.util.HistoryUtil
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.net.URLEncoder
import java.time.Duration

/** The bridge mechanics the page's commands rest on: the page's message queue, the app's replies, the back key. */
@RunWith(RobolectricTestRunner::class)
class BridgeMechanicsTest {
    private val run = AppRun()

    @After fun close() = run.close()

    /**
     * A callApp entry: the command and its data sit under data, and callbackId names the reply.
     */
    private fun message(cmd: String, callbackId: String, data: Any = JSONObject()) = JSONObject()
        .put("handlerName", "callApp").put("callbackId", callbackId).put("data", JSONObject().put("cmd", cmd).put("data", data))

    /** The page's queue as the bridge script hands it over after its "yy://" signal. */
    private fun sendQueue(queue: String) {
        val view = run.page.webView
        val client = shadowOf(view).webViewClient
        // First the signal that a queue is waiting, then the queue as the fetch result, in the
        // order the bridge script sends them.
        client.shouldOverrideUrlLoading(view, "yy://__QUEUE_MESSAGE__/")
        // URLEncoder writes spaces as +, which a URL path does not decode back to a space, so they
        // become %20.
        client.shouldOverrideUrlLoading(view, "yy://return/_fetchQueue/" + URLEncoder.encode(queue, "UTF-8").replace("+", "%20"))
        // Runs the looper so the commands are handled before the test reads replies.
        Page.idle()
    }

    private fun answered(callbackId: String) = run.page.calls.any { it.contains(callbackId) }

    @Test
    fun theSameCommandWithinOneSecondIsDroppedAndOthersAreAnswered() {
        run.start()
        // a double tap: the same command twice in one queue, then another command, then the first again
        sendQueue(JSONArray().put(message("getToken", "cb_a")).put(message("getToken", "cb_b"))
            .put(message("isOneChat", "cb_c")).put(message("getToken", "cb_d")).toString())
        // cb_d is last in the queue, so once it is answered every earlier entry has been handled.
        run.page.await("cb_d")
        assertTrue(answered("cb_a"))
        // cb_b repeats getToken straight after cb_a and is dropped; cb_d repeats it after another
        // command and was answered, as the await showed.
        assertFalse(answered("cb_b"))
        assertTrue(answered("cb_c"))
        // a second later the same command is taken again
        Thread.sleep(1100)
        // Both real time and the looper's clock move past a second.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100))
        sendQueue(JSONArray().put(message("getToken", "cb_e")).put(message("getToken", "cb_f")).toString())
        run.page.await("cb_e")
        Page.waitUntil(1) { false }
        // cb_e is taken after the pause, while cb_f, its immediate repeat, is dropped again.
        assertFalse(answered("cb_f"))
    }

    @Test
    fun unknownCommandsGetFailCmdAndMalformedMessagesAreSkipped() {
        run.start()
        run.page.send("noSuchCommand")
        // An unknown command is answered by window.failCmd with the command name, not through its
        // callback.
        assertEquals("javascript:window.failCmd({\"cmd\":\"noSuchCommand\"})", run.page.await("failCmd"))
        // a message whose payload isn't an object, one without a command, one whose data has the wrong shape:
        // nothing is run and nothing answered, and the next message is served
        run.page.clear()
        // Three malformed entries: data as a plain string, data with no cmd, and openWin whose
        // data is not an object.
        sendQueue(JSONArray().put(JSONObject().put("handlerName", "callApp").put("callbackId", "cb_x").put("data", "getToken"))
            .put(JSONObject().put("handlerName", "callApp").put("callbackId", "cb_y").put("data", JSONObject().put("data", JSONObject())))
            .put(message("openWin", "cb_z", "not an object")).toString())
        // No activity was started, so openWin did not run.
        assertEquals(null, shadowOf(run.app).nextStartedActivity)
        // A valid command after them is still served, so bad entries do not stop the queue.
        val id = run.page.send("getToken")
        run.page.await(id)
        assertFalse(run.page.calls.any { it.contains("cb_x") || it.contains("cb_y") || it.contains("cb_z") || it.contains("failCmd") })
    }

    @Test
    fun repliesReachThePageIntactWhateverTheyHold() {
        val main = run.start()
        // Quotes, backslashes, control characters, percent sequences, Hangul and emoji, markup,
        // JSON text and the Unicode line and paragraph separators.
        val texts = listOf("it's", "say \"hi\"", "back\\slash \\n", "line1\nline2\ttab\r", "100% 50%41 %zz", "한글 😀",
            "</script><b>", "{\"k\":[1,\"v\"]}", "\u2028\u2029")
        // The main window holds exactly one WebViewFragment; single fails otherwise.
        val fragment = main.supportFragmentManager.fragments.filterIsInstance<WebViewFragment>().single()
        for (text in texts) {
            run.page.clear()
            // A callbackId with an empty third field makes a reply: the text comes back as
            // responseData under responseId.
            fragment.callBridge(BridgeData(text, "cb_rsp", "", false)) // the answer to a page's request
            val reply = pageMessage(run.page.await("cb_rsp"))
            assertEquals(text, reply.getString("responseData"))
            assertEquals("cb_rsp", reply.getString("responseId"))

            run.page.clear()
            // An empty callbackId with "7" in the third field makes an app-to-page call:
            // NativeCallJS with the text as data and 7 as its callbackId.
            fragment.callBridge(BridgeData(text, "", "7", false)) // a call the app makes into the page
            val call = pageMessage(run.page.await("NativeCallJS"))
            assertEquals(text, call.getString("data"))
            assertEquals("NativeCallJS", call.getString("handlerName"))
            assertEquals("7", call.getString("callbackId"))
        }
    }

    @Test
    fun aConfirmLeftWithTheBackKeyAnswersThePageCancel() {
        run.start()
        val view = run.page.webView
        // the page's confirm(): the web view waits for the app's answer
        val result = JsResult {}
        // The web view waits on result until the app confirms or cancels; the shadow records
        // which.
        shadowOf(view).webChromeClient.onJsConfirm(view, AppConfig.URL_WEB, "나갈까요?", result)
        // Back on the app's confirm dialog must answer cancel.
        ShadowDialog.getLatestDialog().onBackPressed()
        Page.idle()
        assertTrue(shadowOf(result).wasCancelled())
    }

    @Test
    fun backKeyTakesThePagesOwnFunctionThenHistoryThenTheExitEvent() {
        // The server's history list holds one entry; the wait below confirms HistoryUtil took it
        // in.
        run.server.setHistoryList("chat/exit")
        val main = run.start()
        assertTrue(Page.waitUntil(10) { HistoryUtil.historyNativeFinishList == listOf("chat/exit") })
        val web = shadowOf(run.page.webView)
        val home = AppConfig.URL_WEB

        // the page's own back function for its layer page comes first, even with history
        run.page.send("setGobackFunc", JSONObject().put("query", "chat/list").put("funcName", "closeLayer"), withCallback = false)
        // Two history entries so the web view could go back, showing the page's own function still
        // comes first.
        web.pushEntryToHistory(home)
        web.pushEntryToHistory(home + "chat/list.html")
        // The current URL contains chat/list, the query registered with setGobackFunc, so back
        // calls closeLayer() and goBack is never invoked.
        main.onBackPressed()
        run.page.await("javascript:closeLayer()")
        assertEquals(0, web.goBackInvocations)

        // another page with history: the web view goes back
        web.pushEntryToHistory(home + "chat/room.html")
        main.onBackPressed()
        // chat/room matches no registered query, so back falls to the web view's history.
        assertTrue(Page.waitUntil(5) { web.goBackInvocations == 1 })
        assertEquals(home + "chat/list.html", run.page.webView.url)

        // the main page of the main window: the page hears the exit event and decides
        run.page.webView.goBack()
        assertEquals(home, run.page.webView.url)
        main.onBackPressed()
        val exit = run.page.await("appExitEvent")
        // On the main page with no history the app only reports the key, with isMain true and
        // isCanGoback false, and stays open.
        assertEquals("javascript:$.appExitEvent({\"cmd\":\"backbutton\",\"isMain\":true,\"isCanGoback\":false})", exit)
        assertFalse(main.isFinishing)

        // a payment page closes natively, without asking the page
        web.pushEntryToHistory("https://pay.chatservice.example/app2/pay.html")
        // With no history the page would normally get the exit event; this payment URL makes the
        // app finish instead.
        web.setCanGoBack(false)
        run.page.clear()
        main.onBackPressed()
        // The activity finishes and no appExitEvent is sent.
        assertTrue(main.isFinishing)
        assertFalse(run.page.calls.any { it.contains("appExitEvent") })
    }
}
