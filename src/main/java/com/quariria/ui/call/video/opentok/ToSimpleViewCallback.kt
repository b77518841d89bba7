/*
 * A single shared callback whose invocation does nothing at all.
 */
package com.quariria.ui.call.video.opentok

object ToSimpleViewCallback : () -> Unit{
    override fun invoke() {
        // do nothing
    }
}
