package com.quariria.util.keyboardobserver

interface OnKeyboardListener {
    /** isShow: the soft keyboard is now open. Called only when that changes. */
    fun onKeyboardChange(isShow: Boolean)
}
