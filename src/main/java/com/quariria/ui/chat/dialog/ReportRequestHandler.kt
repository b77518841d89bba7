/*
 * Submits a user report by forwarding the report fields to MultiChatApi.requestReport. The chat
 * list is first converted through the profile dialog, and the profile dialog's photo server URL is
 * added.
 */
package com.quariria.ui.chat.dialog

import com.quariria.data.model.MultiChatData
import com.quariria.multichat.MultiChatApi

class ReportRequestHandler(
    private val manageDialog: ManageMultiChatUserDialog,
    private val dialog: ProfileInChatDialog
) : (Int, Int, Int, ArrayList<MultiChatData>, String, String) -> Unit {
    override fun invoke(
        memNo: Int, subject: Int, type: Int,
        chatList: ArrayList<MultiChatData>, roomType: String, filePath: String
    ) {
        MultiChatApi.requestReport(
            manageDialog.requireContext(), memNo, subject, type,
            dialog.sendReportChatList(chatList),
            roomType, filePath, dialog.mPhotoServerUrl,
            ReportSubmittedAction(manageDialog, dialog, memNo)
        )
    }
}
