/*
 * Sends each of the three analytics commands from the page and reads what reached each service.
 * The setup starts the app and registers one Firebase listener for the whole process. It then
 * clears the shared list of Firebase events, turns on Facebook's app-event debug log and clears
 * the captured log, so only this test's events are seen. The AdBrix queue is compared by its size
 * before and after the send.
 */
package com.quariria.util

import android.os.Bundle
import com.facebook.FacebookSdk
import com.facebook.LoggingBehavior
import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.connector.AnalyticsConnector
import com.igaworks.v2.core.AdBrixRm
import com.quariria.harness.AppRun
import com.quariria.harness.Page
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog
import java.util.Collections

/**
 * Analytics events: the page's adbrix_data, facebookAdsEvent and fireEventKeyCustom2 reach AdBrix (its
 * stand-in's queue), Facebook App Events (the real SDK, read from its own debug log) and Firebase Analytics (the
 * real SDK, read through its AnalyticsConnector listener).

 */
@RunWith(RobolectricTestRunner::class)
class AnalyticsEventsTest {
    private val run = AppRun()

    @Before
    fun start() {
        run.start()
        listenToFirebase()
        // The list lives in the companion object and outlasts the test, so it is emptied before
        // each one.
        firebase.clear()
        FacebookSdk.setIsDebugEnabled(true)
        FacebookSdk.addLoggingBehavior(LoggingBehavior.APP_EVENTS)
        ShadowLog.clear()
    }

    @After
    fun close() {
        FacebookSdk.removeLoggingBehavior(LoggingBehavior.APP_EVENTS)
        FacebookSdk.setIsDebugEnabled(false)
        run.close()
    }

    companion object {
        /** The events Firebase Analytics logged (name, parameters). */
        private val firebase = Collections.synchronizedList(mutableListOf<Pair<String, Bundle>>())
        /**
         * Set once the listener is registered, so later tests don't register it a second time.
         */
        private var listening = false

        /** Analytics' connector takes one listener an origin for the whole process (Robolectric keeps it from test to test). */
        private fun listenToFirebase() {
            if (listening) return
            // Each callback carries a Bundle with the event's name and its params. The !!
            // operators fail at once if either is missing.
            FirebaseApp.getInstance().get(AnalyticsConnector::class.java).registerAnalyticsConnectorListener("clx") { _, b ->
                firebase.add(b!!.getString("name")!! to b.getBundle("params")!!)
            }
            listening = true
        }
    }

    /** The app events Facebook's SDK created since the last clear (its debug log, one JSON object each). */
    private fun facebookEvents(): List<JSONObject> = ShadowLog.getLogs()
        .filter { it.tag == "FacebookSDK.AppEvents" && it.msg.startsWith("Created app event '") }
        .map { JSONObject(it.msg.substringAfter("'").substringBeforeLast("'")) }

    @Test
    fun pageEventsReachTheThreeAnalyticsServices() {
        val queued = AdBrixRm.getQueuedEvents().size
        // The value is a JSON string whose fields become the event's attributes, all as strings.
        run.page.send("adbrix_data", JSONObject().put("key", "purchase").put("value", "{\"item\":\"gem\",\"price\":\"100\"}"))
        val adbrix = AdBrixRm.getQueuedEvents().drop(queued).single()
        assertEquals("purchase", adbrix.name)
        assertEquals(mapOf("item" to "gem", "price" to "100"), adbrix.attrs)

        run.page.send("facebookAdsEvent", JSONObject().put("key", "Complete Registration"))
        // "Complete Registration" becomes fb_mobile_complete_registration, with the key kept as
        // the registration method.
        val fb = facebookEvents().single { it.getString("_eventName") == "fb_mobile_complete_registration" }
        assertEquals("fb_mobile_complete_registration", fb.getString("_eventName"))
        assertEquals("Complete Registration", fb.getString("fb_registration_method"))

        // eventName becomes the Firebase event name and the other fields become its parameters.
        // Firebase reports them asynchronously, so the test waits up to 10.
        run.page.send("fireEventKeyCustom2", JSONObject().put("eventName", "buy").put("item", "gem"))
        assertTrue(Page.waitUntil(10) { firebase.any { it.first == "buy" } })
        assertEquals("gem", firebase.first { it.first == "buy" }.second.getString("item"))
    }
}
