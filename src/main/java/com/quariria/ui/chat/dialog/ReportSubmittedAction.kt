package com.quariria.ui.chat.dialog

import com.quariria.util.ReduceToast

class ReportSubmittedAction(
    private val manageDialog: ManageMultiChatUserDialog,
    private val dialog: ProfileInChatDialog,
    private val memNo: Int
) : () -> Unit {
    // Taken while the manage dialog is still attached: it closes before the server answers.
    private val context = manageDialog.requireContext().applicationContext

    /**
     * Shows the confirmation toast, then tells the profile dialog that memNo was reported.
     */
    override fun invoke() {
        ReduceToast.showToast(context, "신고 접수 되었습니다.")
        dialog.sendUserReported(memNo)
    }
}
