/*
 * Binding adapters that attach an animator listener to a Lottie view and play or cancel its
 * animation from a Boolean attribute.
 */
package com.quariria.ui.adapter

import android.animation.Animator
import androidx.databinding.BindingAdapter
import com.airbnb.lottie.LottieAnimationView

object LottieBindingAdapter {

    @BindingAdapter("lottieListener")
    @JvmStatic
    fun setListener(view: LottieAnimationView, listener: Animator.AnimatorListener) {
        view.addAnimatorListener(listener)
    }


    @BindingAdapter("lottiePlay")
    @JvmStatic
    fun playAni(view: LottieAnimationView, isPlay: Boolean) {
        if (isPlay) {
            view.playAnimation()
        } else {
            // False cancels rather than pauses the animation.
            view.cancelAnimation()
        }
    }

}
