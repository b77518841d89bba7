/*
 * Drives MainActivity through AppRun under Robolectric to check three start-up rules: when the
 * splash layout hides, how the forgery check's outcome is logged to the test server and turned
 * into a ban dialog by Remote Config flags, and how notification extras reach the page. Each
 * forgery case first calls newProcess to reset the once-per-process check, then publish to set
 * Remote Config, then startAndReadLog to launch and read the newest server error log.
 * Sha1ListShadow replaces the genuine-signature array only while its companion entries is set, and
 * close clears it so later tests see the real resource.
 */
package com.quariria.ui.main

import android.content.Intent
import android.content.pm.Signature
import android.content.pm.SigningInfo
import android.content.res.Resources
import android.os.Looper
import android.os.Process
import android.os.SystemClock
import android.view.View
import android.widget.TextView
import com.quariria.R
import com.quariria.harness.AppRun
import com.quariria.harness.Page
import com.quariria.harness.launch
import com.quariria.service.notification.NotificationActivity
import com.quariria.ui.dialog.ConfirmDialog
import com.quariria.util.CipherHelper
import com.quariria.util.ForgeryPreventionUtil
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowBuild
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowProcess
import org.robolectric.shadows.ShadowResources
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.reflector.Direct
import org.robolectric.util.reflector.ForType
import org.robolectric.util.reflector.Reflector.reflector
import java.security.MessageDigest
import java.time.Duration

/** The start's rules: the splash, the forgery check after the first page, and the extras a notification hands on. */
@RunWith(RobolectricTestRunner::class)
class MainStartRulesTest {
    /**
     * One AppRun per test instance; it owns the launched activity, the fake page and the local
     * server, and close releases them.
     */
    private val run = AppRun()

    @After fun close() {
        // Reset before run.close because entries lives in a companion object shared by every
        // shadow instance, so a list installed by the root test would otherwise reach the next
        // test.
        Sha1ListShadow.entries = null
        run.close()
    }

    /**
     * True while the splash layout is visible; the splash test polls this to see when MainActivity
     * hides it.
     */
    private fun splashShown(main: MainActivity) = main.findViewById<View>(R.id.layout_splash).visibility == View.VISIBLE

    @Test
    fun splashHidesOnlyOnceThePageIsDoneAndThreeSecondsHavePassed() {
        // the page finishes at once: the splash stays for the three seconds
        val startedAt = SystemClock.uptimeMillis()
        // load = false keeps the page from finishing by itself, so the test decides when loaded()
        // fires relative to the three-second timer.
        val first = run.launch(load = false)
        run.page.loaded()
        // Advances the main looper in 100 ms steps until the splash hides, capped at 10 s of
        // uptime so a splash that never hides fails the asserts instead of hanging.
        while (splashShown(first) && SystemClock.uptimeMillis() - startedAt < 10_000) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        // The page finished at once, so hiding no earlier than 3000 ms shows the minimum display
        // time still applied.
        assertTrue(SystemClock.uptimeMillis() - startedAt >= 3000)
        assertFalse(splashShown(first))
        // Destroys the first activity before the second launch so only one MainActivity runs on
        // the looper.
        run.main.pause().stop().destroy()

        // the page takes longer than three seconds (the permission step is long done): the splash waits for it
        val second = run.launch(load = false)
        // Four seconds pass with the page still loading, already beyond the three-second minimum.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        Page.waitUntil(1) { false }
        assertTrue(splashShown(second))
        // The timer has long run out, so the splash hides as soon as the page reports loaded.
        run.page.loaded()
        assertFalse(splashShown(second))
    }

    // ---------------------------------------------------------------- forgery check

    /** Remote Config as the console publishes it: this machine's hosts plus [flags]. */
    private fun publish(vararg flags: Pair<String, String>) {
        // All four hosts point at the local test server so web, API, photo and billing traffic
        // reaches it; the flags are added after, so a flag with a host's key would replace it.
        val u = run.server.url()
        FirebaseRemoteConfig.setServerValues(mapOf("webUrl" to u, "apiUrl" to u, "photoUrl" to u, "billingUrl" to u) + flags)
    }

    /** A new process: the check runs once per process. */
    private fun newProcess() {
        // Clears ForgeryPreventionUtil's static isCheck by reflection; without it a second launch
        // in the same test would skip the check and send no log.
        ReflectionHelpers.setStaticField(ForgeryPreventionUtil::class.java, "isCheck", false)
        // Forgets the kill recorded by an earlier ban so wasKilled reflects only the current run.
        ShadowProcess.clearKilledProcesses()
        // runCatching because the first call in a test has no activity to tear down yet.
        runCatching { run.main.pause().stop().destroy() }
    }

    /**
     * Null unless the latest dialog is a ConfirmDialog still showing, so a ban dismissed in an
     * earlier run does not count.
     */
    private fun banDialog(): ConfirmDialog? = (ShadowDialog.getLatestDialog() as? ConfirmDialog)?.takeIf { it.isShowing }

    /** Starts the app, waits for the check's server log and returns it. */
    private fun startAndReadLog(): String {
        // Counts the logs before launch so the wait looks for a new entry, not one left by the
        // previous process.
        val logs = run.server.errorLogs().size
        run.launch()
        check(Page.waitUntil(10) { run.server.errorLogs().size > logs }) { "no forgery log reached the server" }
        // A ban dialog may follow the log; the short wait lets callers that expect one find it,
        // and returns after a second for those that don't.
        Page.waitUntil(1) { banDialog() != null }
        // logMsg carries the outcome and whether the app goes on or exits.
        return run.server.errorLogs().last()["logMsg"]!!
    }

    @Test
    fun forgedSignatureIsLoggedAndBannedOnlyWhenRemoteConfigSaysExit() {
        // the list of genuine signatures (shipped empty) holds none of this install's: a signature mismatch
        newProcess()
        // With signCheckExit false the mismatch is only logged, and the message's second part
        // differs from the exiting case below.
        publish("signCheckExit" to "false")
        assertEquals("ForgeryPrevention SIGN_MISMATCH, 앱 진행", startAndReadLog())
        assertNull(banDialog())

        newProcess()
        publish("signCheckExit" to "true")
        assertEquals("ForgeryPrevention SIGN_MISMATCH, 앱 종료", startAndReadLog())
        // With signCheckExit true a showing ConfirmDialog is required, holding the signature ban
        // text.
        val dialog = banDialog()!!
        assertEquals(run.app.getString(R.string.common_signature_ban), dialog.findViewById<TextView>(R.id.tv_text).text.toString())
        // The dialog's button both finishes MainActivity and kills the process, as the next two
        // asserts check.
        dialog.findViewById<View>(R.id.dialog_btn).performClick()
        assertTrue(run.main.get().isFinishing)
        assertTrue(ShadowProcess.wasKilled(Process.myPid()))
    }

    @Test
    @Config(shadows = [Sha1ListShadow::class])
    fun rootedDeviceIsLoggedAndBannedOnlyWhenRemoteConfigSaysExit() {
        // a genuine install: its signing certificate's SHA-1 is in the list, encrypted under Remote Config's key
        val cert = Signature("3082010a0282010100c0ffee")
        // SigningInfo is built by reflection and given the certificate through its shadow.
        val info = ReflectionHelpers.callConstructor(SigningInfo::class.java)
        shadowOf(info).setSignatures(arrayOf(cert))
        // Writes the signing info into the package manager's own record for this package, so the
        // app reads this certificate for itself.
        shadowOf(run.app.packageManager).getInternalMutablePackageInfo(run.app.packageName).signingInfo = info
        val key = "shell-test-key-0123456789"
        // The certificate's SHA-1 as lowercase hex, two characters per byte.
        val sha1 = MessageDigest.getInstance("SHA1").digest(cert.toByteArray()).joinToString("") { "%02x".format(it) }
        // Encrypted with the same key published below as cipherKey, so the app can decrypt the
        // entry and find a match; the signature step passes and the root check decides.
        Sha1ListShadow.entries = arrayOf(CipherHelper.encrypt(sha1, key))
        // Build tags of test-keys make the device count as rooted.
        ShadowBuild.setTags("test-keys") // a rooted (self-built) system

        newProcess()
        // The device isn't an emulator yet, so only root's flag applies, and false lets the app go
        // on.
        publish("cipherKey" to key, "rootCheckExit" to "false", "emulatorCheckExit" to "true")
        assertEquals("ForgeryPrevention ROOT, 앱 진행", startAndReadLog())
        assertNull(banDialog())

        // rooted emulator: root's flag decides, not the emulator's
        newProcess()
        // This fingerprint also makes the device count as an emulator, giving the combined
        // ROOT_N_EMULATOR outcome.
        ShadowBuild.setFingerprint("generic/sdk_gphone64_x86_64/emu64x:15/AE3A.240806.005/1:userdebug/test-keys")
        publish("cipherKey" to key, "rootCheckExit" to "true", "emulatorCheckExit" to "false")
        // rootCheckExit true with emulatorCheckExit false still exits, and the dialog shows the
        // rooting ban text.
        assertEquals("ForgeryPrevention ROOT_N_EMULATOR, 앱 종료", startAndReadLog())
        assertEquals(run.app.getString(R.string.common_rooting_ban), banDialog()!!.findViewById<TextView>(R.id.tv_text).text.toString())
    }

    // ---------------------------------------------------------------- extras handed on by a notification

    /** What NotificationActivity hands MainActivity for a notification with these extras. */
    private fun fromNotification(vararg extras: Pair<String, String>): Intent {
        // The tap intent NotificationActivity would get from a notification, each pair as a string
        // extra.
        val tap = Intent(run.app, NotificationActivity::class.java)
        extras.forEach { tap.putExtra(it.first, it.second) }
        // setup runs NotificationActivity's lifecycle so it hands the extras on to MainActivity.
        Robolectric.buildActivity(NotificationActivity::class.java, tap).setup()
        // Robolectric records the start without running it, so this returns the intent
        // NotificationActivity built, which the test then launches.
        return shadowOf(run.app).nextStartedActivity
    }

    @Test
    fun notificationExtrasReachThePageOnceOnColdStartAndOnNewIntent() {
        val event = run.server.url() + "event/view.html?no=7"
        val main = run.launch(fromNotification("pushMessage" to """{"type":"notice","msg":"새 소식"}""",
            "itemBuyMessage" to "1", "eventMessage" to event))
        // The push JSON goes to $.webScript followed by a 'false' argument.
        assertTrue(run.page.await("\$.webScript(").contains("\"msg\":\"새 소식\"},'false')"))
        run.page.await("\$.appPmchatBuyItem()")
        run.page.await(event)
        // every later page load leaves them alone
        run.page.loaded()
        // One webScript call and one event load even after another page load, so the extras are
        // used once.
        assertEquals(1, run.page.calls.count { it.contains("\$.webScript(") })
        assertEquals(1, run.page.calls.count { it == event })

        // the running activity gets a new notification; an event URL off the web host is not loaded
        val foreign = "https://elsewhere.example/event.html"
        run.page.clear()
        // newIntent hands the second notification to the running MainActivity instead of starting
        // another.
        run.main.newIntent(fromNotification("pushMessage" to """{"type":"chat"}""", "eventMessage" to foreign))
        run.page.await("\$.webScript({\"type\":\"chat\"},'false')")
        Page.waitUntil(1) { false }
        // The event URL's host is not the server's, so it is never loaded, while the push is still
        // handed on.
        assertFalse(run.page.calls.contains(foreign))
        assertFalse(main.isFinishing)
    }
}

/** The shipped R.array.sha1_list is empty (its entries stay encoded, none is shipped); a test installs its own. */
@Implements(Resources::class)
class Sha1ListShadow : ShadowResources() {
    /**
     * The Resources being shadowed; calls for any other id go to its real method.
     */
    @RealObject private lateinit var real: Resources

    /**
     * Returns entries only when the id is sha1_list and entries is non-null; otherwise the elvis
     * falls through to the real getStringArray, so other arrays are unchanged.
     */
    @Implementation
    fun getStringArray(id: Int): Array<String> =
        entries.takeIf { id == R.array.sha1_list } ?: reflector(ResourcesReflector::class.java, real).getStringArray(id)

    @ForType(Resources::class)
    interface ResourcesReflector {
        @Direct fun getStringArray(id: Int): Array<String>
    }

    companion object {
        /**
         * Null means the real list is used; the root test sets it and close resets it.
         */
        var entries: Array<String>? = null
    }
}
