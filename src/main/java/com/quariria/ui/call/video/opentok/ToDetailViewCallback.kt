/*
 * Wraps a given function and calls it each time this callback is invoked.
 */
package com.quariria.ui.call.video.opentok

class ToDetailViewCallback(private val onSuccess: () -> Unit) : () -> Unit{
    override fun invoke() {
        onSuccess()
    }
}
