/*
 * Checks the reward screen that follows a received call in which the callee got a gift. The
 * partner's rose leads the control server to send rewardInfo to the app. Hanging up opens
 * VideoTokRewardActivity with the amounts, and the screen closes itself on a timer before the
 * call's end reaches the page.
 */
package com.quariria.call

import android.widget.TextView
import com.quariria.R
import com.quariria.call.CallsRun.Companion.ME
import com.quariria.harness.Page
import com.quariria.ui.call.video.reward.VideoTokRewardActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** After a call the callee earned from, the reward screen shows what was earned and closes itself. */
@RunWith(RobolectricTestRunner::class)
class RewardScreenTest {
    private val calls = CallsRun()

    @After fun close() = calls.close()

    @Test
    fun calleeSeesTheGiftRewardAfterHangingUp() {
        calls.start()
        val partner = calls.partner(isCaller = true)
        val call = calls.videoCallIn(partner)
        // The control server's reply to the gift must report success "y".
        assertTrue(partner.peer.send("""{"cmd":"reqSendGift","itemCode":"giftRose","combo":1}""")!!.contains("\"success\":\"y\""))
        // The screen's amounts follow this rewardInfo, so the hang-up waits for it.
        assertTrue(Page.waitUntil(5) { calls.control.sentTo(ME).any { it.contains("\"cmd\":\"rewardInfo\"") } })
        Page.idle()

        calls.hangUp(call)
        val reward = calls.run.follow(VideoTokRewardActivity::class.java)
        Page.idle()
        fun text(id: Int) = reward.findViewById<TextView>(id).text.toString()
        // For the rose, the crystal, money and big money rows each show 10, and the reward row
        // shows 0.
        assertEquals("10원", text(R.id.text_activity_video_reward_crystal_value))
        assertEquals("0원", text(R.id.text_activity_video_reward_reward_value))
        assertEquals("10원", text(R.id.text_activity_video_reward_money_value))
        assertEquals("10원", text(R.id.text_activity_video_reward_big_money_value))
        assertTrue(call.isFinishing)

        // Eleven seconds of main-looper time are enough for the screen's countdown to finish it.
        calls.elapse(11)
        assertTrue(reward.isFinishing)
        // Main is paused and resumed before the page's endPhoneCall is awaited, and afterwards the
        // conversation is over.
        calls.run.main.pause().resume()
        calls.page.await("endPhoneCall")
        assertFalse(ConversationHelper.getInstance().checkIsInConversation())
    }
}
