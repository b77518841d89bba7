/*
 * Stores a refreshUserList result on the profile dialog, but dismisses the manage dialog rather
 * than the profile dialog itself.
 */
package com.quariria.ui.chat.dialog

import android.os.Bundle

class RefreshUserListAction(
    private val dialog: ProfileInChatDialog,
    private val manageDialog: ManageMultiChatUserDialog
) : () -> Unit {
    override fun invoke() {
        val bundle = Bundle()
        bundle.putString("profileKey", "refreshUserList")
        dialog.setDismissResult(bundle)
        manageDialog.dismiss()
    }
}
