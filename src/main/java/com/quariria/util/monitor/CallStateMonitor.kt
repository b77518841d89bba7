/*
 * Tracks phone call state and turns it into two callbacks: onStarted when a call rings and onEnded
 * when the phone returns to idle after that ring. The init block registers with TelephonyManager,
 * using TelephonyCallback on API 31 and above and PhoneStateListener below, and both paths feed
 * setCallState. callStarted is the shared state that links the two callbacks, and
 * unregisterCallStateMonitor must be called to stop listening.
 */
package com.quariria.util.monitor

import android.content.Context
import android.os.Build
import android.telephony.PhoneStateListener
import android.telephony.TelephonyCallback
import android.telephony.TelephonyManager

class CallStateMonitor(val context: Context, var onStarted: (() -> Unit)?, var onEnded: (() -> Unit)?) {

    private var callStarted: Boolean = false

    private val telephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager

    private var telephonyCallback: TelephonyCallback? = null

    private var phoneStateListener: PhoneStateListener? = null

    init {
        registerCallStateMonitor()
    }

    /*
     * 전화 상태 모니터링 등록
     */
    private fun registerCallStateMonitor() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            registerTelephonyCallback()
        } else {
            registerPhoneStateListener()
        }
    }

    /*
     * 전화 상태 모니터링 해체
     */
    fun unregisterCallStateMonitor() {

        // Callbacks are cleared first, so any state change delivered before unregistration
        // completes invokes nothing.
        onStarted = null
        onEnded = null

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            telephonyCallback?.let {
                telephonyManager.unregisterTelephonyCallback(it)
            }
        } else {
            phoneStateListener?.let {
                // LISTEN_NONE stops all events for this listener.
                telephonyManager.listen(it, PhoneStateListener.LISTEN_NONE)
            }
        }
    }

    private fun registerTelephonyCallback() {
        telephonyCallback = object : TelephonyCallback(), TelephonyCallback.CallStateListener {
            override fun onCallStateChanged(state: Int) {
                setCallState(state)
            }
        }
        // Call state events are delivered on the main thread through the context's main executor.
        val executor = context.mainExecutor
        telephonyManager.registerTelephonyCallback(executor, telephonyCallback!!)
    }

    private fun registerPhoneStateListener() {
        phoneStateListener = object : PhoneStateListener() {
            override fun onCallStateChanged(state: Int, incommingNum: String) {
                setCallState(state)
            }
        }
        telephonyManager.listen(phoneStateListener!!, PhoneStateListener.LISTEN_CALL_STATE)
    }

    private fun setCallState(state: Int) {

        // Only RINGING sets callStarted, so IDLE calls onEnded only after a ring; OFFHOOK and
        // other states change nothing. Example: RINGING, OFFHOOK, IDLE gives onStarted and then
        // onEnded once.
        when (state) {
            /*
             * 전화 끊겼을 때
             * 이 전 전화 상태가 전화 연결 상태였을 경우에만 처리
             */
            TelephonyManager.CALL_STATE_IDLE -> {
                if (callStarted) {
                    onEnded?.invoke()
                    callStarted = false
                }
            }
            /*
             * 전화가 왔을 때
             */
            TelephonyManager.CALL_STATE_RINGING -> {
                callStarted = true
                onStarted?.invoke()
            }
        }
    }

}
