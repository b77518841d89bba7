package com.quariria.util

import android.view.View

object ViewUtil {

    /**
     * Click listener that drops repeat clicks within SafeClick's interval (600 ms). A null
     * listener removes the view's click handler.
     */
    @JvmStatic
    fun setSafeOnClickListener(view: View, listener: SafeClick.OnSafeClickListener?) {
        view.setOnClickListener(listener?.let { SafeClick(onSafeClick = it) })
    }
}
