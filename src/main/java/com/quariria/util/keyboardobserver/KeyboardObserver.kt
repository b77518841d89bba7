/*
 * Offers two listen overloads that both hand an OnKeyboardListener to internalListen; the lambda
 * form wraps action in an anonymous listener that forwards isShow.
 */
package com.quariria.util.keyboardobserver

import android.app.Activity

class KeyboardObserver(activity: Activity) : BaseKeyboardObserver(activity) {

    fun listen(onKeyboardListener: OnKeyboardListener) {
        internalListen(onKeyboardListener)
    }

    fun listen(action: (Boolean) -> Unit) {
        internalListen(object : OnKeyboardListener {
            override fun onKeyboardChange(isShow: Boolean) {
                action(isShow)
            }
        })
    }
}
