/*
 * Function object that opens the message page through the profile dialog.
 */
package com.quariria.ui.chat.dialog

class GoToMessagePageAction(private val dialog: ProfileInChatDialog) : () -> Unit {
    override fun invoke() {
        dialog.goToMessagePage()
    }
}
