/*
 * Drives a video call out through a CallsRun, from the page's call message to the end report back
 * to the page. In the first test the request dialog opens and closes on the page's accept, and a
 * partner joins. Both sides must see each other's stream, and hanging up must reach the partner
 * and then the page as endPhoneCall. The second test has the partner republish and checks that the
 * big video view picks up the new stream. The CallsRun is closed after every test, so nothing
 * carries over.
 */
package com.quariria.call

import android.content.DialogInterface
import com.quariria.R
import com.quariria.call.CallsRun.Companion.PTR
import com.quariria.harness.Page
import com.quariria.ui.call.video.dialog.VideoTokRequestDialog
import com.quariria.ui.call.video.opentok.VideoTokActivity
import com.quariria.ui.call.video.opentok.views.VideoTokView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowAlertDialog

/** A video call out, from the page's pmchatCallSend to $.endPhoneCall back to the page. */
@RunWith(RobolectricTestRunner::class)
class VideoCallOutTest {
    private val calls = CallsRun()

    @After fun close() = calls.close()

    @Test
    fun requestAcceptTalkHangUpAndReportTheCallToThePage() {
        calls.start()
        calls.page.send("pmchatCallSend", calls.enterData())
        val request = calls.lastDialog()
        assertTrue("$request", request is VideoTokRequestDialog && request.isShowing)

        calls.page.send("pmchatCallAccept", calls.ptrNo())
        assertFalse(request!!.isShowing)
        val call = calls.run.follow(VideoTokActivity::class.java)
        val partner = calls.partner(isCaller = false)
        partner.join()
        // Waits until the control server has received a streamCreated event from ME before
        // checking what the partner has seen.
        assertTrue(Page.waitUntil(10) { calls.control.received().any { it.memNo == CallsRun.ME && it.cmd == "streamCreated" } })
        assertTrue(partner.seen.toString(), partner.seen.contains("stream ${CallsRun.ME}"))

        calls.click(call, R.id.btn_call_done)
        // Hanging up asks for confirmation, and the positive button of the latest alert dialog
        // gives it.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertTrue(Page.waitUntil(5) { call.isFinishing && !partner.peer.isConnected })
        // The partner must see ME's stream dropped, not just lose its own connection.
        assertTrue(partner.seen.toString(), Page.waitUntil(5) { partner.seen.contains("dropped ${CallsRun.ME}") })

        // The end report is awaited only after the main activity has been paused and resumed, as
        // happens when the call screen closes over it.
        calls.run.main.pause().resume()
        val end = calls.page.await("endPhoneCall")
        // Only the start of the script is fixed, because callTime varies from run to run.
        assertTrue(end, end.startsWith("javascript:\$.endPhoneCall({\"ptrNo\":\"$PTR\",\"ptrSex\":\"f\",\"callType\":\"pmchat\",\"callTime\":"))
        assertFalse(ConversationHelper.getInstance().checkIsInConversation())
    }

    @Test
    fun partnersVideoComesBackAfterItsStreamDrops() {
        calls.start()
        val partner = calls.partner(isCaller = false)
        val big = calls.videoCallOut(partner).findViewById<VideoTokView>(R.id.video_view_big)
        assertTrue(Page.waitUntil(5) { big.videoView != null })
        val before = big.videoView

        partner.republish()
        // The check uses !==, because the same view object coming back would not show that the new
        // stream is displayed.
        assertTrue("the partner's new stream is not shown", Page.waitUntil(5) { big.videoView != null && big.videoView !== before })
        // The new video must be attached under the big view's own container, not just referenced
        // by it.
        assertEquals(big.videoViewParent, big.videoView!!.parent)
    }
}
