/*
 * Acts as the web page in tests. send() wraps a command as the bridge's callApp message and feeds
 * it through the web view client's URL handler. loaded() replays a page load to the clients.
 * await() scans every URL the app has loaded, as recorded by PageWebViewShadow. The activity is
 * looked up anew on each call, so one Page follows whichever activity its lambda returns.
 * waitUntil and idle drive the main looper for all of this.
 */
package com.quariria.harness

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import com.quariria.ui.webview.BaseWebView
import org.json.JSONArray
import org.json.JSONObject
import org.robolectric.Shadows.shadowOf
import java.net.URLEncoder

/**
 * Plays the web page's part: no page script runs under Robolectric, so messages are handed to the web view's
 * client as the bridge script does (`yy://` then `yy://return/_fetchQueue/<urlencoded JSON array>`), and what
 * the app sends back to the page is read from the URLs it loads.
 */
class Page(private val activity: () -> Activity) {
    /**
     * Together with the current time, this counter keeps the callback ids of one Page distinct.
     */
    private var seq = 0

    val webView: BaseWebView
        get() = find(activity().window.decorView) ?: error("no web view on ${activity()}")

    /** The page's message {cmd, data}; returns the callbackId sent along. */
    fun send(cmd: String, data: JSONObject = JSONObject(), withCallback: Boolean = true, extra: JSONObject.() -> Unit = {}): String {
        // With withCallback false the id is empty and no callbackId key is sent, so the app gets
        // nothing to answer to.
        val callbackId = if (withCallback) "cb_${++seq}_${System.currentTimeMillis()}" else ""
        // extra can add keys to the payload beside cmd and data.
        val payload = JSONObject().put("cmd", cmd).put("data", data).apply(extra)
        val message = JSONObject().put("handlerName", "callApp").put("data", payload)
        if (withCallback) message.put("callbackId", callbackId)
        val view = webView
        val client = shadowOf(view).webViewClient
        // The first URL announces that messages are queued, and the second carries the queue
        // itself, in the bridge's two-step order.
        client.shouldOverrideUrlLoading(view, "yy://__QUEUE_MESSAGE__/")
        // URLEncoder writes a space as +, which percent-decoding leaves as +, so it is rewritten
        // as %20, which decodes back to a space.
        val queue = URLEncoder.encode(JSONArray().put(message).toString(), "UTF-8").replace("+", "%20")
        client.shouldOverrideUrlLoading(view, "yy://return/_fetchQueue/$queue")
        // Runs whatever the app posted in reply before the id is returned.
        idle()
        return callbackId
    }

    /** The host's part of a page load: the web view's clients hear that the last http(s) URL has loaded. */
    fun loaded() {
        val view = webView
        // Only http(s) URLs count, so javascript: calls made since the last real load are skipped;
        // if no such URL exists, nothing is reported.
        val url = calls.lastOrNull { it.startsWith("http") } ?: return
        val shadow = shadowOf(view)
        // Reports started, then 100% progress, then finished, the order a real load reports in; a
        // null client is skipped.
        shadow.webViewClient?.onPageStarted(view, url, null)
        shadow.webChromeClient?.onProgressChanged(view, 100)
        shadow.webViewClient?.onPageFinished(view, url)
        idle()
    }

    /** Everything the app has loaded into its web views, oldest first. */
    val calls: List<String> get() = synchronized(PageWebViewShadow.loaded) { PageWebViewShadow.loaded.toList() }

    /**
     * Empties the record shared by every Page, not just this one.
     */
    fun clear() = PageWebViewShadow.loaded.clear()

    /** The first loaded URL containing [text], waiting for it up to [seconds]. */
    fun await(text: String, seconds: Long = 10): String {
        var found: String? = null
        // The oldest match wins, so an earlier URL containing the same text hides later ones
        // unless clear() runs in between.
        waitUntil(seconds) { found = calls.firstOrNull { it.contains(text) }; found != null }
        return found ?: error("page never got \"$text\"; it got:\n" + calls.joinToString("\n").take(4000))
    }

    companion object {
        inline fun <reified T : View> find(v: View): T? = find(v, T::class.java)

        fun <T : View> find(v: View, type: Class<T>): T? {
            // Searches depth first, a parent before its children, so the first match in view order
            // is returned.
            if (type.isInstance(v)) return type.cast(v)
            if (v is ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i), type)?.let { return it }
            return null
        }

        fun idle() = shadowOf(Looper.getMainLooper()).idle()

        /** Runs the main looper (and lets background threads post to it) until [done] or the time is up. */
        fun waitUntil(seconds: Long = 10, done: () -> Boolean): Boolean {
            val end = System.currentTimeMillis() + seconds * 1000
            while (System.currentTimeMillis() < end) {
                idle()
                if (done()) return true
                // Moves the looper clock on 50 ms so delayed posts come due, and the real sleep
                // gives background threads time to post.
                shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))
                Thread.sleep(20)
            }
            // Runs once more after the deadline and checks again, so a condition met in that final
            // pass still counts.
            idle()
            return done()
        }
    }
}
