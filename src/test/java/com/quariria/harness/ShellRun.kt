/*
 * Adds three tools to AppRun. launch() starts with a chosen intent and can skip the page load.
 * Screens keeps the back stack of the activities the app starts and moves their lifecycles as the
 * system would. pageMessage rebuilds an app message as the page's JavaScript reads it and fails
 * the test wherever that reading would fail, with percentDecode as its first step. Screens.follow
 * is called once for each started activity, and back() after the activities on top have finished.
 */
package com.quariria.harness

import android.app.Activity
import android.content.Intent
import com.quariria.ui.main.MainActivity
import com.quariria.ui.webview.BaseWebView
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.io.ByteArrayOutputStream

/**
 * The shell part's additions to [AppRun]: MainActivity launched with the intent a notification or the launcher
 * hands it (cold start with extras), optionally without the host's "page finished" so a test can time it.
 */
fun AppRun.launch(intent: Intent? = null, load: Boolean = true): MainActivity {
    // Sets AppRun's main, so AppRun.top() and close() then act on this launch.
    main = if (intent == null) Robolectric.buildActivity(MainActivity::class.java).setup()
    else Robolectric.buildActivity(MainActivity::class.java, intent).setup()
    check(Page.waitUntil(30) { Page.find<BaseWebView>(main.get().window.decorView) != null }) { "main web view never came up" }
    // With load false the test calls page.loaded() itself at the moment the page should count as
    // finished.
    if (load) page.loaded()
    return main.get()
}

/**
 * The task's activities as the system keeps them: MainActivity at the bottom, each activity the app starts goes on
 * top (the one below is paused and stopped), and [back] lets the finished ones on top go and brings the one below
 * to the front again (restart, resume), as returning from a window does. [page] is the page of the one in front.
 */
class Screens(private val run: AppRun) {
    /**
     * Activities above MainActivity, oldest first; MainActivity itself is run.main and is never in
     * this list.
     */
    private val stack = mutableListOf<ActivityController<out Activity>>()
    /**
     * Separate from run.page: this Page follows the top of this stack, not AppRun's started list.
     */
    val page = Page { top() }

    fun top(): Activity = (stack.lastOrNull() ?: run.main).get()

    fun <T : Activity> follow(type: Class<T>): T {
        val below = stack.lastOrNull() ?: run.main
        // Polls the application's queue first, then the queue of the activity currently on top.
        val intent = shadowOf(run.app).nextStartedActivity ?: shadowOf(below.get()).nextStartedActivity
            ?: error("nothing was started")
        check(intent.component?.className == type.name) { "started ${intent.component} not $type" }
        // An activity below that is already finishing is left alone; otherwise it is paused and
        // stopped, as when another window covers it.
        if (!below.get().isFinishing) below.pause().stop()
        val c = Robolectric.buildActivity(type, intent).setup()
        stack.add(c)
        // Always runs the looper for 2 s, so the new activity's startup work settles before it is
        // returned.
        Page.waitUntil(2) { false }
        return c.get()
    }

    /** Ends every window still open (a test's leftovers would go on hearing the app's events in the next test). */
    fun close() {
        // Newest first; MainActivity is left for AppRun.close().
        stack.asReversed().forEach { runCatching { it.pause().stop().destroy() } }
        stack.clear()
    }

    fun back() {
        while (true) {
            // While the top is finishing, destroy it, pop it, and restart and resume the one
            // below. The loop stops at the first activity that is not finishing, and returns if
            // MainActivity itself is finishing.
            val c = stack.lastOrNull() ?: run.main
            if (!c.get().isFinishing) break
            if (c === run.main) return
            c.pause().stop().destroy()
            // With stack A, B and both finished, B goes and A restarts; on the next pass A goes
            // and MainActivity restarts and resumes.
            stack.removeAt(stack.size - 1)
            (stack.lastOrNull() ?: run.main).restart().resume()
            Page.waitUntil(2) { false }
        }
    }
}

/**
 * What the page's engine makes of an app message `javascript:WebViewJavascriptBridge._handleMessageFromNative('…');`:
 * the javascript: URL's body is percent-decoded (valid %XX sequences, as UTF-8), the single-quoted literal is read
 * as JavaScript reads it (a bare quote ends it, a line break inside it is a syntax error), and the bridge script's
 * JSON.parse takes the result (which refuses raw control characters inside strings).
 */
fun pageMessage(url: String): JSONObject {
    val prefix = "javascript:WebViewJavascriptBridge._handleMessageFromNative('"
    // The URL is percent-decoded before the literal is read, as a javascript: URL's body is
    // decoded before it runs.
    val src = percentDecode(url)
    assertTrue(src, src.startsWith(prefix))
    val literal = StringBuilder()
    var i = prefix.length
    // Reads up to the first unescaped quote; an escaped \' is consumed by the escape branch below
    // and does not end the literal.
    while (i < src.length && src[i] != '\'') {
        val c = src[i++]
        assertFalse("line break inside the string literal: $src", c == '\n' || c == '\r')
        if (c != '\\') {
            literal.append(c)
            continue
        }
        when (val e = src[i++]) {
            'n' -> literal.append('\n')
            't' -> literal.append('\t')
            'r' -> literal.append('\r')
            'b' -> literal.append('\b')
            'f' -> literal.append('\u000c')
            'v' -> literal.append('\u000b')
            '0' -> literal.append('\u0000')
            'u' -> { literal.append(src.substring(i, i + 4).toInt(16).toChar()); i += 4 }
            'x' -> { literal.append(src.substring(i, i + 2).toInt(16).toChar()); i += 2 }
            else -> literal.append(e)
        }
    }
    // Anything other than '); after the closing quote means the literal ended early, for example
    // on an unescaped quote in the payload.
    assertEquals("the string literal must end the call: $src", "');", src.substring(i))
    val json = literal.toString()
    // JSON.parse rejects characters below a space inside strings, so an escape that decoded to
    // one, such as \n, fails here.
    assertFalse("raw control character in the JSON text: $json", json.any { it < ' ' })
    return JSONObject(json)
}

/**
 * Decodes each valid %XX to a byte and reads the whole result as UTF-8; a % that is not followed
 * by hex digits stays as it is. For example, %C3%A9 becomes é from its two bytes.
 */
private fun percentDecode(s: String): String {
    val out = ByteArrayOutputStream()
    val plain = StringBuilder()
    var i = 0
    while (i < s.length) {
        val hex = if (s[i] == '%' && i + 2 < s.length) s.substring(i + 1, i + 3) else ""
        if (hex.length == 2 && hex.all { it in '0'..'9' || it in 'a'..'f' || it in 'A'..'F' }) {
            // Pending plain text is written out as UTF-8 first, so the bytes stay in their
            // original order.
            out.write(plain.toString().toByteArray(Charsets.UTF_8)).also { plain.clear() }
            out.write(hex.toInt(16))
            i += 3
        } else {
            plain.append(s[i++])
        }
    }
    out.write(plain.toString().toByteArray(Charsets.UTF_8))
    return out.toString(Charsets.UTF_8)
}
