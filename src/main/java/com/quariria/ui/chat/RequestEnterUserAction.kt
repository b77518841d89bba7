/*
 * Copies the service's current request-to-enter list into the fragment's view model; a null list
 * value does nothing and yields Unit.
 */
package com.quariria.ui.chat

import com.quariria.ui.chat.dialog.RequestEnterUserDialog

internal class RequestEnterUserAction(
    private val dialog: RequestEnterUserDialog,
    private val fragment: MultiChatFragment,
) : () -> Unit {

    override fun invoke() = dialog.mService
        .requestEnterUserList
        .value
        ?.let {
            fragment.mViewModel.setRequestRoomEnterListState(it)
        }
        ?: Unit
}
