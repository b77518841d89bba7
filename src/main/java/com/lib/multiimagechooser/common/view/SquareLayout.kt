/*
 * Makes a square by handing FrameLayout the width constraint for both dimensions.
 */
package com.lib.multiimagechooser.common.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * Grid cell whose height always equals its width, so the media grid rows stay square.
 */
class SquareLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The height spec is dropped, so the parent's height limit never applies to this view.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec)
    }
}
