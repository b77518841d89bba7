/*
 * Receives Lottie load, start and end events separately from general start, end and cancel events.
 */
package com.quariria.ui.widget.animation

interface CustomMultiGiftAnimationListener {
    fun onLoadedLottieAnimation()
    fun onStartLottieAnimation()
    fun onEndLottieAnimation()
    fun onStartAnimation()
    fun onEndAnimation()
    fun onCancelAnimation()
}
