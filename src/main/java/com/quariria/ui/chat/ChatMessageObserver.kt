/*
 * Reacts to rows added to the chat adapter. It either follows the list to the bottom or raises a
 * new-message notice, using the fragment's scroll flag and user info.
 */
package com.quariria.ui.chat

import androidx.recyclerview.widget.RecyclerView

class ChatMessageObserver(
    private val recyclerView: RecyclerView,
    private val fragment: MultiChatFragment
) : RecyclerView.AdapterDataObserver() {
    override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
        if (recyclerView.layoutManager!= null){
            // positionStart is ignored, and the newest itemCount chats are taken instead.
            val chats = fragment.mChatViewModel.getLastItems(itemCount)
            val containsItemFromMe = chats.any { it.memNumber == fragment.mUserInfo?.memNo }
            if (containsItemFromMe || fragment.isScrollBottom){
                fragment.scrollToBottom()
            } else {
                // The newest added item of view type 0, 3 or 4 becomes the notice, and if none
                // match nothing is shown.
                val lastItem = chats.lastOrNull { it.viewType == 3
                        || it.viewType == 0 || it.viewType == 4 }
                if (lastItem != null)
                    fragment.mChatViewModel.setHaveNewMessage(lastItem)
            }
        }
    }
}
