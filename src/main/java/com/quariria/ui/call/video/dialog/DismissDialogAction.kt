/*
 * Wraps a gift bottom dialog as a callable that dismisses it.
 */
package com.quariria.ui.call.video.dialog

internal class DismissDialogAction(private val dialog: GiftItemBottomDialog) : () -> Unit {
    override fun invoke() {
        dialog.dismiss()
    }
}
