/*
 * Action that hands checkButtonState a not-room-manager flag and a block that loads the
 * room-modify URL for mRoomNo into the web view.
 */
package com.quariria.ui.chat

// 설정을 변경한다.
internal class CheckRoomManagerAction(private val fragment: MultiChatFragment) : () -> Unit {
    override fun invoke() {
        // A null isRoomManager counts as not manager.
        fragment.checkButtonState(fragment.mViewModel.isRoomManager.value != true) {
            fragment.mService?.let { service ->
                if (service.isUrlListIsInitialized()) {
                    val inviteUrl = service.mUrlListData.setRoomModifyUrl(fragment.mRoomNo)
                    fragment.loadWebView(inviteUrl)
                }
            }
        }
    }
}
