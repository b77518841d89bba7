package com.quariria.call

import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.quariria.R
import com.quariria.call.CallsRun.Companion.ME
import com.quariria.call.CallsRun.Companion.PTR
import com.quariria.harness.Page
import com.quariria.ui.call.video.dialog.GiftItemBottomDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 23: what the two sides do during a video call, through the control server. */
@RunWith(RobolectricTestRunner::class)
class InCallFeaturesTest {
    private val calls = CallsRun()

    @After fun close() = calls.close()

    private fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun chatLikeAndGiftGoThroughTheControlServer() {
        calls.control.setChargeIntervalMillis(3_600_000) // no per-minute charge inside the test: the crystals move by the gift only
        calls.start()
        val partner = calls.partner(isCaller = false)
        val call = calls.videoCallOut(partner)

        call.findViewById<EditText>(R.id.edit_text_chat).setText("안녕하세요")
        calls.click(call, R.id.btn_send)
        assertTrue(Page.waitUntil(5) { calls.control.lastReceived("sendMessage")?.contains("안녕하세요") == true })
        assertTrue(partner.peer.last("receiveMessage")!!.contains("안녕하세요"))
        partner.peer.send("""{"cmd":"sendMessage","msg":"반가워요"}""")
        assertTrue(Page.waitUntil(5) { texts(call.window.decorView).containsAll(listOf("그녀 반가워요")) })
        assertTrue(texts(call.window.decorView).any { it.endsWith("나 안녕하세요") })

        call.findViewById<View>(R.id.btn_like).performClick()
        assertTrue(Page.waitUntil(5) { calls.sent(ME, "reqSendLike") })
        assertTrue(partner.peer.last("receiveMessage")!!.contains("\"isLike\":\"y\""))

        // the caller's gift box opens by itself once the gift list is in: pick the 30-crystal gift and send it
        val gift = (call as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<GiftItemBottomDialog>().single().requireView()
        val item = all(gift, R.id.button_item).first { texts(it).contains("30") }
        item.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        item.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1f, 1f, 0))
        Page.waitUntil(1) { false }
        gift.findViewById<View>(R.id.button_item_send).performClick()
        assertTrue(Page.waitUntil(5) { calls.control.lastReceived("reqSendGift")?.contains("\"itemCode\":\"giftHeart\"") == true })
        assertTrue(partner.peer.last("rcvGiftAni")!!.contains("giftHeart"))
        // the server's gift line comes back to the call's chat as a gift row (sender, gift name, combo)
        assertTrue(Page.waitUntil(5) { all(call.window.decorView, R.id.text_item_title).any { (it as TextView).text == "하트" } })
        assertEquals(70, calls.server.member(ME).jewel)
    }

    private fun all(v: View, id: Int): List<View> =
        (if (v.id == id) listOf(v) else emptyList()) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it), id) } } ?: emptyList())
}
