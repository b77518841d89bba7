/*
 * Singleton string callback that ignores its argument and does nothing.
 */
package com.quariria.ui.chat.dialog

object GiftDialogNoOpCallback : (String) -> Unit {
    override fun invoke(p1: String) {
        /* no-op */
    }
}
