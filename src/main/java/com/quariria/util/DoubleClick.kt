/*
 * Adds a View extension that sends the view's touch events to a GestureDetectorCompat and reports
 * either a confirmed single tap or a double tap to an OnDoubleClickListener. The listener passed
 * to setOnDoubleTapListener replaces the constructor's listener for tap callbacks, so the
 * constructor's overrides of onDoubleTap and onSingleTapConfirmed are not used.
 */
package com.quariria.util

import android.util.Log
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import androidx.core.view.GestureDetectorCompat

fun View.setOnDoubleClickListener(listener: OnDoubleClickListener) {
    val gestureDetector = GestureDetectorCompat(context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onDoubleTap(e: MotionEvent): Boolean {
            return true
        }

        // A single tap is confirmed only after the double-tap timeout passes with no second tap,
        // so single clicks arrive with a delay.
        override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
            return true
        }
    })
    gestureDetector.setOnDoubleTapListener(object : GestureDetector.OnDoubleTapListener {
        override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
            Log.i("~~", "onSingleTapConfirmed:")
            listener.onSingleClick(this@setOnDoubleClickListener)
            return true
        }

        override fun onDoubleTap(e: MotionEvent): Boolean {
            Log.i("~~", "onDoubleTap:")
            listener.onDoubleClick(this@setOnDoubleClickListener)
            return true
        }

        // Returning false leaves the move and up events inside the second tap unhandled.
        override fun onDoubleTapEvent(e: MotionEvent): Boolean {
            return false
        }
    })

    // Replaces any OnTouchListener already set on this view.
    setOnTouchListener { _, event -> gestureDetector.onTouchEvent(event) }
}
