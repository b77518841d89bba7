/*
 * Watches ACTION_CLOSE_SYSTEM_DIALOGS broadcasts and uses the reason extra to tell a home key
 * press from a recent apps press, calling onHomePressed or onRecentAppsPressed. The receiver is
 * registered in init, and mRegistered lets unregisterHardwareKeyMonitor run more than once without
 * unregistering the receiver twice.
 */
package com.quariria.util.monitor

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import com.quariria.util.DebugLog

class HardwareKeyMonitor(val context: Context, var onHomePressed: (() -> Unit)?, var onRecentAppsPressed: (() -> Unit)?) : BroadcastReceiver() {

    companion object {
        const val TAG = "HardwareKeyWatcher"

        const val SYSTEM_DIALOG_REASON_KEY = "reason"
        const val SYSTEM_DIALOG_REASON_HOME_KEY = "homekey"
        const val SYSTEM_DIALOG_REASON_RECENT_APPS = "recentapps"
    }

    /**
     * Time in milliseconds of the last home press that was reported; it starts at 0, so the first
     * press passes the check.
     */
    private var mHomeKeyTime: Long = 0

    private val mFilter: IntentFilter = IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS).apply {
        priority = 1000
    }

    private var mRegistered: Boolean = false

    init {
        registerHardwareKeyMonitor()
    }

    /*
     * 하드웨어 키 모니터링 등록
     */
    private fun registerHardwareKeyMonitor() {
        context.registerReceiver(this, mFilter)
        mRegistered = true
    }

    /*
     * 하드웨어 키 모니터링 해제
     */
    public fun unregisterHardwareKeyMonitor() {

        onHomePressed = null
        onRecentAppsPressed = null

        if (mRegistered) {
            context.unregisterReceiver(this)
        }
        mRegistered = false
    }

    override fun onReceive(context: Context, intent: Intent?) {

        val action = intent?.action

        if (action != null && action == Intent.ACTION_CLOSE_SYSTEM_DIALOGS) {

            // A missing reason becomes an empty string and falls through to the log branch.
            val reason = intent?.getStringExtra(SYSTEM_DIALOG_REASON_KEY) ?: ""

            if (reason == SYSTEM_DIALOG_REASON_HOME_KEY) {
                // Home presses within 1000 ms of the last reported one are dropped: with
                // mHomeKeyTime at 5000, a press at 5800 is ignored and one at 6200 is reported.
                if ((mHomeKeyTime + 1000) < System.currentTimeMillis()) {
                    mHomeKeyTime = System.currentTimeMillis()
                    //HOME 버튼 이벤트 (중복 이벤트 방지 처리)
                    onHomePressed?.invoke()
                }
            } else if (reason == SYSTEM_DIALOG_REASON_RECENT_APPS) {
                //TASK 버튼 이벤트
                onRecentAppsPressed?.invoke()
            } else {
                //그 외 이벤트 로그
                DebugLog.i(TAG, "action:$action,reason:$reason")
            }
        }
    }

}
