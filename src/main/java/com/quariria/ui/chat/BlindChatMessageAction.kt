/*
 * Action that blinds a floating message through the chat view model, then redraws the adapter row
 * holding the target chat item.
 */
package com.quariria.ui.chat

import com.quariria.data.model.MultiChatData
import com.quariria.data.model.RcvBlindChatMessage

// 채팅 메시지를 블라인드 처리하고 해당 항목을 갱신한다.
internal class BlindChatMessageAction(
    private val fragment: MultiChatFragment,
    private val blindChatData: RcvBlindChatMessage,
    private val targetChatData: MultiChatData
) : () -> Unit {
    override fun invoke() {
        fragment.mChatViewModel.blindFloatingMessage(blindChatData.floatMessage)
        val itemPos = fragment.mChatViewModel.getIndexOfItem(targetChatData)
        // The row redraw is skipped when the adapter is null.
        fragment.mMultiChatAdapter?.notifyItemChanged(itemPos)
    }
}
