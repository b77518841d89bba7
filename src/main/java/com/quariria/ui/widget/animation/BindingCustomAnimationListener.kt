/*
 * Lets a caller read or set a view's playing flag and attach one animation listener.
 */
package com.quariria.ui.widget.animation

interface BindingCustomAnimationListener {
    var isPlaying: Boolean
    fun bindAnimationListener(listener: CustomAnimationListener?)
}
