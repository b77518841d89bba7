/*
 * FrameLayout that reports its effective on-screen state: on every visibility change of itself or
 * of any ancestor it passes isShown to the listener, which is true only when this view and all its
 * ancestors are VISIBLE and it is attached to a window.
 */
package com.quariria.ui.call.video.opentok.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

/**
 * Holds the video surface and tells its listener whenever it becomes shown or hidden on screen.
 */
class VideoParentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private var mListener: VideoParentVisibilityListener? = null

    fun setListener(listener: VideoParentVisibilityListener?) {
        mListener = listener
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        mListener?.onVideoParentVisibilityChanged(isShown)
    }
}
