package com.quariria.ui.widget

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout

/**
 * ConstraintLayout whose height can be pinned: setLayoutHeight fixes it at the height it has been
 * laid out with (the screen height if it has not been laid out yet), so a window resize such as
 * the soft keyboard opening does not shrink it.
 */
class ResizableConstraintView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    fun setLayoutHeight() {
        post {
            val pinned = if (height > 0) height else resources.displayMetrics.heightPixels
            layoutParams?.let {
                it.height = pinned
                layoutParams = it
            }
        }
    }
}
