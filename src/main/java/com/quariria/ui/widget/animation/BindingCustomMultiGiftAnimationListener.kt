/*
 * Same binding contract, but it attaches a CustomMultiGiftAnimationListener instead.
 */
package com.quariria.ui.widget.animation

interface BindingCustomMultiGiftAnimationListener {
    abstract var isPlaying: Boolean
    abstract fun bindAnimationListener(listener: CustomMultiGiftAnimationListener?)
}
