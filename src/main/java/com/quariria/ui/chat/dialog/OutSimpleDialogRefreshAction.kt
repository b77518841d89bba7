/*
 * Sets a refreshUserList result on the profile dialog, then dismisses that same dialog.
 */
package com.quariria.ui.chat.dialog

import android.os.Bundle

class OutSimpleDialogRefreshAction(private val dialog: ProfileInChatDialog) : () -> Unit {
    override fun invoke() {
        val bundle = Bundle()
        bundle.putString("profileKey", "refreshUserList")
        dialog.setDismissResult(bundle)
        dialog.dismiss()
    }
}
