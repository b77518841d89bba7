package com.quariria.util

import android.animation.Animator
import android.animation.ValueAnimator
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.Interpolator

import androidx.viewpager2.widget.ViewPager2

/**
 * Moves a ViewPager2 to a page with a fake drag, so the page change runs at a chosen speed
 * rather than the pager's own smooth scroll.
 */
object ViewPagerUtil {

    fun setCurrentItemWithAnimation(
        viewPager: ViewPager2,
        item: Int,
        duration: Long = 500L,
        interpolator: Interpolator = AccelerateDecelerateInterpolator()
    ) {
        // A pager that is not laid out yet, or already dragging, just jumps.
        val pageWidth = viewPager.width
        if (pageWidth <= 0 || viewPager.isFakeDragging) {
            viewPager.setCurrentItem(item, false)
            return
        }
        val pxToDrag = pageWidth * (item - viewPager.currentItem)
        val animator = ValueAnimator.ofInt(0, pxToDrag)
        var previousValue = 0
        animator.addUpdateListener { valueAnimator ->
            val currentValue = valueAnimator.animatedValue as Int
            viewPager.fakeDragBy(-(currentValue - previousValue).toFloat())
            previousValue = currentValue
        }
        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                viewPager.beginFakeDrag()
            }

            override fun onAnimationEnd(animation: Animator) {
                viewPager.endFakeDrag()
            }

            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        })
        animator.interpolator = interpolator
        animator.duration = duration
        animator.start()
    }

    fun ViewPager2.setCurrentItemWithAnimation(item: Int) = setCurrentItemWithAnimation(this, item)
}
