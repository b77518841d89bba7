/*
 * Drives audio calls from start to finish through the CallsRun harness. Page commands and a push
 * start the calls, a scripted partner joins or hangs up, and the control server and REST records
 * show what the app sent. Each test starts a fresh CallsRun, and close runs after every test, so
 * no run's state carries into the next test.
 */
package com.quariria.call

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import com.quariria.R
import com.quariria.call.CallsRun.Companion.ME
import com.quariria.call.CallsRun.Companion.PTR
import com.quariria.harness.Page
import com.quariria.service.call.receive.AudioReceiveForegroundService
import com.quariria.ui.call.audio.dialog.AudioTokReceiveDialog
import com.quariria.ui.call.audio.dialog.AudioTokRequestDialog
import com.quariria.ui.call.audio.opentoak.AudioTokActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Audio calls out (callplusCall) and in (callplusReq, or a push). */
@RunWith(RobolectricTestRunner::class)
class AudioCallTest {
    private val calls = CallsRun()

    @After fun close() = calls.close()

    @Test
    fun audioCallOutRunsUntilThePartnerHangsUpAndReportsToThePage() {
        calls.start()
        // enterData(video = false) builds the audio variant of the page's call request, and the
        // app answers by showing the outgoing-request dialog.
        calls.page.send("callplusCall", calls.enterData(video = false))
        val request = calls.lastDialog()
        assertTrue("$request", request is AudioTokRequestDialog && request.isShowing)

        // The accept carries the partner's number, and the app then moves from the dialog to the
        // audio call screen.
        calls.page.send("callplusAccept", calls.ptrNo())
        val call = calls.run.follow(AudioTokActivity::class.java)
        val partner = calls.partner(isCaller = false)
        partner.join(video = false)
        // The app reports streamCreated for its own member number once the partner has joined the
        // session.
        assertTrue(Page.waitUntil(10) { calls.control.received().any { it.memNo == ME && it.cmd == "streamCreated" } })

        partner.hangUp()
        // When the partner hangs up, the call screen finishes by itself.
        assertTrue(Page.waitUntil(10) { call.isFinishing })
        // The main activity is paused and resumed before the test waits for endPhoneCall on the
        // page.
        calls.run.main.pause().resume()
        val end = calls.page.await("endPhoneCall")
        // Only a prefix is compared because callTime depends on how long the call lasted; the
        // prefix checks the partner number, sex and call type.
        assertTrue(end, end.startsWith("javascript:\$.endPhoneCall({\"ptrNo\":\"$PTR\",\"ptrSex\":\"f\",\"callType\":\"qcallplus\",\"callTime\":"))
    }

    @Test
    fun audioCallInAcceptedInItsDialogOpensTheAudioCallScreen() {
        calls.start()
        calls.page.send("callplusReq", calls.enterData(video = false))
        val dialog = calls.lastDialog()
        assertTrue("$dialog", dialog is AudioTokReceiveDialog && dialog.isShowing)

        // Clicking the dialog's accept button is the user's answer; Page.idle then lets the
        // resulting work finish.
        dialog!!.findViewById<android.view.View>(R.id.btn_dialog_audio_receive_call).performClick()
        Page.idle()
        // single() fails unless exactly one callplusAcceptConn request was sent, and that request
        // must carry both member numbers.
        assertEquals(mapOf("cmd" to "callplusAcceptConn", "memNo" to "$ME", "ptrNo" to "$PTR"), calls.rest("callplusAcceptConn").single())
        calls.run.follow(AudioTokActivity::class.java)
        assertTrue(Page.waitUntil(10) { calls.control.received().any { it.memNo == ME && it.cmd == "getConnectionInfo" } })
        // After accepting, the app is in a conversation, and that conversation is marked as audio,
        // not video.
        assertTrue(ConversationHelper.getInstance().checkIsInConversation())
        assertFalse(ConversationHelper.getInstance().checkIsInVideoConversation())
    }

    /** An audio call request by push rings through the audio receive service; its refuse tells the server. */
    @Test
    fun pushedAudioCallRefusedFromItsNotificationTellsTheServer() {
        calls.start()
        calls.push(video = false, "그녀님의 음성통화", "음성통화를 요청했습니다.")
        // The audio push starts the foreground receive service, which posts exactly one
        // notification on this channel.
        val service = calls.followService(AudioReceiveForegroundService::class.java)
        val manager = shadowOf(calls.run.app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        assertEquals("open_tok_noti_channel_id_1", manager.allNotifications.single().channelId)

        // the refuse button: a PendingIntent to the service carrying DO_REJECT
        val refuse = shadowOf(PendingIntent.getForegroundService(calls.run.app, 2, Intent(calls.run.app, AudioReceiveForegroundService::class.java),
            PendingIntent.FLAG_NO_CREATE or PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_ONE_SHOT)).savedIntent
        // The refuse intent is delivered as start id 2.
        service.withIntent(refuse).startCommand(0, 2)
        // The refusal is sent once with rejectSlct "3" and both member numbers.
        assertEquals(mapOf("cmd" to "callplusRefuse", "memNo" to "$ME", "ptrNo" to "$PTR", "rejectSlct" to "3"), calls.rest("callplusRefuse").single())
        // After refusing, the service stops itself, its notification is removed and no
        // conversation stays active.
        assertTrue(shadowOf(service.get()).isStoppedBySelf)
        assertTrue(manager.allNotifications.isEmpty())
        assertFalse(ConversationHelper.getInstance().checkIsInConversation())
    }
}
