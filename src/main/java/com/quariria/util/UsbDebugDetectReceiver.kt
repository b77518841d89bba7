/*
 * Broadcast receiver that notifies its listener once when USB connects while USB debugging is on,
 * re-arming after a disconnect or once debugging is off.
 */
package com.quariria.util

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.hardware.usb.UsbManager

class UsbDebugDetectReceiver(private val listener: OnAdbUsbListener) : BroadcastReceiver() {

    /**
     * Edge flag, so repeated connected broadcasts notify only once.
     */
    private var isConnected: Boolean = false

    override fun onReceive(context: Context, intent: Intent) {

        // 1. USB 개발자 옵션 사용 여부
        val isUsbDebuggingModeEnabled = ForgeryPreventionUtil.checkUsbDebuggingMode(context = context)

        // 2. USB 연결 여부
        // 선행 조건: USB 디버깅 가능
        intent.extras?.run {
            // A missing USB_CONNECTED extra reads as false; null extras skip all handling.
            if (getBoolean(UsbManager.USB_CONNECTED) && isUsbDebuggingModeEnabled) {
                if (!isConnected) {
                    isConnected = true
                    listener.onAdbUsbConnected(_context = context)
                }
            } else {
                if (isConnected) {
                    isConnected = false
                }
            }
        }
    }
}
