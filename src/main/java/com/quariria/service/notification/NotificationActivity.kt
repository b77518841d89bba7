/*
 * Relay Activity: every launch, first or repeated, runs forward, which may start the audio or
 * video receive service with the accept action and then relaunches MainActivity carrying all the
 * extras it received. It calls finish right after, so it does not stay open.
 */
package com.quariria.service.notification

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.quariria.service.call.CallAction
import com.quariria.service.call.receive.AudioReceiveForegroundService
import com.quariria.service.call.receive.VideoReceiveForegroundService
import com.quariria.ui.main.MainActivity

/**
 * Trampoline for notification taps and for screens that send the user back to the main web view:
 * hands its extras (pushMessage, itemBuyMessage, eventMessage, and the call extras videoCall,
 * audioCall, recommendUser) on to MainActivity, reusing a running MainActivity, then closes.
 */
class NotificationActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        forward(intent)
    }

    /**
     * A repeat launch while this instance is still on top arrives here instead of onCreate and is
     * forwarded the same way.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        forward(intent)
    }

    private fun forward(source: Intent?) {
        // The incoming-call notification's accept (API 31+) lands here: its receive service takes it as the accept action.
        if (source?.hasExtra("videoCall") == true) startService(Intent(this, VideoReceiveForegroundService::class.java).putExtra("call_action", CallAction.DO_ACCEPT))
        // The two checks are independent, so an intent holding both extras starts both services.
        if (source?.hasExtra("audioCall") == true) startService(Intent(this, AudioReceiveForegroundService::class.java).putExtra("call_action", CallAction.DO_ACCEPT))
        val target = Intent(this, MainActivity::class.java).apply {
            // CLEAR_TOP with SINGLE_TOP hands the intent to an existing MainActivity through
            // onNewIntent, removing the activities above it, instead of creating a second one.
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            source?.extras?.let { putExtras(it) }
        }
        startActivity(target)
        // Finishing right after startActivity keeps this relay from appearing in the back stack.
        finish()
    }
}
