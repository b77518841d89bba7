/*
 * For managers, this action hides the menu and loads the invite URL for mRoomNo into the web view,
 * while other members get a toast that inviting is disabled.
 */
package com.quariria.ui.chat

import com.quariria.R
import com.quariria.data.model.MemberType
import com.quariria.util.ReduceToast

// 방에 초대할 수 있는 화면으로 명단을 출력한다.
internal class InviteAction(private val fragment: MultiChatFragment) : () -> Unit {
    override fun invoke() {
        // 매니저인 경우에만
        if (fragment.mUserInfo?.memType == MemberType.MANAGER.memType) {
            fragment.mViewModel.setMenuVisibility(false)
            // Nothing loads if the service is null or its URL list is not yet initialized.
            fragment.mService?.let { service ->
                if (service.isUrlListIsInitialized()) {
                    val inviteUrl = service.mUrlListData.setInviteUrl(fragment.mRoomNo)
                    fragment.loadWebView(inviteUrl)
                }
            }
        } else {
            ReduceToast.showToast(fragment.requireContext(), R.string.multi_chat_disable_invite)
        }
    }
}
