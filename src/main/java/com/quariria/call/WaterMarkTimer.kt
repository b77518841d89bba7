/*
 * Calls the listener at once and then every 5000 ms on the main looper until hideWaterMark cancels
 * it. Calling showWaterMark again replaces the listener and restarts the cycle instead of starting
 * a second loop.
 */
package com.quariria.call

import android.os.Handler
import android.os.Looper

class WaterMarkTimer {
    private val TAG = "WaterMarkTimer"

    private val mTimerInterval = 5000L
    private var mListener: WaterMarkListener? = null

    val handler: Handler = Handler(Looper.getMainLooper())
    private val handlerTask = object : Runnable {
        override fun run() {
            mListener?.onWaterMark()
            handler.postDelayed(this, mTimerInterval)
        }
    }

    interface WaterMarkListener {
        fun onWaterMark()
    }

    fun showWaterMark(listener: WaterMarkListener) {
        mListener = listener
        handler.removeCallbacks(handlerTask)
        handler.post(handlerTask)
    }

    fun hideWaterMark() {
        mListener = null
        handler.removeCallbacks(handlerTask)
    }
}
