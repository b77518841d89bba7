/*
 * Starts MainActivity as the launcher would, through AppRun, and checks two things: the web URL
 * comes from the test server's host settings, and a bridge call gets its reply. The page records
 * the calls it receives in order, and send then await pairs a request with its answer.
 */
package com.quariria.ui.main

import com.quariria.harness.AppRun
import com.quariria.harness.Page
import com.quariria.util.AppConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The start and the bridge round trip, from MainActivity as the launcher starts it. */
@RunWith(RobolectricTestRunner::class)
class MainActivityStartTest {
    private val run = AppRun()

    @After fun close() = run.close()

    @Test
    fun startLoadsTheWebUrlFromTheAppsHostSettings() {
        val main = run.start()
        // AppRun's host settings point the web URL at the test server.
        assertEquals(run.server.url(), AppConfig.URL_WEB)
        // The first call starting with http is the page load, and it must go to that server.
        assertEquals(run.server.url(), run.page.calls.first { it.startsWith("http") })
        assertTrue(Page.waitUntil(10) { !main.isFinishing })
    }

    @Test
    fun getTokenAnswersThePageWithVersionAndDeviceId() {
        run.start()
        val id = run.page.send("getToken")
        val reply = run.page.await(id)
        // Replies go back through the page bridge's native message handler.
        assertTrue(reply, reply.startsWith("javascript:WebViewJavascriptBridge._handleMessageFromNative("))
        // The reply data holds the app's version text followed by the "|" separator, ahead of the
        // device id.
        assertTrue(reply, reply.contains("2.6.419|"))
    }
}
