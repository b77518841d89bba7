package com.quariria.call

import com.quariria.R
import com.quariria.call.CallsRun.Companion.ME
import com.quariria.call.CallsRun.Companion.PTR
import com.quariria.harness.Page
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

/** Job 21: audio calls out (callplusCall) and in (callplusReq). */
@RunWith(RobolectricTestRunner::class)
class AudioCallTest {
    private val calls = CallsRun()

    @After fun close() = calls.close()

    @Test
    fun audioCallOutRunsUntilThePartnerHangsUpAndReportsToThePage() {
        calls.start()
        calls.page.send("callplusCall", calls.enterData(video = false))
        val request = calls.lastDialog()
        assertTrue("$request", request is AudioTokRequestDialog && request.isShowing)

        calls.page.send("callplusAccept", calls.ptrNo())
        val call = calls.run.follow(AudioTokActivity::class.java)
        val partner = calls.partner(isCaller = false)
        partner.join(video = false)
        assertTrue(Page.waitUntil(10) { calls.control.received().any { it.memNo == ME && it.cmd == "streamCreated" } })

        partner.hangUp()
        assertTrue(Page.waitUntil(10) { call.isFinishing })
        calls.run.main.pause().resume()
        val end = calls.page.await("endPhoneCall")
        assertTrue(end, end.startsWith("javascript:\$.endPhoneCall({\"ptrNo\":\"$PTR\",\"ptrSex\":\"f\",\"callType\":\"qcallplus\",\"callTime\":"))
    }

    @Test
    fun audioCallInAcceptedInItsDialogOpensTheAudioCallScreen() {
        calls.start()
        calls.page.send("callplusReq", calls.enterData(video = false))
        val dialog = calls.lastDialog()
        assertTrue("$dialog", dialog is AudioTokReceiveDialog && dialog.isShowing)

        dialog!!.findViewById<android.view.View>(R.id.btn_dialog_audio_receive_call).performClick()
        Page.idle()
        assertEquals(mapOf("cmd" to "callplusAcceptConn", "memNo" to "$ME", "ptrNo" to "$PTR"), calls.rest("callplusAcceptConn").single())
        calls.run.follow(AudioTokActivity::class.java)
        assertTrue(Page.waitUntil(10) { calls.control.received().any { it.memNo == ME && it.cmd == "getConnectionInfo" } })
        assertTrue(ConversationHelper.getInstance().checkIsInConversation())
        assertFalse(ConversationHelper.getInstance().checkIsInVideoConversation())
    }
}
