package com.quariria.call

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import com.quariria.R
import com.quariria.call.CallsRun.Companion.ME
import com.quariria.call.CallsRun.Companion.PTR
import com.quariria.data.model.ConversationEnterData
import com.quariria.harness.Page
import com.quariria.service.call.CallAction
import com.quariria.service.call.receive.VideoReceiveForegroundService
import com.quariria.service.notification.NotificationActivity
import com.quariria.ui.call.video.dialog.VideoTokReceiveDialog
import com.quariria.ui.call.video.opentok.VideoTokActivity
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.Base64

/** Job 20: a video call in, through the receive dialog (the page's pmchatCallReq) and the receive service (a push). */
@RunWith(RobolectricTestRunner::class)
class VideoCallInTest {
    private val calls = CallsRun()

    @After fun close() = calls.close()

    @Test
    fun receiveDialogAcceptTellsTheServerAndOpensTheCallScreen() {
        calls.start()
        calls.page.send("pmchatCallReq", calls.enterData())
        val dialog = calls.lastDialog()
        assertTrue("$dialog", dialog is VideoTokReceiveDialog && dialog.isShowing)

        dialog!!.findViewById<android.view.View>(R.id.btn_dialog_video_receive_accept).performClick()
        Page.idle()
        assertEquals(mapOf("cmd" to "pmchatAppAcceptConn", "memNo" to "$ME", "ptrNo" to "$PTR"), calls.rest("pmchatAppAcceptConn").single())
        assertFalse(dialog.isShowing)
        val call = calls.run.follow(VideoTokActivity::class.java)
        assertTrue(Page.waitUntil(10) { calls.control.received().any { it.memNo == ME && it.cmd == "getConnectionInfo" } })
        assertFalse(call.isFinishing)
    }

    /** A push reaches the call part: the receive service rings with its notification; accepting it opens the call. */
    @Test
    fun pushNotificationAcceptOpensTheCallScreen() {
        calls.start()
        val enter = calls.enterData()
        val push = JSONObject().put("title", "그녀님의 영상통화").put("msg", "영상통화를 요청했습니다.")
            .put("etc", Base64.getEncoder().encodeToString(enter.toString().toByteArray()))
        ConversationHelper.getInstance().receiveVideoTokFromPush(push) {}
        val service = calls.followService(VideoReceiveForegroundService::class.java)
        val manager = calls.run.app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val notification = shadowOf(manager).getNotification(1)
        assertNotNull(notification)
        assertEquals("open_tok_noti_channel_id_1", notification.channelId)

        // the accept button: on API 31+ a PendingIntent to NotificationActivity carrying the push under "videoCall"
        val tap = Intent(calls.run.app, NotificationActivity::class.java).putExtra("videoCall", push.toString())
        org.robolectric.Robolectric.buildActivity(NotificationActivity::class.java, tap).setup()
        assertEquals(com.quariria.ui.main.MainActivity::class.java.name, shadowOf(calls.run.app).nextStartedActivity.component?.className)
        val accept = shadowOf(calls.run.app).nextStartedService
        assertEquals(CallAction.DO_ACCEPT, accept.getSerializableExtra("call_action"))
        service.withIntent(accept).startCommand(0, 2)
        assertEquals(mapOf("cmd" to "pmchatAppAcceptConn", "memNo" to "$ME", "ptrNo" to "$PTR"), calls.rest("pmchatAppAcceptConn").single())
        assertTrue(shadowOf(service.get()).isStoppedBySelf)
        assertNull(shadowOf(manager).getNotification(1))
        calls.run.follow(VideoTokActivity::class.java)
        assertTrue(ConversationHelper.getInstance().checkIsInVideoConversation())
    }
}
