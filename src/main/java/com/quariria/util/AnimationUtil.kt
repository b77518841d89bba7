/*
 * Runs fade, slide and scale animations through each view's ViewPropertyAnimator and calls an
 * optional callback when each one ends. Calls on the same view share that animator, so a new call
 * replaces the earlier call's listener and onDone, and a cancelled animation still fires
 * onAnimationEnd. Translation and scale targets are absolute values, not offsets from the current
 * ones.
 */
package com.quariria.util

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

object AnimationUtil {
    const val FADE_DURATION: Long = 600
    const val SHORT_FADE_DURATION: Long = 0
    const val SCALE_DURATION: Long = 800
    const val SLIDE_DURATION: Long = 400

    /**
     * onDone is attached to the fade-out only. Both halves use the same duration, so it fires when
     * the pair finishes.
     */
    fun crossFade(fromView: View, toView: View, duration: Long = FADE_DURATION, onDone: (() -> Unit)? = null) {
        fadeIn(toView, duration, null)
        fadeOut(fromView, duration, onDone)
    }

    fun fadeIn(view: View, duration: Long = FADE_DURATION, onDone: (() -> Unit)? = null) {
        view.apply {
            // Starting from alpha 0 makes the fade begin transparent even if the view was already
            // shown, and a GONE or INVISIBLE view is made visible first.
            alpha = 0f
            visibility = View.VISIBLE

            animate()
                    .alpha(1f)
                    .setDuration(duration)
                    .setListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator) {
                            onDone?.invoke()
                        }
                    })
        }
    }

    /**
     * Visibility is left unchanged, so the view stays VISIBLE, laid out and touchable at alpha 0.
     */
    fun fadeOut(view: View, duration: Long = FADE_DURATION, onDone: (() -> Unit)? = null) {
        view.apply {
            animate()
                    .alpha(0f)
                    .setDuration(duration)
                    .setListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator) {
                            onDone?.invoke()
                        }
                    })
        }
    }

    /**
     * Moves the view to translationY = size while fading it in; slideUp goes to -size. For
     * example, size 100 ends at -100 whatever the starting position.
     */
    fun slideDown(view: View, duration: Long = SLIDE_DURATION, size: Float, onDone: (() -> Unit)? = null) {
        view.apply {
            alpha = 0f
            visibility = View.VISIBLE

            animate()
                    .alpha(1f)
                    .translationY(size)
                    .setDuration(duration)
                    .setListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator) {
                            onDone?.invoke()
                        }
                    })
        }
    }

    fun slideUp(view: View, duration: Long = SLIDE_DURATION, size: Float, onDone: (() -> Unit)? = null) {
        view.apply {
            animate()
                    .alpha(0f)
                    .translationY(-size)
                    .setDuration(duration)
                    .setListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator) {
                            onDone?.invoke()
                        }
                    })
        }
    }

    fun scaleAndTranslate(view: View, scale: Float, transX: Float, transY: Float,
                          duration: Long = SCALE_DURATION, onDone: (() -> Unit)? = null) {
        view.apply {
            animate()
                    .translationX(transX)
                    .translationY(transY)
                    .scaleX(scale)
                    .scaleY(scale)
                    .setDuration(duration)
                    .setListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator) {
                            onDone?.invoke()
                        }
                    })
        }
    }

    /**
     * No duration is set here, so it reuses the last duration set on this view's animator, or the
     * animator's default if none was set.
     */
    fun scale(view: View, scale: Float, onDone: (() -> Unit)? = null) {
        view.apply {
            animate()
                    .scaleX(scale)
                    .scaleY(scale)
                    .setListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator) {
                            onDone?.invoke()
                        }
                    })
        }
    }
}
