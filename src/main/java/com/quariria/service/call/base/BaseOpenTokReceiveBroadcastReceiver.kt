/*
 * Turns broadcasts with the status-change action into CallAction callbacks. It reads the action
 * from the CALL_ACTION extra and passes it to the registered listener. Broadcasts with other
 * actions, a missing or mistyped extra, or no listener produce no callback.
 */
package com.quariria.service.call.base

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build

import com.quariria.service.call.CallAction
import com.quariria.service.call.ServiceIntentKey

class BaseOpenTokReceiveBroadcastReceiver: BroadcastReceiver() {
    private var mChangeStatusListener: OnChangeStatusListener? = null

    override fun onReceive(context: Context?, intent: Intent?) {
        when (intent?.action) {
            OPEN_TOK_STATUS_CHANGE -> {
                // API 33 and up use the typed getter; older versions cast, which gives null on a
                // type mismatch.
                val action = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    intent?.getSerializableExtra(ServiceIntentKey.CALL_ACTION, CallAction::class.java)
                } else {
                    intent?.getSerializableExtra(ServiceIntentKey.CALL_ACTION) as? CallAction
                }
                action?.let {
                    mChangeStatusListener?.onChangeOpenTokStatus(it)
                }
            }
        }
    }

    /**
     * Holds one listener, and passing null stops delivery.
     */
    fun setOnChangeStatusListener(onChangeStatusListener: OnChangeStatusListener?) {
        mChangeStatusListener = onChangeStatusListener
    }

    interface OnChangeStatusListener {
        fun onChangeOpenTokStatus(action: CallAction)
    }
    companion object {
        const val OPEN_TOK_STATUS_CHANGE = "open_tok_status_change"
    }
}
