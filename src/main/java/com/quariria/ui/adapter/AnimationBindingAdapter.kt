/*
 * Data-binding adapters that drive view animations from layout attributes. setAnimation starts or
 * cancels a view Animation loaded from a resource as its condition changes,
 * playBackgroundAnimation does the same for a frame-by-frame background drawable, and two adapters
 * hand custom listeners to views that accept them. Each adapter checks the view's current state
 * first, so binding the same value again changes nothing.
 */
package com.quariria.ui.adapter

import android.graphics.drawable.AnimationDrawable
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import androidx.databinding.BindingAdapter
import com.quariria.ui.widget.animation.BindingCustomAnimationListener
import com.quariria.ui.widget.animation.BindingCustomMultiGiftAnimationListener
import com.quariria.ui.widget.animation.CustomAnimationListener
import com.quariria.ui.widget.animation.CustomMultiGiftAnimationListener

object AnimationBindingAdapter {

    @BindingAdapter("animationRes", "animationCondition", "animationListener", requireAll = false)
    @JvmStatic
    fun setAnimation(
        view: View,
        animationRes: Int,
        animationCondition: Boolean,
        animationListener: Animation.AnimationListener?
    ) {
        // Starting only when no animation is attached keeps a repeated true binding from
        // restarting it; with requireAll false, an unset condition arrives as false.
        if (view.animation == null && animationCondition) {
            AnimationUtils.loadAnimation(view.context, animationRes).run {
                setAnimationListener(animationListener)
                view.startAnimation(this)
            }
        } else if (!animationCondition && view.animation != null) {
            view.animation.run {
                cancel()
                setAnimationListener(null)
            }
            // Clearing the field lets the next true condition pass the null check above and start
            // a fresh animation.
            view.animation = null
        }
    }

    @BindingAdapter("backgroundAnimationCondition")
    @JvmStatic
    fun playBackgroundAnimation(view: ImageView, animationCondition: Boolean) {

        // Views whose background is not an AnimationDrawable are left untouched.
        if (view.background !is AnimationDrawable) return

        (view.background as AnimationDrawable).run {
            // The isRunning checks make repeated true or false bindings no-ops.
            if (!isRunning && animationCondition) {
                start()
            } else if (!animationCondition && isRunning) {
                stop()
            }
        }
    }

    @BindingAdapter("customAnimationListener")
    @JvmStatic
    fun setCustomAnimationListener(animationView: View, customAnimationListener: CustomAnimationListener?) {
        // Views that do not implement the binding interface ignore the attribute; a null listener
        // is passed through as is.
        if (animationView is BindingCustomAnimationListener) {
            animationView.bindAnimationListener(customAnimationListener)
        }
    }

    @BindingAdapter("customMultiGiftAnimationListener")
    @JvmStatic
    fun setCustomAnimationListener(animationView: View, customMultiGiftAnimationListener: CustomMultiGiftAnimationListener?) {
        if (animationView is BindingCustomMultiGiftAnimationListener) {
            animationView.bindAnimationListener(customMultiGiftAnimationListener)
        }
    }

}
