/*
 * Debounces clicks: a click within defaultInterval (600 ms by default) of the last accepted one is
 * dropped, otherwise it is recorded and forwarded.
 */
package com.quariria.util

import android.os.SystemClock
import android.view.View

class SafeClick(
    private var defaultInterval: Long = 600L,
    private var onSafeClick: OnSafeClickListener? = null
): View.OnClickListener  {

    interface OnSafeClickListener {
        fun onClick(v: View)
    }

    private var lastTimeClicked: Long = 0

    override fun onClick(v: View) {
        // Example: accepted at 1000 ms, a click at 1500 is dropped, one at 1600 passes.
        if (SystemClock.elapsedRealtime() - lastTimeClicked < defaultInterval) {
            return
        }
        lastTimeClicked = SystemClock.elapsedRealtime()
        onSafeClick?.onClick(v)
    }

}
