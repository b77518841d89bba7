/*
 * Feeds the multi-chat RecyclerView from a MultiChatItemViewModel, which the adapter reads by
 * position for item count, layout type, chat data and blind state instead of keeping a list of its
 * own. getItemViewType takes one of six type constants from the view model, onCreateViewHolder
 * turns that type into the matching holder, and onBindViewHolder passes each holder only the data
 * and click callbacks it uses, all taken from the view model.
 */
package com.quariria.multichat.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.quariria.multichat.MultiChatItemViewModel

class MultiChatListAdapter(private val chatItemViewModel: MultiChatItemViewModel): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * View-type ids returned by the view model's getLayoutType; each maps to one holder class
     * below.
     */
    companion object {
        const val TYPE_MULTI_CHAT_MESSAGE                  = 0
        const val TYPE_MULTI_SYSTEM_CHAT_MESSAGE           = 1
        const val TYPE_MULTI_SYSTEM_CHAT_HYPHEN_MESSAGE    = 2
        const val TYPE_MULTI_PHOTO_CHAT_MESSAGE            = 3
        const val TYPE_MULTI_ITEM_CHAT_MESSAGE             = 4
        const val TYPE_MULTI_ATTENTION_MESSAGE             = 5
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when(viewType) {
            TYPE_MULTI_SYSTEM_CHAT_MESSAGE          -> MultiChatSystemChatHolder(parent)
            TYPE_MULTI_SYSTEM_CHAT_HYPHEN_MESSAGE   -> MultiChatSystemHyphenChatHolder(parent)
            TYPE_MULTI_PHOTO_CHAT_MESSAGE           -> MultiPhotoChatHolder(parent)
            TYPE_MULTI_ITEM_CHAT_MESSAGE            -> MultiItemChatHolder(parent)
            TYPE_MULTI_ATTENTION_MESSAGE            -> MultiAttentionChatHolder(parent)
            else                                    -> BasicMultiChatHolder(parent)
        }
    }

    override fun getItemCount() = chatItemViewModel.multiChatSize

    override fun getItemViewType(position: Int) = chatItemViewModel.getLayoutType(position)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val chatData = chatItemViewModel.getItem(position)
        val isBlindChat = chatItemViewModel.getChatBlindState(position)
        // A null admin or manager value counts as false, so the flag is set only when one of them
        // is exactly true.
        val isAdminOrManager = chatItemViewModel.isAdmin.value == true || chatItemViewModel.isManager.value == true
        val roomType = chatItemViewModel.mRoomType

        // Runs with this position's item before any holder is bound.
        chatItemViewModel.initData(chatData)

        // Branches on the type the holder was created for, and each is check smart-casts it to its
        // holder class. A view type outside the six constants gets a BasicMultiChatHolder from
        // onCreateViewHolder but matches no branch here, so it is never bound.
        when (holder.itemViewType) {
            TYPE_MULTI_CHAT_MESSAGE -> {
                if (holder is BasicMultiChatHolder) {
                    holder.bind(chatData, roomType, isAdminOrManager, isBlindChat, chatItemViewModel.onClickChat, chatItemViewModel.onClickChatBlind)
                }
            }

            TYPE_MULTI_SYSTEM_CHAT_MESSAGE -> {
                if (holder is MultiChatSystemChatHolder) {
                    holder.bind(chatData, roomType)
                }
            }

            TYPE_MULTI_SYSTEM_CHAT_HYPHEN_MESSAGE -> {
                if (holder is MultiChatSystemHyphenChatHolder) {
                    holder.bind(chatData, roomType)
                }
            }

            TYPE_MULTI_ITEM_CHAT_MESSAGE -> {
                if (holder is MultiItemChatHolder) {
                    holder.bind(chatData)
                }
            }

            TYPE_MULTI_PHOTO_CHAT_MESSAGE -> {
                if (holder is MultiPhotoChatHolder) {
                    holder.bind(
                            chatData,
                            roomType,
                            isAdminOrManager,
                            isBlindChat,
                            chatItemViewModel.onClickChat,
                            chatItemViewModel.onClickImage,
                            chatItemViewModel.onClickChatBlind
                            )
                }
            }

            // Attention rows receive only the data and the chat click callback, with no room type,
            // role or blind state.
            TYPE_MULTI_ATTENTION_MESSAGE -> {
                if (holder is MultiAttentionChatHolder) {
                    holder.bind(
                            chatData,
                            chatItemViewModel.onClickChat
                            )
                }
            }
        }
    }
}
