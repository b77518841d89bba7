/*
 * Function object that simply runs the supplied callback when invoked.
 */
package com.quariria.ui.chat.dialog

class ActivateAction(private val onActive: () -> Unit) : () -> Unit {
    override fun invoke() {
        onActive()
    }
}
