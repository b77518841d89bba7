/*
 * Exercises the commands a page sends the app about the session and the device: push token, host
 * switch, auto login, screen capture and orientation, notification status, badge count, foreground
 * state and finish. Each test starts an AppRun and sends commands through run.page. It then checks
 * the effect on the run's server, AppConfig, preferences, cookies, the window or Robolectric's
 * shadows. signIn writes the login cookie the app reads, and newPushToken hands a token to
 * PushMessagingService.
 */
package com.quariria.ui.webview

import android.app.Activity
import android.app.NotificationManager
import android.content.ComponentName
import android.content.Context
import android.content.IntentFilter
import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.os.Process
import android.provider.Settings
import android.view.View
import android.view.WindowManager
import android.webkit.CookieManager
import com.quariria.data.token.TokenHelper
import com.quariria.harness.AppRun
import com.quariria.harness.Page
import com.quariria.harness.answer
import com.quariria.service.notification.PushMessagingService
import com.quariria.util.AppConfig
import com.quariria.util.PreferenceManager
import com.zenbeno.library.multiimagechooser.MultiImageSelectorActivity3
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowProcess
import standin.AppServer
import java.io.File

/** The page's session commands. */
@RunWith(RobolectricTestRunner::class)
class SessionCommandsTest {
    private val run = AppRun()
    /**
     * Set only in the changeRoot test, to give the app a second server to move to; close stops it
     * when it was set.
     */
    private var other: AppServer? = null

    @After fun close() {
        // m_timer may be null; when it is set it is disposed, so it does not keep running after
        // the test.
        TokenHelper.m_timer?.dispose()
        other?.stop()
        run.close()
    }

    /**
     * The member counts as signed in once the cookie host carries the server's cookie for memNo.
     */
    private fun signIn(memNo: Int) = CookieManager.getInstance().setCookie(AppConfig.URL_COOKIE_HOST, run.server.cookie(memNo))

    /**
     * Builds and creates the push service under Robolectric and passes it a new token through
     * onNewToken.
     */
    private fun newPushToken(token: String) = Robolectric.buildService(PushMessagingService::class.java).create().get().onNewToken(token)

    @Test
    fun setDeviceTokenSendsThePushTokenOfTheSignedInMember() {
        run.start()
        newPushToken("push-token-7")
        run.page.send("setDeviceToken")
        // the app polls the web login's cookie until the member has signed in
        Page.waitUntil(3) { false }
        // That wait never succeeds and only lets 3 pass; no token row may reach the server while
        // no one is signed in.
        assertTrue(run.server.deviceTokens().isEmpty())
        signIn(7)

        assertTrue(Page.waitUntil(10) { run.server.deviceTokens().isNotEmpty() })
        // Exactly one row, although the app kept polling. It carries the member, the token, the
        // device id and appNotiStatus "1".
        val row = run.server.deviceTokens().single()
        assertEquals("7", row["memNo"])
        assertEquals("push-token-7", row["smtpToken"])
        assertEquals(AppConfig.DEVICE_ID, row["smtpId"])
        assertEquals("1", row["appNotiStatus"])
    }

    @Test
    fun changeRootMovesTheWebAndApiHostsAndTheyAreKept() {
        run.start()
        other = AppServer().apply { start() }
        val host = other!!.url()
        // The URL is sent without its trailing slash, yet both configs and the saved preference
        // must equal host, slash included.
        run.page.send("changeRoot", JSONObject().put("url", host.removeSuffix("/")))

        assertEquals(host, AppConfig.URL_WEB)
        assertEquals(host, AppConfig.URL_API)
        assertEquals(host, PreferenceManager.getInstance(run.app).getString(AppConfig.PREF_KEY_WEB_URL))
        // the REST calls follow: the device token now goes to the new host
        newPushToken("push-token-8")
        // Member 8 signs in on the new server, so the polling finds a cookie for that host.
        CookieManager.getInstance().setCookie(AppConfig.URL_COOKIE_HOST, other!!.cookie(8))
        run.page.send("setDeviceToken")
        assertTrue(Page.waitUntil(10) { other!!.deviceTokens().isNotEmpty() })
        // Nothing went to the first server.
        assertTrue(run.server.deviceTokens().isEmpty())
    }

    @Test
    fun setAutoLoginKeepsTheLoginAndAnEmptyOneSignsOut() {
        val main = run.start()
        signIn(3)
        run.page.send("setAutoLogin", JSONObject().put("autoLogin", "auto-3"))
        // The value is stored at once, and the login cookie is still there.
        assertEquals("auto-3", PreferenceManager.getInstance(run.app).getString(AppConfig.PREF_KEY_AUTOLOGIN))
        assertNotNull(CookieManager.getInstance().getCookie(AppConfig.URL_COOKIE_HOST))

        Page.waitUntil(2) { false } // the same command within a second is dropped
        run.page.send("setAutoLogin", JSONObject().put("autoLogin", ""))
        assertEquals("", PreferenceManager.getInstance(run.app).getString(AppConfig.PREF_KEY_AUTOLOGIN))
        // An empty autoLogin clears the preference at once and the login cookie later, hence the
        // wait.
        assertTrue(Page.waitUntil(5) { CookieManager.getInstance().getCookie(AppConfig.URL_COOKIE_HOST).isNullOrEmpty() })

        // the photo the page has the app upload next goes up as no member
        val photo = File(run.app.filesDir, "p.png")
        // An 8 by 8 PNG written to filesDir is the file the picker returns.
        photo.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        run.page.send("getPicture", JSONObject().put("memNo", "0").put("uploadType", "profile").put("uploadPath", run.server.url() + "upload/profile"))
        // The picker is driven by hand: the selection sets its result, which is then handed to the
        // main activity as the result of the picker's start.
        val picker = run.follow(MultiImageSelectorActivity3::class.java)
        picker.onSingleImageSelected(photo.path)
        shadowOf(main).receiveResult(picker.intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        assertTrue(Page.waitUntil(15) { run.server.uploads().isNotEmpty() })
        // The last request with files has no memNo: after sign-out the upload carries no member.
        assertNull(run.server.requests().last { it.files.isNotEmpty() }.memNo)
    }

    @Test
    fun captureAndOrientationCommandsSetTheWindow() {
        val main = run.start()
        run.page.send("setCapture1", JSONObject().put("value", "n"))
        // setCapture1 with "n" sets FLAG_SECURE on the window; setCapture2 with "y" clears it.
        assertTrue(main.window.attributes.flags and WindowManager.LayoutParams.FLAG_SECURE != 0)
        run.page.send("setCapture2", JSONObject().put("value", "y"))
        assertEquals(0, main.window.attributes.flags and WindowManager.LayoutParams.FLAG_SECURE)

        // a full-screen video of the page then takes the orientation the page asked for
        run.page.send("setChangeOrientation", JSONObject().put("toState", "landscape"))
        // onShowCustomView is called on the web view's chrome client as for a full-screen video,
        // and idle lets the requested orientation be applied.
        shadowOf(run.page.webView).webChromeClient!!.onShowCustomView(View(main), null)
        Page.idle()
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, main.requestedOrientation)
    }

    @Test
    fun notificationStatusIsAnsweredAndRereadAfterTheSettingsScreen() {
        val main = run.start()
        // The status is answered "1" while notifications are enabled.
        assertEquals("1", run.page.answer(run.page.send("getAppNotiStatus")))

        // The answer to openAppNotiSetting waits for the settings screen to return. Notifications
        // are turned off meanwhile, and even a cancelled result makes the app read the status
        // again and answer "0".
        val id = run.page.send("openAppNotiSetting")
        val settings = shadowOf(main).nextStartedActivityForResult
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, settings.intent.action)
        shadowOf(run.app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).setNotificationsEnabled(false)
        shadowOf(main).receiveResult(settings.intent, Activity.RESULT_CANCELED, null)
        assertEquals("0", run.page.answer(id))
    }

    @Test
    fun badgeForegroundAndFinish() {
        val main = run.start()
        // a launcher that shows badges
        val launcher = ComponentName("com.example.launcher", "com.example.launcher.BadgeReceiver")
        shadowOf(run.app.packageManager).addReceiverIfNotPresent(launcher)
        shadowOf(run.app.packageManager).addIntentFilterForReceiver(launcher, IntentFilter("android.intent.action.BADGE_COUNT_UPDATE"))
        run.page.send("setAppNoreadCnt", JSONObject().put("noreadCnt", 4))
        val badge = shadowOf(run.app).broadcastIntents.last { it.action == "android.intent.action.BADGE_COUNT_UPDATE" }
        // badge_count carries the unread count, 4; -1 would mean the extra is missing.
        assertEquals(4, badge.getIntExtra("badge_count", -1))

        // Answered "y" while the main activity is up.
        assertEquals("y", run.page.answer(run.page.send("isAppForground")))

        run.page.send("finish")
        assertTrue(main.isFinishing)
        // finish also kills the app's own process, and clearing that record afterwards keeps it
        // out of later checks.
        assertTrue(ShadowProcess.wasKilled(Process.myPid()))
        ShadowProcess.clearKilledProcesses()
    }
}
