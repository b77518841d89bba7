/*
 * Tests both ways a video call request reaches the callee. The page's pmchatCallReq opens
 * VideoTokReceiveDialog, and a Firebase push starts VideoReceiveForegroundService with a ringing
 * notification. Either accept sends pmchatAppAcceptConn with ME and PTR to the REST server and
 * opens VideoTokActivity, which asks the control server for connection info.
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
import com.quariria.service.call.CallAction
import com.quariria.service.call.receive.VideoReceiveForegroundService
import com.quariria.service.notification.NotificationActivity
import com.quariria.ui.call.video.dialog.VideoTokReceiveDialog
import com.quariria.ui.call.video.opentok.VideoTokActivity
import com.quariria.ui.main.MainActivity
import org.json.JSONObject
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

/** A video call in, through the receive dialog (the page's pmchatCallReq) and the receive service (a push). */
@RunWith(RobolectricTestRunner::class)
class VideoCallInTest {
    private val calls = CallsRun()

    @After fun close() = calls.close()

    @Test
    fun receiveDialogAcceptTellsTheServerAndOpensTheCallScreen() {
        calls.start()
        calls.page.send("pmchatCallReq", calls.enterData())
        val dialog = calls.lastDialog()
        // The latest dialog must be the receive dialog and must be showing. The failure message
        // prints whatever dialog was found.
        assertTrue("$dialog", dialog is VideoTokReceiveDialog && dialog.isShowing)

        dialog!!.findViewById<android.view.View>(R.id.btn_dialog_video_receive_accept).performClick()
        Page.idle()
        // The accept sends exactly one pmchatAppAcceptConn request, carrying only cmd, memNo and
        // ptrNo.
        assertEquals(mapOf("cmd" to "pmchatAppAcceptConn", "memNo" to "$ME", "ptrNo" to "$PTR"), calls.rest("pmchatAppAcceptConn").single())
        assertFalse(dialog.isShowing)
        val call = calls.run.follow(VideoTokActivity::class.java)
        // A getConnectionInfo from ME shows the call screen has begun connecting, and the screen
        // must still be open afterwards.
        assertTrue(Page.waitUntil(10) { calls.control.received().any { it.memNo == ME && it.cmd == "getConnectionInfo" } })
        assertFalse(call.isFinishing)
    }

    /** A video call request by push: the receive service rings with its notification; its accept opens the call. */
    @Test
    fun pushedCallRingsAndItsAcceptOpensTheCallScreen() {
        calls.start()
        val push = calls.push(video = true, "그녀님의 영상통화", "영상통화를 요청했습니다.")
        // The push only asks for the service. followService runs it as its first start.
        val service = calls.followService(VideoReceiveForegroundService::class.java)
        val manager = calls.run.app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Exactly one notification is posted, on that channel and with the title the push carried.
        val notification = shadowOf(manager).allNotifications.single()
        assertEquals("open_tok_noti_channel_id_1", notification.channelId)
        assertEquals("그녀님의 영상통화", notification.extras.getString("android.title"))

        // the accept button (API 31+): NotificationActivity, carrying the push under "videoCall"
        val tap = shadowOf(PendingIntent.getActivity(calls.run.app, 0, Intent(calls.run.app, NotificationActivity::class.java),
            PendingIntent.FLAG_NO_CREATE or PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)).savedIntent
        // FLAG_NO_CREATE makes getActivity return only a PendingIntent the service already made
        // for NotificationActivity; with none, it returns null and shadowOf fails. Its saved
        // intent carries the push under videoCall with the same etc.
        assertEquals(push.getString("etc"), JSONObject(tap.getStringExtra("videoCall")!!).getString("etc"))
        // When built by hand, NotificationActivity starts MainActivity and then starts the receive
        // service again with the accept action.
        Robolectric.buildActivity(NotificationActivity::class.java, tap).setup()
        assertEquals(MainActivity::class.java.name, shadowOf(calls.run.app).nextStartedActivity.component?.className)
        val accept = calls.nextService(VideoReceiveForegroundService::class.java)
        assertEquals(CallAction.DO_ACCEPT, accept.getSerializableExtra("call_action"))
        // The accept intent goes to the service that is already running, as its second start.
        service.withIntent(accept).startCommand(0, 2)
        assertEquals(mapOf("cmd" to "pmchatAppAcceptConn", "memNo" to "$ME", "ptrNo" to "$PTR"), calls.rest("pmchatAppAcceptConn").single())
        // Accepting stops the service and removes its ringing notification.
        assertTrue(shadowOf(service.get()).isStoppedBySelf)
        assertNull(shadowOf(manager).getNotification(1))
        val call = calls.run.follow(VideoTokActivity::class.java)
        assertTrue(Page.waitUntil(10) { calls.control.received().any { it.memNo == ME && it.cmd == "getConnectionInfo" } })
        assertFalse(call.isFinishing)
        assertTrue(ConversationHelper.getInstance().checkIsInVideoConversation())
    }
}
