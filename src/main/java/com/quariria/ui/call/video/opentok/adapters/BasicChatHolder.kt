/*
 * Shows one plain chat line as styled HTML text in a RecyclerView row. The adapter creates this
 * holder with a parent view and then calls bind for each item. bind picks the background and badge
 * from the chat type, and setChatMessage turns the nickname and message into coloured HTML. An
 * optional inline badge image is resolved by drawable name.
 */
package com.quariria.ui.call.video.opentok.adapters

import android.os.Build
import android.text.Html
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import androidx.annotation.DrawableRes
import androidx.recyclerview.widget.RecyclerView

import com.quariria.R
import com.quariria.data.model.Chat
import com.quariria.data.model.ChatData

/**
 * Basic chat Holder
 */
class BasicChatHolder(parent: ViewGroup) : RecyclerView.ViewHolder(
    LayoutInflater.from(parent.context).inflate(R.layout.item_video_call_chat, parent, false)
) {
    private val textView: TextView

    /**
     * Only the own-message and user-message types are rendered; any other chatType leaves the
     * recycled view's previous background and text in place.
     */
    fun bind(chatData: ChatData) {
        if (chatData.chatType == Chat.MY_MESSAGE.type) {
            textView.background =
                itemView.context.resources.getDrawable(CHAT_MESSAGE_BACKGROUND_DRAWABLE, null)
            // Own messages get the badge, and null sender or message text becomes an empty string.
            setChatMessage(true, chatData.from ?: "", chatData.msg ?: "")
        } else if (chatData.chatType == Chat.USER_MESSAGE.type) {
            textView.background =
                itemView.context.resources.getDrawable(CHAT_MESSAGE_BACKGROUND_DRAWABLE, null)
            setChatMessage(false, chatData.from ?: "", chatData.msg ?: "")
        }
    }

    private fun setChatMessage(hasBadge: Boolean, nickName: String, message: String) {
        // htmlEncode escapes both values so user text cannot add markup. For example, a nickname
        // "A<b" is shown literally as "A&lt;b".
        var htmlText =
            "<strong><font color='$NICKNAME_TEXT_COLOR_CODE'>${TextUtils.htmlEncode(nickName)} </font></strong><font color='$CHAT_MESSAGE_TEXT_COLOR_CODE'>${TextUtils.htmlEncode(message)}</font>"
        if (hasBadge) {
            // The img source is a drawable resource name that the image getter below looks up.
            htmlText = "<img src='my_badge'> $htmlText"
        }
        // Maps an img source name to a drawable in this app's package.
        val imageGetter = Html.ImageGetter { source ->
            val id = itemView.context.resources.getIdentifier(
                source,
                "drawable",
                itemView.context.packageName
            )
            val drawable =
                itemView.context.resources.getDrawable(id, null)
            // Html image spans draw within the drawable's bounds, so the bounds must be set or the
            // badge has no size.
            drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
            drawable
        }
        // API 24 and later need the mode flag, while older devices use the deprecated overload.
        @Suppress("DEPRECATION")
        textView.text = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Html.fromHtml(htmlText, Html.FROM_HTML_MODE_LEGACY, imageGetter, null)
        } else {
            Html.fromHtml(htmlText, imageGetter, null)
        }
    }

    companion object {
        private const val NICKNAME_TEXT_COLOR_CODE = "#fff08e"
        private const val CHAT_MESSAGE_TEXT_COLOR_CODE = "#ffffff"
        @DrawableRes
        private val CHAT_MESSAGE_BACKGROUND_DRAWABLE = R.drawable.activity_video_call_chat_background
    }

    init {
        // textView is declared without an initializer, so it is assigned here at construction.
        textView = itemView.findViewById(R.id.text_message)
    }
}
