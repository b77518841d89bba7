/*
 * Turns broadcasts that carry a CallAction and a boolean result into calls on one registered
 * listener. onReceive reads both extras and calls the listener only when the action is
 * OPEN_TOK_STATUS_CHANGE and a CallAction was found. Until setOnChangeStatusListener is called, or
 * after it is passed null, matching broadcasts are dropped.
 */
package com.quariria.ui.test

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import com.quariria.service.call.CallAction

class TestBroadcastReceiver : BroadcastReceiver() {

    companion object {
        const val OPEN_TOK_STATUS_CHANGE = "open_tok_status_change"

    }

    interface OnChangeStatusListener {
        fun onChangeOpenTokStatus(_action: CallAction, _result: Boolean)

    }

    private var mChangeStatusListener: OnChangeStatusListener? = null

    override fun onReceive(context: Context?, intent: Intent?) {

        val action = intent?.action

        // API 33 and later use the typed getSerializableExtra. Older releases cast the untyped
        // result, so a missing extra, a non-CallAction extra or a null intent gives null.
        val call_action: CallAction? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent?.getSerializableExtra("call_action", CallAction::class.java)
        } else {
            val temp =
                intent?.getSerializableExtra("call_action")
            if (temp is CallAction) temp else null
        }

        val result = intent?.getBooleanExtra("service_result_flag", false) ?: false

        if(call_action != null) {
            when(action) {
                OPEN_TOK_STATUS_CHANGE -> {
                    mChangeStatusListener?.onChangeOpenTokStatus(call_action, result)
                }
            }
        }
    }


    fun setOnChangeStatusListener(_listener : OnChangeStatusListener?) {
        mChangeStatusListener = _listener
    }

}
