/*
 * Function object that runs the supplied success callback when invoked.
 */
package com.quariria.ui.chat.dialog

class UserBlockSuccessAction(private val onSuccess: () -> Unit) : () -> Unit {
    override fun invoke() {
        onSuccess()
    }
}
