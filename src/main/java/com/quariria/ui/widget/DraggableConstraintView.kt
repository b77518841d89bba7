/*
 * Lets the user drag this layout around the screen with a finger while keeping it inside the
 * usable window area. initView measures that area once, at construction. On a down touch,
 * onTouchEvent records the offset between the view's position and the finger. Each move and the
 * final up then go through movingView, which jumps the view to the new spot, one axis at a time,
 * only where it stays in bounds. On up, the final position goes to the registered listener, and a
 * gesture that ended within 50 pixels of where it began also counts as a click.
 */
package com.quariria.ui.widget

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.view.MotionEvent
import android.view.WindowInsets
import android.view.WindowManager
import androidx.constraintlayout.widget.ConstraintLayout
import com.quariria.util.CommonUtil
import kotlin.math.abs

class DraggableConstraintView : ConstraintLayout {
    private var viewDownX = 0f
    private var viewDownY = 0f
    private var viewMoveX = 0f
    private var viewMoveY = 0f

    private var mMaxPositionX = 0
    private var mMaxPositionY = 0
    /**
     * Used only for the bounds before API 30; from API 30 on, the bounds come from the window
     * insets instead.
     */
    private var mStatusBarHeight = 0

    private var mChangeViewPositionListener: OnChangeViewPositionListener? = null

    /**
     * When false, onTouchEvent returns false for every event, so the touches are left unhandled
     * for other views.
     */
    var enableDrag = true

    interface OnChangeViewPositionListener {
        fun onChangePosition(posX: Float, posY: Float)
    }

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView(attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initView(attrs)
    }

    private fun initView(attrs: AttributeSet?) {
        mStatusBarHeight = CommonUtil.getStatusBarHeight()
        // From API 30 the area is the current window bounds minus the system bar insets; older
        // versions use the display size minus the status bar height.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            val metrics = windowManager.currentWindowMetrics
            val insets = metrics.windowInsets.getInsetsIgnoringVisibility(
                WindowInsets.Type.systemBars()
            )
            mMaxPositionX = metrics.bounds.width() - insets.left - insets.right
            mMaxPositionY = metrics.bounds.height() - insets.bottom - insets.top
        } else {
            val displayMetrics = DisplayMetrics()
            val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            windowManager.defaultDisplay.getMetrics(displayMetrics)
            mMaxPositionX = displayMetrics.widthPixels
            mMaxPositionY = displayMetrics.heightPixels - mStatusBarHeight
        }
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        event?.takeIf { enableDrag }?.let {
            when (it.action) {
                MotionEvent.ACTION_DOWN -> {
                    viewDownX = it.rawX
                    viewDownY = it.rawY
                    // Offset from the finger to the view's position, so the point that was grabbed
                    // stays under the finger while moving.
                    viewMoveX = x - it.rawX
                    viewMoveY = y - it.rawY
                }

                MotionEvent.ACTION_MOVE -> {
                    movingView(it.rawX + viewMoveX, it.rawY + viewMoveY)
                }

                MotionEvent.ACTION_UP -> {
                    val finalPos = movingView(it.rawX + viewMoveX, it.rawY + viewMoveY)
                    // The listener receives the position the view actually ended at, which stays
                    // the old one on any axis where the last point was out of bounds.
                    mChangeViewPositionListener?.onChangePosition(finalPos.first, finalPos.second)
                    val moveRawXDifference = abs(viewDownX - it.rawX)
                    val moveRawYDifference = abs(viewDownY - it.rawY)
                    val clickRadius = Math.hypot(moveRawXDifference.toDouble(), moveRawYDifference.toDouble()).toFloat()
                    // Only movement shorter than 50 pixels from the down point counts as a tap; 30
                    // by 40 pixels gives exactly 50 and is not a click.
                    if (clickRadius < 50f) performClick()
                }
            }
            // Every event is consumed while dragging is enabled, so the view keeps receiving the
            // rest of the gesture.
            return true
        }
        return false
    }

    fun movingView(posX: Float, posY: Float): Pair<Float, Float> {
        var moveX = this.x
        var moveY = this.y

        // Each axis is accepted only strictly between 0 and the area size minus the view size;
        // with an area width of 1080 and a view width of 200, x must fall between 0 and 880,
        // otherwise it keeps its current value.
        if (posX > 0 && posX < mMaxPositionX - width) moveX = posX
        if (posY > 0 && posY < mMaxPositionY - height) moveY = posY

        // A zero-duration animation moves the view at once.
        animate().x(moveX).y(moveY).setDuration(0).start()
        return Pair(moveX, moveY)
    }

    fun setOnChangeViewPositionListener(listener: OnChangeViewPositionListener) {
        mChangeViewPositionListener = listener
    }
}
