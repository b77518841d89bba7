/*
 * A callable that shows the given message as a toast, using the context of the given
 * ProfileInChatDialog.
 */
package com.quariria.ui.chat.dialog

import com.quariria.util.ReduceToast

class ShowNotiStateToast(
    private val dialog: ProfileInChatDialog,
    private val message: String
) : () -> Unit {
    override fun invoke() {
        ReduceToast.showToast(
            dialog.requireContext(),
            message
        )

    }

}
