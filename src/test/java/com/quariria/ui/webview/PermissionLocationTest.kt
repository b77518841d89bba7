/*
 * Drives the page's permission and location bridge commands through the running app and checks
 * what the page gets back. Each test starts the app with AppRun and changes what the shadowed
 * system grants or reports: denied permissions, a disabled GPS provider, simulated fixes and
 * geocoder places. It then sends a command with run.page.send and reads the reply by the id that
 * send returns. A repeated command within a second is dropped, so tests wait before sending the
 * same one again. GpsHelper's pending callback is process-wide and is cleared before each test;
 * the geocoder places and the run are released after it.
 */
package com.quariria.ui.webview

import android.Manifest
import android.app.Activity
import android.content.Context
import android.location.Address
import android.location.Location
import android.location.LocationManager
import android.provider.Settings
import android.view.View
import com.quariria.R
import com.quariria.harness.AppRun
import com.quariria.harness.DeviceGeocoderShadow
import com.quariria.harness.Page
import com.quariria.harness.answer
import com.quariria.harness.answerPermissionRequest
import com.quariria.util.GpsHelper
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import java.util.Locale

/** reqPermission, reqVCAuthority, askContactAuthorization, webLogin / getGPS / getGeoPosition. */
@RunWith(RobolectricTestRunner::class)
class PermissionLocationTest {
    /**
     * JUnit 4 makes a new instance for each test method, so every test gets its own AppRun.
     */
    private val run = AppRun()

    // a new process starts with no position request pending (GpsHelper keeps one per process)
    @Before fun noPendingFix() { GpsHelper.m_callbackFunc = null }

    @After fun close() {
        // The geocoder's places sit in a shared object, so they are cleared here; otherwise the
        // next test's reverse lookups would match these addresses.
        DeviceGeocoderShadow.places.clear()
        run.close()
    }

    /** The user answers the system permission dialog with "deny", then backs out of the app's explanation. */
    private fun refuse() {
        // Called with no permission to grant, so every permission the system dialog asked for is
        // denied.
        run.main.get().answerPermissionRequest()
        // Cancelling the latest dialog backs out of the app's explanation, and idling the main
        // looper lets the answer reach the page.
        ShadowDialog.getLatestDialog().cancel()
        Page.idle()
    }

    /**
     * The condition never holds, so this always waits out the whole timeout, which is longer than
     * the one-second window for dropping a repeated command.
     */
    private fun aSecondLater() = Page.waitUntil(2) { false } // the same command within a second is dropped

    @Test
    fun reqPermissionAnswersTheGroupsStillDeniedAndAsksForThem() {
        val main = run.start()
        // Location stays granted, so "chk" answers only the denied groups, joined by "|" in list
        // order: "camera|contact". The unknown "nosuchgroup" is left out of the answer.
        shadowOf(run.app).denyPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_CONTACTS)
        val list = JSONArray(listOf("camera", "location", "contact", "nosuchgroup"))
        assertEquals("camera|contact", run.page.answer(run.page.send("reqPermission", JSONObject().put("type", "chk").put("list", list))))

        // asking: the system dialog asks for what is missing; the user grants the camera only
        aSecondLater()
        // "req" asks for the groups that are still denied; the title goes into the app's
        // explanation dialog.
        val id = run.page.send("reqPermission", JSONObject().put("type", "req").put("list", list).put("title", "영상통화"))
        // The system dialog asked for exactly the two missing permissions, in this order. Granting
        // CAMERA leaves READ_CONTACTS denied.
        assertEquals(listOf(Manifest.permission.CAMERA, Manifest.permission.READ_CONTACTS), main.answerPermissionRequest(Manifest.permission.CAMERA))
        ShadowDialog.getLatestDialog().cancel() // backs out of "go to settings"
        // The answer lists what is still denied after the dialog: only "contact".
        assertEquals("contact", run.page.answer(id))

        // asked before: straight to the app's "allow it in settings" explanation; back from settings, still denied
        aSecondLater()
        val again = run.page.send("reqPermission", JSONObject().put("type", "req").put("list", list).put("title", "영상통화"))
        // The right button of the app's explanation opens the system settings screen for the app,
        // started for a result.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.dialog_right_btn).performClick()
        val settings = shadowOf(main).nextStartedActivityForResult
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.intent.action)
        // Returning from settings with RESULT_CANCELED makes the app check the permissions again,
        // and contacts are still denied.
        shadowOf(main).receiveResult(settings.intent, Activity.RESULT_CANCELED, null)
        assertEquals("contact", run.page.answer(again))
    }

    @Test
    fun grantedAndRefusedPermissionsAreAnswered() {
        run.start()
        // Nothing is denied yet, so both commands answer that access is allowed.
        assertEquals("true", run.page.answer(run.page.send("reqVCAuthority")))
        assertEquals("{\"isAccessible\":\"true\"}", run.page.answer(run.page.send("askContactAuthorization")))

        // Both location permissions are denied as well, so the later getGeoPosition can get no
        // fix.
        shadowOf(run.app).denyPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_CONTACTS,
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        aSecondLater()
        val vc = run.page.send("reqVCAuthority")
        refuse()
        assertEquals("false", run.page.answer(vc))

        aSecondLater()
        val contacts = run.page.send("askContactAuthorization")
        refuse()
        assertEquals("{\"isAccessible\":\"false\"}", run.page.answer(contacts))

        // This is a different command from the one before it, so no wait is needed.
        val gps = run.page.send("getGeoPosition")
        refuse()
        val pos = JSONObject(run.page.answer(gps))
        // A refused location permission answers the position 0.0, 0.0. A delta of 0.0 demands
        // exact zeros.
        assertEquals(0.0, pos.getDouble("latitude"), 0.0)
        assertEquals(0.0, pos.getDouble("longitude"), 0.0)
    }

    @Test
    fun getGeoPositionAnswersTheDevicesFixAndItsAddressEachTime() {
        run.start()
        // the device's geocoder knows two places; its GPS reports fixes a few metres from them
        fun place(lat: Double, lng: Double, line: String) = Address(Locale.KOREA).apply { latitude = lat; longitude = lng; setAddressLine(0, line) }
        // Reverse geocoding answers the address line of the place that lies near the reported fix.
        DeviceGeocoderShadow.places += listOf(place(37.4979, 127.0276, "서울 강남구 강남대로 396"), place(35.1532, 129.1187, "부산 수영구 광안해변로 219"))
        val gps = shadowOf(run.app.getSystemService(Context.LOCATION_SERVICE) as LocationManager)
        // Each fix comes from the GPS provider with 5 m accuracy and the current time, so it
        // counts as a fresh fix.
        fun fix(lat: Double, lng: Double) = gps.simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = lat; longitude = lng; accuracy = 5f; time = System.currentTimeMillis()
        })

        val first = run.page.send("getGeoPosition")
        fix(37.49794, 127.02763)
        // The answer carries the fix's own coordinates, 37.49794 and not the place's 37.4979, plus
        // the place's first address line as fullLocStr.
        assertEquals("{\"latitude\":37.49794,\"longitude\":127.02763,\"fullLocStr\":\"서울 강남구 강남대로 396\"}", run.page.answer(first))

        aSecondLater()
        val second = run.page.send("getGeoPosition")
        fix(35.15318, 129.11869)
        assertEquals("{\"latitude\":35.15318,\"longitude\":129.11869,\"fullLocStr\":\"부산 수영구 광안해변로 219\"}", run.page.answer(second))

        // the page's login asks for the position too
        run.page.send("webLogin")
        // After webLogin there is no answer by id. The position reaches the page as a
        // $.setGeoLoc(lat,lng,'address') call that is loaded into the page.
        fix(37.49794, 127.02763)
        assertEquals("javascript:$.setGeoLoc(37.49794,127.02763,'서울 강남구 강남대로 396')", run.page.await("setGeoLoc("))
    }

    @Test
    fun getGpsWithLocationOffAndTheUserDecliningAnswersNoPosition() {
        run.start()
        val lm = run.app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // With the GPS provider off, getGPS first asks the user to turn location on.
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, false)
        val id = run.page.send("getGPS")
        // "turn on location?" -> 취소
        ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_NEGATIVE).performClick()
        // Idling delivers the reply that follows the declined dialog.
        Page.idle()
        val pos = JSONObject(run.page.answer(id))
        assertEquals(0.0, pos.getDouble("latitude"), 0.0)
        assertEquals(0.0, pos.getDouble("longitude"), 0.0)
        // Declining gives zero coordinates and an empty address string.
        assertEquals("", pos.getString("fullLocStr"))
    }
}
