package com.quariria.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.ScrollView

class LockableScrollView : ScrollView {

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    // 스크롤 가능 여부 변수
    private var isScrollable = false

    /**
     * 스크롤 요청 여부 확인
     */
    fun isScrollable(): Boolean {
        return isScrollable
    }

    /**
     * 스크롤 가능 여부 변경
     *
     * @param enabled 스크롤 요청 여부
     */
    fun setScrollingEnabled(enabled: Boolean) {
        this.isScrollable = enabled
    }

    /**
     * 터치 이벤트
     *
     * @param ev 이벤트 모션
     * @return true=터치 성공 / false=터치 실패
     */
    override fun onTouchEvent(ev: MotionEvent): Boolean {
        // Only ACTION_DOWN is gated. Returning false on down means the rest of that gesture is not
        // delivered here, while a gesture begun while enabled still completes.
        return when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                if (isScrollable) super.onTouchEvent(ev) else false
            }
            else -> super.onTouchEvent(ev)
        }
    }

    /**
     * 터치 이벤트 가로채기
     *
     * @param ev 이벤트 모션
     * @return true=터치 성공 / false=터치 실패
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // Not intercepting the down while locked leaves the touch to the child views.
        return when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                if (isScrollable) super.onInterceptTouchEvent(ev) else false
            }
            else -> super.onInterceptTouchEvent(ev)
        }
    }

}
