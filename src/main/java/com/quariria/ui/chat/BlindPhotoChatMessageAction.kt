/*
 * Blinds a received photo chat message: the view model blinds its floating message, then the
 * adapter redraws the row that holds the target chat item.
 */
package com.quariria.ui.chat

import com.quariria.data.model.MultiChatData
import com.quariria.data.model.RcvBlindChatMessage
import com.quariria.multichat.adapter.MultiChatListAdapter

internal class BlindPhotoChatMessageAction(private val fragment: MultiChatFragment, private val blindPhotoChatData: RcvBlindChatMessage, private val targetChatData: MultiChatData) : () -> Unit {
    override fun invoke()
    {
        fragment.mChatViewModel.blindFloatingMessage(blindPhotoChatData.floatMessage)

        val itemIndex = fragment.mChatViewModel.getIndexOfItem(targetChatData)

        // If the adapter is null, no row is redrawn.
        fragment.mMultiChatAdapter?.notifyItemChanged(itemIndex)
    }
}
