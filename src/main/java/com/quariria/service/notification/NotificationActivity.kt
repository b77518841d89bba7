package com.quariria.service.notification

import android.app.Activity
import android.content.Intent
import android.os.Bundle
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

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        forward(intent)
    }

    private fun forward(source: Intent?) {
        val target = Intent(this, MainActivity::class.java).apply {
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            source?.extras?.let { putExtras(it) }
        }
        startActivity(target)
        finish()
    }
}
