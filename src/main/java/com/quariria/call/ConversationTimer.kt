/*
 * Counts elapsed call seconds on the main looper: a runnable reposts itself every 1000 ms and
 * reports each new count to the listener. A second only counts when both pause flags are clear,
 * but the loop keeps running while paused. start resets the count to 0, restart keeps it, and stop
 * or clear end the loop.
 */
package com.quariria.call

import android.os.Handler
import android.os.Looper

class ConversationTimer {
    private val TAG = "ConversationTimer"
    private var mMarkedTime = 0
    private var mTime = 0
    private var mPaused = false
    private var ptrPaused = false
    private val mTimerInterval = 1000L
    private var mListener: TimerListener? = null

    val handler: Handler = Handler(Looper.getMainLooper())
    private val handlerTask = object : Runnable {
        override fun run() {
            // Paused seconds are skipped rather than ending the loop; only removeCallbacks stops
            // it.
            if (!mPaused && !ptrPaused) {
                ++mTime
                mListener?.onTimer(mTime)
            }
            handler.postDelayed(this, mTimerInterval)
        }
    }

    interface TimerListener {
        fun onTimer(time: Int)
    }

    fun start(listener: TimerListener?) {
        mPaused = false
        mTime = 0
        mListener = listener
        handler.removeCallbacks(handlerTask)
        // The first run happens at once, so the listener immediately gets onTimer(1) after start.
        handler.post(handlerTask)
    }

    fun restart(listener: TimerListener?, timerCallback: ((time: Int) -> Unit)? = null) {
        mPaused = false
        mListener = listener
        handler.removeCallbacks(handlerTask)
        handler.post(handlerTask)
        timerCallback?.invoke(mTime)
    }

    fun stop() {
        mPaused = true
        mListener = null
        handler.removeCallbacks(handlerTask)
    }

    fun pause(isPause: Boolean) {
        mPaused = isPause
    }

    fun ptrPause(isPause: Boolean) {
        ptrPaused = isPause
    }

    fun markTime() {
        mMarkedTime = mTime
    }

    fun getDiffFromMarkTime(): Int {
        // The mark is reset to 0 after reading, so a second call without markTime returns the
        // whole count.
        val diff = mTime - mMarkedTime
        mMarkedTime = 0
        return diff
    }

    fun getTime(): Int {
        return mTime
    }

    fun sync(time: Int) {
        mTime = time
    }

    fun clear() {
        stop()
        mTime = 0
    }
}
