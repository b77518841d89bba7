/*
 * Binding adapter, used only when both animation and aniVisibility are bound, that assigns the
 * animation while visible and clears it otherwise.
 */
package com.lib.camera.binding

import android.view.View
import android.view.animation.Animation
import androidx.databinding.BindingAdapter
import kotlin.jvm.JvmStatic

object AnimationBindingAdapter {
    @JvmStatic
    @BindingAdapter(value = ["animation", "aniVisibility"], requireAll = true)
    fun View.setAnimation(animation: Animation?, isVisible: Boolean) {
        if (isVisible)
            this.animation = animation
        else
            this.clearAnimation()
    }
}
