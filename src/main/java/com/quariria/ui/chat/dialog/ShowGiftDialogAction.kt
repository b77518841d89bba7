/*
 * Function object that asks the profile dialog to show its gift dialog.
 */
package com.quariria.ui.chat.dialog

class ShowGiftDialogAction(private val dialog: ProfileInChatDialog) : () -> Unit {
    override fun invoke() {
        dialog.showGiftDialog()
    }
}
