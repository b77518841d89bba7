package com.quariria.ui.call.video.opentok.adapters

import android.net.Uri
import android.view.View
import android.view.ViewGroup
import com.quariria.R
import com.quariria.data.model.Chat
import com.quariria.data.model.ChatData
import com.quariria.util.resource.ResourceHelper
import java.io.File

/**
 * 프로모션 아이콘 채팅에 싱글탭 이벤트 처리를 위한 ViewHolder
 * 
 * 지원하는 PROMO 메시지 타입:
 * - PROMO_CHAT_GIFT_WITH_POPUP_ACTION_MESSAGE
 * - PROMO_MESSAGE_LIKE
 * - PROMO_SUGGEST_ASK_MESSAGE
 * - PROMO_ASK_MESSAGE
 */
class IconChatWithActionHolder(parent: ViewGroup) : 
    IconChatHolder(parent) {
    
    /**
     * Drawable IDs used only by the PROMO_MESSAGE_LIKE branch.
     */
    companion object {
        private val LIKE_ICON_DRAWABLE = R.drawable.ico_msg_like
        private val LIKE_MESSAGE_BACKGROUND_DRAWABLE = R.drawable.activity_video_call_icon_chat_promo_like_background
    }

    /**
     * ViewHolder 데이터 바인딩
     * 
     * @param chatData GIFT, LIKE, SUGGEST_ASK, ASK 타입에 따라 다른 배경과 동작 설정
     * @param onClick 아이템 클릭 시 실행될 콜백 함수
     */
    fun bind(chatData: ChatData, onClick: ((ChatData) -> Unit)?) {
        val chatType = chatData.chatType
        
        // There is no else branch, so any other chat type leaves the listener, drawables and text
        // from the holder's previous bind in place.
        when {
            chatType == Chat.PROMO_CHAT_GIFT_WITH_POPUP_ACTION_MESSAGE.type -> {
                // The listener is set on every bind so that it captures this chatData rather than
                // the data of an earlier, recycled row. A null onClick makes the tap do nothing.
                backgroundView.setOnClickListener { onClick?.invoke(chatData) }
                setDrawables(
                    itemView.context, 
                    R.drawable.ico_gift_msg,  // 선물 아이콘
                    R.drawable.activity_video_call_icon_chat_promo_gift_background
                )
                textView.apply {
                    // A null msg becomes an empty string. Both colour arguments are white here,
                    // and colorMsg is passed through unchanged.
                    text = setSpannableMessage(
                        textView.context, 
                        chatData.msg.orEmpty(), 
                        R.color.white, 
                        R.color.white,
                        chatData.colorMsg
                    )
                }
            }
            chatType == Chat.PROMO_MESSAGE_LIKE.type -> {
                backgroundView.setOnClickListener { onClick?.invoke(chatData) }
                setDrawables(
                    itemView.context, 
                    LIKE_ICON_DRAWABLE,  // 좋아요 아이콘
                    LIKE_MESSAGE_BACKGROUND_DRAWABLE
                )
                textView.apply {
                    text = setSpannableMessage(
                        textView.context, 
                        chatData.msg.orEmpty(), 
                        R.color.white, 
                        R.color.white,
                        chatData.colorMsg
                    )
                }
            }
            chatType == Chat.PROMO_SUGGEST_ASK_MESSAGE.type -> {
                backgroundView.setOnClickListener { onClick?.invoke(chatData) }
                setDrawables(
                    itemView.context, 
                    R.drawable.ico_gift_msg,  // 선물 아이콘
                    R.drawable.activity_video_call_icon_chat_suggest_ask_background
                )
                // Only this branch sets the base text colour to white before the spannable text is
                // applied. The other branches leave the colour as it was.
                textView.setTextColor(textView.context.getColor(R.color.white))
                textView.apply {
                    text = setSpannableMessage(
                        textView.context, 
                        chatData.msg.orEmpty(), 
                        R.color.white, 
                        R.color.white,
                        chatData.colorMsg
                    )
                }
            }
            // 선물 아이템 이미지가 있으면 해당 이미지로 아이콘 표시
            chatType == Chat.PROMO_ASK_MESSAGE.type -> {
                backgroundView.setOnClickListener { onClick?.invoke(chatData) }
                // The gift icon is made visible before the image lookup; with no local image found
                // below, setDrawables hides it again.
                giftIconView.visibility = View.VISIBLE
                // A null itemCode skips the lookup and leaves localPath null.
                val localPath = chatData.itemCode?.let { code ->
                    ResourceHelper.getResourcePathOrNull(
                        code, 
                        ResourceHelper.ResourceType.GIFT_ITEM_IMAGE_SLOT
                    )
                }
                // With a null or empty path, the default gift icon and the ask background are set
                // instead of the item image.
                if (!localPath.isNullOrEmpty()) {
                    val imageUrl = Uri.fromFile(File(localPath))
                    setGiftDrawables(
                        itemView.context,
                        imageUrl,
                        R.drawable.activity_video_call_icon_chat_suggest_ask_background
                    )
                } else {
                    setDrawables(
                        itemView.context,
                        R.drawable.ico_gift_msg,  // 선물 아이콘
                        R.drawable.activity_video_call_icon_chat_suggest_ask_background
                    )
                }
                textView.apply {
                    text = setSpannableMessage(
                        textView.context, 
                        chatData.msg.orEmpty(), 
                        R.color.white, 
                        R.color.white,
                        chatData.colorMsg
                    )
                }
            }
        }
    }
}
