/*
 * Shows a system message between two hyphen views. One color, chosen by room type, is used for
 * both hyphens and the text: white in video and audio rooms, and the system message color
 * otherwise.
 */
package com.quariria.multichat.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.quariria.R
import com.quariria.data.model.MultiChatData
import com.quariria.data.model.RoomType

class MultiChatSystemHyphenChatHolder(parent: ViewGroup) : RecyclerView.ViewHolder(
    LayoutInflater.from(parent.context).inflate(R.layout.item_multi_chat_system_chat_hyphen, parent, false)
) {

    private val systemChatHyphen = itemView.findViewById<TextView>(R.id.text_system_chat_hyphen)
    private val systemChatHyphenFirst = itemView.findViewById<View>(R.id.view_system_chat_hyphen_first)
    private val systemChatHyphenSecond = itemView.findViewById<View>(R.id.view_system_chat_hyphen_second)

    fun bind(chatData: MultiChatData, roomType: String) {
        val systemChatTextColor = if (roomType == RoomType.VIDEO.roomType || roomType == RoomType.AUDIO.roomType) { R.color.white } else { R.color.multi_chat_system_message }
        // Resolved once from the resource id to a color int and reused for all three views, so
        // they always match.
        val systemChatHyphenColor = ContextCompat.getColor(itemView.context, systemChatTextColor)

        // The hyphen views take the color as their background fill.
        systemChatHyphenFirst.setBackgroundColor(systemChatHyphenColor)
        systemChatHyphenSecond.setBackgroundColor(systemChatHyphenColor)
        systemChatHyphen.setTextColor(systemChatHyphenColor)
        systemChatHyphen.text = chatData.message
    }
}
