/*
 * Checks which intents the app asks Android to start for the page's link and share commands and
 * for URLs its web view client takes over. Robolectric only records starts, so started reads that
 * record and drains it after each step, and install adds a fake app to the package manager so both
 * sides of an installed-or-not choice can be seen. The last part opens a payment window and checks
 * how its cancel and exit pages close it and what the main page then hears.
 */
package com.quariria.ui.webview

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import com.quariria.harness.AppRun
import com.quariria.harness.Page
import com.quariria.ui.sub.SubActivity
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

/** Links and share: the page's link commands and the URL overrides start other apps' screens. */
@RunWith(RobolectricTestRunner::class)
class LinksAndShareTest {
    private val run = AppRun()

    @After fun close() = run.close()

    /** The activity the app asked for last (Robolectric records it and runs nothing), or null. */
    private fun started(): Intent? = shadowOf(run.app).nextStartedActivity.also { while (shadowOf(run.app).nextStartedActivity != null) Unit }

    /**
     * kv alternates keys and values; an odd count fails on the last index.
     */
    private fun send(cmd: String, vararg kv: String): Intent? {
        val data = JSONObject()
        for (i in kv.indices step 2) data.put(kv[i], kv[i + 1])
        run.page.send(cmd, data)
        return started()
    }

    /** The page's web view client is asked whether it takes over a navigation to [url]. */
    private fun navigate(url: String): Boolean {
        val view = run.page.webView
        // true means the app handled the URL instead of letting the web view load it; idle first
        // lets any start it triggers happen.
        return shadowOf(view).webViewClient.shouldOverrideUrlLoading(view, url).also { Page.idle() }
    }

    private fun install(pkg: String) {
        val pm = shadowOf(run.app.packageManager)
        // The package gets a launcher activity and a text/plain ACTION_SEND filter, so both a
        // launch and a text share resolve to it.
        val launcher = ComponentName(pkg, "$pkg.Main")
        pm.addActivityIfNotPresent(launcher)
        pm.addIntentFilterForActivity(launcher, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
        pm.addIntentFilterForActivity(launcher, IntentFilter(Intent.ACTION_SEND).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataType("text/plain") })
    }

    @Test
    fun linkAndShareCommandsStartTheirScreens() {
        run.start()
        // Drains the starts made while launching, before the commands.
        started()

        val browser = send("browserOpen", "url", "example.org/notice")!!
        assertEquals(Intent.ACTION_VIEW, browser.action)
        // A URL without a scheme gets https added.
        assertEquals("https://example.org/notice", browser.dataString)

        val dial = send("phoneCall", "phoneNumber", "01012345678")!!
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:01012345678", dial.dataString)

        // A package name becomes its store page.
        assertEquals("market://details?id=com.example.game", send("enddingAppLink", "appLink", "com.example.game")!!.dataString)

        // KakaoTalk isn't installed here: its store page
        assertEquals("market://details?id=com.kakao.talk", send("kakaoLink", "msg", "invite", "url", "http://x.example/i")!!.dataString)

        // shareDialog wraps an ACTION_SEND in a chooser, with msg and url joined by a newline as
        // its text.
        val chooser = send("shareDialog", "msg", "invite", "url", "http://x.example/i")!!
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION") val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        assertEquals("invite\nhttp://x.example/i", share.getStringExtra(Intent.EXTRA_TEXT))

        val sms = send("smsLink", "phone", "0101234", "msg", "hello")!!
        assertEquals(Intent.ACTION_SENDTO, sms.action)
        assertEquals("smsto:0101234", sms.dataString)
        // The number goes in an smsto: URI and the message in the sms_body extra.
        assertEquals("hello", sms.getStringExtra("sms_body"))
    }

    @Test
    fun urlOverridesOpenAppsOrTheStoreAndCloseTheWindow() {
        run.start()
        started()
        // an app link: the store page while the app is missing, the app itself once installed
        val link = "intent://scan/#Intent;scheme=zxing;package=com.example.scanner;end"
        assertTrue(navigate(link))
        assertEquals("market://details?id=com.example.scanner", started()!!.dataString)
        install("com.example.scanner")
        assertTrue(navigate(link))
        started()!!.let {
            assertEquals("com.example.scanner", it.`package`)
            // Once installed, the intent URI is parsed: the zxing scheme and scan path form the
            // data, the package is kept and the intent is browsable.
            assertEquals("zxing://scan/", it.dataString)
            assertTrue(it.hasCategory(Intent.CATEGORY_BROWSABLE))
        }
        // KakaoTalk installed: the share goes to it
        install("com.kakao.talk")
        // With that package installed, kakaoLink shares the text straight to it instead of opening
        // the store.
        send("kakaoLink", "msg", "invite")!!.let {
            assertEquals(Intent.ACTION_SEND, it.action)
            assertEquals("com.kakao.talk", it.`package`)
            assertEquals("invite", it.getStringExtra(Intent.EXTRA_TEXT))
        }
        // Each of these schemes is passed to another app with the URL unchanged, and the override
        // returns true.
        for (url in listOf("tel:0212345678", "mailto:help@x.example", "sms:0101234", "market://details?id=com.example.game")) {
            assertTrue(url, navigate(url))
            assertEquals(url, started()!!.dataString)
        }
        // the site's own pages stay in the web view
        assertFalse(navigate(run.server.url() + "notice.html"))
        // The site's own host returns false and starts nothing.
        assertNull(started())

        // a payment window: cancel.html closes it, exit.html closes it and tells the main page $.exitCall()
        run.page.send("openWin", JSONObject().put("url", run.server.url() + "pay.html").put("name", "pay"))
        // run.follow starts the recorded SubActivity so the payment window is on top.
        val pay = run.follow(SubActivity::class.java)
        run.page.clear()
        // etc/cancel.html inside the payment window finishes it.
        assertTrue(navigate(run.server.url() + "etc/cancel.html"))
        assertTrue(pay.isFinishing)
        // Pausing and resuming the main window runs its return handling, so a pending exitCall
        // would be sent here.
        run.main.pause().resume()
        Page.waitUntil(2) { false }
        // After a cancel the main page hears nothing.
        assertTrue(run.page.calls.none { it.contains("exitCall") })

        run.page.send("openWin", JSONObject().put("url", run.server.url() + "pay.html").put("name", "pay"))
        val pay2 = run.follow(SubActivity::class.java)
        assertTrue(navigate(run.server.url() + "etc/exit.html"))
        assertTrue(pay2.isFinishing)
        run.main.pause().resume()
        // After exit.html the main page gets $.exitCall() once it resumes.
        run.page.await("javascript:\$.exitCall();")
    }
}
