package com.quariria.util.keyboardobserver

import android.app.Activity
import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver

/**
 * Watches the activity's content view for the soft keyboard: after each layout, the keyboard
 * counts as open when the visible window frame leaves out more than a quarter of the root view's
 * height. The listener hears only changes. The watch ends by itself when the window goes away.
 */
open class BaseKeyboardObserver(private val activity: Activity) {

    private var listener: OnKeyboardListener? = null
    private var isShow = false

    private val rootView: View
        get() = activity.findViewById(android.R.id.content)

    private val layoutListener = ViewTreeObserver.OnGlobalLayoutListener {
        val root = rootView.rootView
        val rootHeight = root.height
        if (rootHeight <= 0) return@OnGlobalLayoutListener
        val visible = Rect()
        root.getWindowVisibleDisplayFrame(visible)
        val show = rootHeight - visible.bottom > rootHeight / 4
        if (show != isShow) {
            isShow = show
            listener?.onKeyboardChange(show)
        }
    }

    private val attachListener = object : View.OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(v: View) {}

        override fun onViewDetachedFromWindow(v: View) {
            v.viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
            v.removeOnAttachStateChangeListener(this)
            listener = null
        }
    }

    protected fun internalListen(onKeyboardListener: OnKeyboardListener) {
        listener = onKeyboardListener
        val view = rootView
        view.viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
        view.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
        view.removeOnAttachStateChangeListener(attachListener)
        view.addOnAttachStateChangeListener(attachListener)
    }
}
