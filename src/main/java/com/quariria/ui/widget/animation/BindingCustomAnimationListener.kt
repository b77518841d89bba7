package com.quariria.ui.widget.animation

/**
 * For views that track playing state and forward their animator events to a listener.
 */
interface BindingCustomAnimationListener {
    fun isPlaying(): Boolean
    fun setPlaying(isPlaying: Boolean)
    fun bindAnimationListener(listener: CustomAnimationListener)
}
