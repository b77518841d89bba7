/*
 * Turns raw touch events into swipe and tap callbacks. onTouch forwards each event to a
 * GestureDetector, and its inner listener measures the fling's distance and speed, then calls one
 * of the open hooks that subclasses override. Horizontal flings report left or right. Vertical
 * flings report only upward ones. A confirmed single tap calls onClick.
 */
package com.quariria.util

import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import com.quariria.BaseApplication

open class OnSwipeTouchListener : View.OnTouchListener {
    private val gestureDetector = GestureDetector(BaseApplication.applicationContext(), GestureListener())
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        // Returns false, leaving the event unconsumed, when either the view or the event is null.
        return v?.let { event?.let { gestureDetector.onTouchEvent(it) } ?: false } ?: false
    }

    private inner class GestureListener : GestureDetector.SimpleOnGestureListener() {

        override fun onDown(e: MotionEvent): Boolean {
            return true //항상 리턴 true여야 함. 그래야 아래 모션 이벤트로 계속 넘어감
        }

        override fun onFling(e1: MotionEvent?, e2: MotionEvent?, velocityX: Float, velocityY: Float): Boolean {
            val distanceX: Float
            val distanceY: Float
            if (e1 != null && e2 != null) {
                distanceX = e2.x - e1.x
                distanceY = e2.y - e1.y
            } else {
                return false
            }

            //좌, 우 스와이프
            if (Math.abs(distanceX) > Math.abs(distanceY) && Math.abs(distanceX) > SWIPE_DISTANCE_THRESHOLD && Math.abs(velocityX) > SWIPE_VELOCITY_THRESHOLD) {
                // Reached only when the move is mostly horizontal and both |distanceX| and
                // |velocityX| exceed 100. For example, distanceX = 150, distanceY = 40, velocityX
                // = 500 goes right, while distanceX = -150 with the same values goes left.
                if (distanceX > 0) {
                    onSwipeToRight()
                } else {
                    onSwipeToLeft()
                }
                return true
            }
            // 위 스와이프
            else if (Math.abs(distanceY) > Math.abs(distanceX) && Math.abs(distanceY) > SWIPE_DISTANCE_THRESHOLD && Math.abs(velocityY) > SWIPE_VELOCITY_THRESHOLD) {
                // A downward fling still returns true, so it counts as consumed, but it calls no
                // hook.
                if (distanceY < 0) {
                    onSwipeToTop()
                }
                return true
            }
            return false
        }
        override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
            onClick()
            return super.onSingleTapConfirmed(e)
        }

    }
    companion object {
        private const val SWIPE_DISTANCE_THRESHOLD = 100
        private const val SWIPE_VELOCITY_THRESHOLD = 100
    }
    open fun onClick(){
    }
    open fun onSwipeToRight(){
    }
    open fun onSwipeToLeft(){
    }
    open fun onSwipeToTop(){
    }

}
