/*
 * Checks which of the page's analytics events the app passes on and which it drops. AdBrix events
 * are read from its queue as the difference in size before and after each send. Facebook events
 * are read from the SDK's debug log, which ShadowLog captures. Debug logging is switched on after
 * the app starts and the log is cleared, so only this test's events count; after the test, logging
 * is switched off again.
 */
package com.quariria.util

import com.facebook.FacebookSdk
import com.facebook.LoggingBehavior
import com.igaworks.v2.core.AdBrixRm
import com.quariria.harness.AppRun
import com.quariria.harness.Page
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

/** The analytics events' rules: what AdHelper passes on to AdBrix and Facebook App Events, and what it drops. */
@RunWith(RobolectricTestRunner::class)
class AnalyticsEventRulesTest {
    private val run = AppRun()

    @After
    fun close() {
        FacebookSdk.removeLoggingBehavior(LoggingBehavior.APP_EVENTS)
        FacebookSdk.setIsDebugEnabled(false)
        run.close()
    }

    /** The app events Facebook's SDK created since the last clear (its debug log, one JSON object each; the SDK logs
     *  its own activation events beside the app's). */
    private fun facebookEvents(): List<JSONObject> = ShadowLog.getLogs()
        .filter { it.tag == "FacebookSDK.AppEvents" && it.msg.startsWith("Created app event '") }
        .map { JSONObject(it.msg.substringAfter("'").substringBeforeLast("'")) }

    @Test
    fun eventsWithoutAttributesEmptyOrUnknownFollowEachServicesRules() {
        run.start()
        FacebookSdk.setIsDebugEnabled(true)
        FacebookSdk.addLoggingBehavior(LoggingBehavior.APP_EVENTS)
        ShadowLog.clear()
        // The queue already holds earlier events, so only those after this size are counted.
        val queued = AdBrixRm.getQueuedEvents().size
        // AdBrix: no value, no attributes; an empty message is dropped
        run.page.send("adbrix_data", JSONObject().put("key", "open"))
        run.page.send("facebookAdsEvent", JSONObject())
        val adbrix = AdBrixRm.getQueuedEvents().drop(queued)
        assertEquals(listOf("open"), adbrix.map { it.name })
        // With no value, the event carries no attributes.
        assertTrue(adbrix[0].attrs.isEmpty())
        Page.waitUntil(1) { false }
        // An adbrix_data without a key adds nothing: the queue has grown by one event in all.
        run.page.send("adbrix_data", JSONObject())
        assertEquals(1, AdBrixRm.getQueuedEvents().size - queued)
        // Facebook: only its two standard events are passed on
        run.page.send("facebookAdsEvent", JSONObject().put("key", "Level Up"))
        // A name outside the two standard events creates no Facebook event at all.
        assertTrue(facebookEvents().none { it.toString().contains("Level Up") })
        Page.waitUntil(1) { false }
        run.page.send("facebookAdsEvent", JSONObject().put("key", "Complete Tutorial"))
        // "Complete Tutorial" becomes fb_mobile_tutorial_completion, with the key as fb_content_id
        // and fb_success set to 1.
        val fb = facebookEvents().single { it.getString("_eventName") == "fb_mobile_tutorial_completion" }
        assertEquals("fb_mobile_tutorial_completion", fb.getString("_eventName"))
        assertEquals("Complete Tutorial", fb.getString("fb_content_id"))
        assertEquals(1, fb.getInt("fb_success"))
    }
}
