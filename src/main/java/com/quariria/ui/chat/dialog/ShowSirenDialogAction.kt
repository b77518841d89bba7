/*
 * Function object that asks the profile dialog to show its siren dialog.
 */
package com.quariria.ui.chat.dialog

class ShowSirenDialogAction(private val dialog: ProfileInChatDialog) : () -> Unit {
    override fun invoke() {
        dialog.showSirenDialog()
    }
}
