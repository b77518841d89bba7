/*
 * Keeps back-press listeners as a stack, and only the newest one receives presses until it is
 * popped.
 */
package com.lib.videotrimmer.viewmodel

import androidx.lifecycle.ViewModel

class SharedViewModel : ViewModel() {

    private val backPressListenerStack by lazy {
        ArrayList<BackPressedListener>()
    }

    fun addBackPressedListener(backPressedListener: BackPressedListener) =
        backPressListenerStack.add(backPressedListener)

    fun popStackBackPressedListener(): BackPressedListener? {
        // Returns null when the stack is empty rather than throwing from removeAt.
        return backPressListenerStack.takeIf { it.isNotEmpty() }?.removeAt(backPressListenerStack.lastIndex)
    }

    /**
     * Null signals that no listener is registered; otherwise the top listener runs and stays
     * registered.
     */
    fun onBackPress(): Unit? {
        if(backPressListenerStack.isEmpty()) return null
        return backPressListenerStack.last().onBackPressed()
    }

    interface BackPressedListener {

        fun onBackPressed()
    }
}
