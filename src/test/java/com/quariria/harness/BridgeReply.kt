/*
 * Turns an app-to-page script URL back into the JSON the page receives. message() cuts out the
 * text between the first (' and the last '), unescape() undoes the backslash escapes, and
 * Page.answer waits for the URL carrying a callbackId and returns its responseData.
 */
package com.quariria.harness

import org.json.JSONObject

/**
 * Reads the bridge's answers to the page: `javascript:WebViewJavascriptBridge._handleMessageFromNative('<json>');`
 * carries {responseData, responseId} (an answer to a callbackId) or {data, handlerName, callbackId}, as a
 * single-quoted script string.
 */
object BridgeReply {
    /** The JSON object a `_handleMessageFromNative('...')` call hands the page. */
    fun message(call: String): JSONObject {
        val start = call.indexOf("('")
        // The last ') is used, so a ') inside the payload does not end it early.
        val end = call.lastIndexOf("')")
        require(start >= 0 && end > start) { "not a bridge answer: $call" }
        return JSONObject(unescape(call.substring(start + 2, end)))
    }

    /** What the page's script sees of a single-quoted string literal. */
    fun unescape(s: String): String {
        val out = StringBuilder()
        var i = 0
        while (i < s.length) {
            val c = s[i]
            // A lone backslash at the very end is kept as it is.
            if (c != '\\' || i + 1 >= s.length) {
                out.append(c); i++; continue
            }
            val n = s[i + 1]
            when (n) {
                'n' -> out.append('\n')
                't' -> out.append('\t')
                'r' -> out.append('\r')
                'b' -> out.append('\b')
                'u' -> { out.append(s.substring(i + 2, i + 6).toInt(16).toChar()); i += 4 }
                else -> out.append(n)
            }
            i += 2
        }
        return out.toString()
    }
}

/** The responseData the app answered to the page's message [callbackId], waiting up to [seconds]. */
fun Page.answer(callbackId: String, seconds: Long = 10): String =
    BridgeReply.message(await(callbackId, seconds)).getString("responseData")
