/*
 * Listens, from construction onward, for broadcasts with the action OPEN_TOK_CANCEL_MONITOR and
 * reports each one through listener.onCanceled. The init block registers the receiver on the given
 * context, so callers must call unregisterOpenTokCancelMonitor when done; it clears listener
 * before unregistering.
 */
package com.quariria.util.monitor

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build

/*
 * 통화연결 중 취소 여부 모니터링
 */
class CallCancelMonitor(val context: Context, var listener: CallCancelMonitorListener?) : BroadcastReceiver() {

    companion object {
        const val OPEN_TOK_CANCEL_MONITOR = "open_tok_cancel_monitor"
    }

    private val mFilter: IntentFilter = IntentFilter(OPEN_TOK_CANCEL_MONITOR)

    init {
        registerOpenTokCancelMonitor()
    }

    /*
     * 통화연결 중 취소 여부 모니터링 등록
     */
    private fun registerOpenTokCancelMonitor() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // From API 33 the receiver is registered as not exported, so broadcasts sent by other
            // apps are not delivered to it.
            context.registerReceiver(this, mFilter, Context.RECEIVER_NOT_EXPORTED)
        } else {
            context.registerReceiver(this, mFilter)
        }
    }

    /*
     * 통화연결 중 취소 여부 모니터링 해체
     */
    fun unregisterOpenTokCancelMonitor() {
        listener = null
        context.unregisterReceiver(this)
    }

    override fun onReceive(context: Context, intent: Intent?) {

        val action = intent?.action

        if (action != null && action == OPEN_TOK_CANCEL_MONITOR) {
            listener?.onCanceled()
        }
    }

    interface CallCancelMonitorListener {
        fun onCanceled()
    }

}
