/*
 * Binds a boolean to a Lottie view: true starts playback and false cancels the animation.
 */
package com.lib.videotrimmer.binding

import androidx.databinding.BindingAdapter
import com.airbnb.lottie.LottieAnimationView
import kotlin.jvm.JvmStatic

object LottieBindingAdapter {

    @BindingAdapter("lottiePlay")
    @JvmStatic
    fun LottieAnimationView.playAnimation(isPlay: Boolean) {
        if (isPlay) playAnimation() else cancelAnimation()
    }
}
