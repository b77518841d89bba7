/*
 * Stores a profileClose result on the profile dialog and then dismisses it, so the result is set
 * before the dialog closes.
 */
package com.quariria.ui.chat.dialog

import android.os.Bundle

class CloseWithProfileResultAction(private val dialog: ProfileInChatDialog) : () -> Unit {
    override fun invoke() {
        val bundle = Bundle()
        bundle.putString("profileKey", "profileClose")
        dialog.setDismissResult(bundle)
        dialog.dismiss()
    }
}
