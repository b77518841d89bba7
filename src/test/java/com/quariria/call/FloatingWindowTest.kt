/*
 * Tests the floating mini window that the call screen's pip button opens. The call screen finishes
 * and a foreground service draws overlay views while the app stays connected to the control
 * server. From that window the call can go back to full screen or be ended. Overlay views are
 * found by walking all the window manager's views rather than any activity's window.
 */
package com.quariria.call

import android.content.Context
import android.view.View
import android.view.WindowManager
import com.quariria.R
import com.quariria.call.CallsRun.Companion.ME
import com.quariria.call.CallsRun.Companion.PTR
import com.quariria.harness.Page
import com.quariria.service.call.floating.VideoFloatingForegroundService
import com.quariria.ui.call.video.opentok.VideoTokActivity
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.ShadowWindowManagerImpl

/** The floating mini window keeps a video call running outside the call screen. */
@RunWith(RobolectricTestRunner::class)
class FloatingWindowTest {
    private val calls = CallsRun()

    /**
     * A new CallsRun is built per test, and closing it after each test clears the process-wide
     * call state.
     */
    @After fun close() = calls.close()

    /** A view in the overlay windows (not the activities' windows). */
    private fun overlay(id: Int): View? {
        // Robolectric's window manager shadow keeps every added view. Only views with the
        // application overlay window type are searched, and the first match for the id is
        // returned, or null if there is none.
        val wm = calls.run.app.getSystemService(Context.WINDOW_SERVICE)
        return Shadow.extract<ShadowWindowManagerImpl>(wm).views
            .filter { (it.layoutParams as? WindowManager.LayoutParams)?.type == WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY }
            .firstNotNullOfOrNull { it.findViewById<View>(id) }
    }

    @Test
    fun miniWindowGoesBackToFullScreenAndEndsTheCall() {
        // Grants the overlay permission before start, so the app can open the floating window.
        ShadowSettings.setCanDrawOverlays(true)
        calls.start()
        val call = calls.videoCallOut()

        calls.click(call, R.id.btn_pip_mode)
        assertTrue(call.isFinishing)
        // The app only asks for the service to start. followService creates it and runs its start
        // command.
        var floating = calls.followService(VideoFloatingForegroundService::class.java)
        assertNotNull(overlay(R.id.btn_full_screen))
        // The control connection for ME stays open while the call runs in the mini window.
        assertTrue(calls.control.connectedMembers().contains(ME))

        // Waits out the click throttle before tapping the overlay button.
        Page.waitUntil(1) { false }
        overlay(R.id.btn_full_screen)!!.performClick()
        assertTrue(shadowOf(floating.get()).isStoppedBySelf)
        floating.destroy() // as the system does once a service stops itself
        assertNull(overlay(R.id.btn_full_screen))
        val full = calls.run.follow(VideoTokActivity::class.java)
        // The full-screen call is marked as coming from the floating window, and the conversation
        // is still a video conversation.
        assertTrue(full.intent.getBooleanExtra("call_from_floating", false))
        assertTrue(ConversationHelper.getInstance().checkIsInVideoConversation())

        calls.click(full, R.id.btn_pip_mode)
        floating = calls.followService(VideoFloatingForegroundService::class.java)
        Page.waitUntil(1) { false }
        // Ending the call from the overlay takes two taps: the end button, then the confirm view.
        overlay(R.id.btn_call_done)!!.performClick()
        overlay(R.id.text_confirm)!!.performClick()
        Page.idle()
        // Ending the call takes ME off the control server, stops the service and sends the page an
        // endPhoneCall that names PTR with callType pmchat.
        assertTrue(Page.waitUntil(5) { !calls.control.connectedMembers().contains(ME) })
        assertTrue(shadowOf(floating.get()).isStoppedBySelf)
        val end = calls.page.await("endPhoneCall")
        assertTrue(end, end.contains("\"ptrNo\":\"$PTR\"") && end.contains("\"callType\":\"pmchat\""))
        assertFalse(ConversationHelper.getInstance().checkIsInConversation())
    }
}
