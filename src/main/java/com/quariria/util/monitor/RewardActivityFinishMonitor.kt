/*
 * A broadcast receiver that registers itself on construction for one action string and calls the
 * listener's finishActivity when a broadcast with that action arrives. If the context is null,
 * registering and unregistering are both skipped without error. Unregistering clears the listener
 * first, so a broadcast delivered during teardown does nothing.
 */
package com.quariria.util.monitor

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build

class RewardActivityFinishMonitor(context: Context?, listener : ActivityFinishListener?)
    : BroadcastReceiver() {

    interface ActivityFinishListener {
        fun finishActivity()
    }

    private val mFilter = IntentFilter(OPEN_TOK_REWARD_ACTIVITY_FINISH_MONITOR)
    var context: Context? = context
    var listener : ActivityFinishListener? = listener

    init{
        registerRewardActivityFinishMonitor()
    }

    private fun registerRewardActivityFinishMonitor() {
        // From API 33 the export flag is required. RECEIVER_NOT_EXPORTED limits delivery to
        // broadcasts sent from within the app.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context?.registerReceiver(this, mFilter, Context.RECEIVER_NOT_EXPORTED)
        } else {
            context?.registerReceiver(this, mFilter)
        }
    }

    fun unregisterRewardActivityFinishMonitor() {
        listener = null
        context?.unregisterReceiver(this)
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        // The action is checked again even though the filter admits only this one.
        if(intent?.action == OPEN_TOK_REWARD_ACTIVITY_FINISH_MONITOR)
        {
            listener?.let {
                it.finishActivity()
            }
        }
    }

    companion object {
        /**
         * Whoever sends the broadcast must use this same action string for the filter to match it.
         */
        const val OPEN_TOK_REWARD_ACTIVITY_FINISH_MONITOR = "open_tok_reward_activity_finish_monitor"
    }
}
