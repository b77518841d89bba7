/*
 * Receives load-finished, start, end, cancel and repeat events from the animation views.
 */
package com.quariria.ui.widget.animation

interface CustomAnimationListener {
    fun onLoadedAnimation()
    fun onStartAnimation()
    fun onEndAnimation()
    fun onCancelAnimation()
    fun onRepeatAnimation()
}
