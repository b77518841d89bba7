/*
 * Singleton no-argument function that does nothing when invoked.
 */
package com.quariria.ui.chat.dialog

object RequestVideoTokNoOpAction : () -> Unit {
    override fun invoke() {
        /* no-op */
    }
}
