/*
 * Feeds chat rows to a RecyclerView by asking ChatItemViewModel for the item count, each
 * position's layout type and the item itself. Each layout type creates and binds its own holder
 * class. Callers change the data through changeDataItemSet or insertItem, which run the caller's
 * change before sending the matching notification.
 */
package com.quariria.ui.call.video.opentok.adapters

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.quariria.data.model.ChatData
import com.quariria.ui.call.video.opentok.viewmodels.ChatItemViewModel

class ChatListAdapter(private val itemViewModel: ChatItemViewModel) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Any unlisted type, including TYPE_CHAT_MESSAGE (0), falls through to BasicChatHolder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (viewType) {
            TYPE_SYSTEM_CHAT_MESSAGE -> SystemChatHolder(parent)
            TYPE_ICON_CHAT_MESSAGE -> IconChatHolder(parent)
            TYPE_IMAGE_CHAT_MESSAGE -> ImageChatHolder(parent)
            TYPE_ITEM_CHAT_MESSAGE -> ItemChatHolder(parent)
            TYPE_ICON_CHAT_WITH_ACTION_MESSAGE -> IconChatWithActionHolder(parent)
            else -> BasicChatHolder(parent)
        }

    override fun getItemViewType(position: Int) = itemViewModel.getLayoutType(position)

    override fun getItemCount(): Int = itemViewModel.getChatSize()

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item: ChatData = itemViewModel.getItem(position)
        // Safe casts skip the bind instead of throwing when the holder does not match its type.
        when (holder.itemViewType) {
            TYPE_SYSTEM_CHAT_MESSAGE -> (holder as? SystemChatHolder)?.bind(item)
            TYPE_ICON_CHAT_MESSAGE -> (holder as? IconChatHolder)?.bind(item, itemViewModel.isAudioCall)
            TYPE_IMAGE_CHAT_MESSAGE -> (holder as? ImageChatHolder)?.bind(item, itemViewModel.onClickChat)
            TYPE_ITEM_CHAT_MESSAGE -> (holder as? ItemChatHolder)?.bind(item, itemViewModel.isAudioCall)
            TYPE_ICON_CHAT_WITH_ACTION_MESSAGE -> (holder as? IconChatWithActionHolder)?.bind(item, itemViewModel.onClickChat)
            else -> (holder as? BasicChatHolder)?.bind(item)
        }
    }


    /**
     * The data change must run before notifyDataSetChanged so the list redraws from updated data.
     */
    fun changeDataItemSet(performChanges: () -> Unit) {
        performChanges()
        notifyDataSetChanged()
    }

    /**
     * performInsert must return the new item's position. For example, a return of 5 calls
     * notifyItemInserted(5).
     */
    fun insertItem(performInsert: () -> Int) {
        notifyItemInserted(performInsert())
    }

    companion object {
        /**
         * No branch above names this value, so it reaches the else branches.
         */
        const val TYPE_CHAT_MESSAGE = 0 // 一番ベーシックなチャットのレイアウト(viewHolder : BasicChatHolder)
        const val TYPE_SYSTEM_CHAT_MESSAGE = 1
        const val TYPE_ICON_CHAT_MESSAGE = 2 // アイコン付きレイアウト(viewHolder : IconChatHolder)
        const val TYPE_IMAGE_CHAT_MESSAGE = 3 // 画像を乗せられるレイアウト(viewHolder : ImageChatHolder)
        const val TYPE_ITEM_CHAT_MESSAGE = 4 // ギフトを使用したときのレイアウト(viewHolder : ItemChatHolder)
        const val TYPE_ICON_CHAT_WITH_ACTION_MESSAGE =
            5 // アクションを伴うアイコン付きレイアウト(viewHolder : IconChatWithActionHolder)
    }
}
