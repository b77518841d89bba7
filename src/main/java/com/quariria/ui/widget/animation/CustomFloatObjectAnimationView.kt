/*
 * Builds a float ObjectAnimator on this view from a property name and two numeric strings. It
 * reports onLoadedAnimation each time a new animator replaces the old one.
 */
package com.quariria.ui.widget.animation

import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import com.quariria.R
import pyxis.uzuki.live.richutilskt.utils.isEmpty

open class CustomFloatObjectAnimationView : BaseObjectAnimationView<Float?> {

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView(attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initView(attrs)
    }

    open override fun initView(attrs: AttributeSet?) {
        val ta = context.obtainStyledAttributes(attrs, R.styleable.objectAnimationAttr)
        startValueObjectAnimation = ta.getString(7)
        endValueObjectAnimation = ta.getString(2)
    }

    override fun convertValue(value: String): Float? {
        // Non-numeric text gives null, and settingAnimation then builds nothing.
        return value.toFloatOrNull()
    }

    override fun settingAnimation(attributeName: String?, startValue: String?, endValue: String?) {
        attributeName
                ?.run { takeIf { false == isEmpty(it) } }
                ?.run {
                    val startValueFloat = startValue?.run { convertValue(this) } ?: return@run
                    val endValueFloat = endValue?.run { convertValue(this) } ?: return@run
                    // The original strings are compared, not the floats, so 1 and 1.0 still
                    // produce an animator while 1 and 1 do not.
                    if (startValue == endValue) {
                        return@run
                    }
                    // Example: name alpha, start 0 and end 1 animate this view's alpha from 0f to
                    // 1f; the previous animator is replaced, not reused.
                    mObjectAnimator = ObjectAnimator.ofFloat(this@CustomFloatObjectAnimationView, this, *floatArrayOf(startValueFloat, endValueFloat))
                    // After this the view is the animator's only listener, so each animator event
                    // is relayed once.
                    mObjectAnimator?.removeAllListeners()
                    mObjectAnimator?.addListener(this@CustomFloatObjectAnimationView)
                    mAnimationListener?.run { onLoadedAnimation() }
                }
    }
}
