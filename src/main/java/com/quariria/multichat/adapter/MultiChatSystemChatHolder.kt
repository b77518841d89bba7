/*
 * Shows a system message row whose text color depends on the room type: white in video and audio
 * rooms, and the system message color otherwise.
 */
package com.quariria.multichat.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.quariria.R
import com.quariria.data.model.MultiChatData
import com.quariria.data.model.RoomType

class MultiChatSystemChatHolder(parent: ViewGroup) : RecyclerView.ViewHolder(
    LayoutInflater.from(parent.context).inflate(R.layout.item_multi_chat_system_chat, parent, false)
) {

    private val systemChat = itemView.findViewById<TextView>(R.id.text_system_chat)

    fun bind(chatData: MultiChatData, roomType: String) {
        val systemChatTextColor = if (roomType == RoomType.VIDEO.roomType || roomType == RoomType.AUDIO.roomType) { R.color.white } else { R.color.multi_chat_system_message }

        // The color is set on every bind, so a recycled row never keeps the color from a different
        // room type.
        systemChat.setTextColor(ContextCompat.getColor(itemView.context, systemChatTextColor))
        systemChat.text = chatData.message
    }
}
