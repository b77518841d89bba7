/*
 * Inflates item_video_call_system_chat without attaching it to the parent, as RecyclerView
 * requires, and fills its one text view from ChatData.msg.
 */
package com.quariria.ui.call.video.opentok.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.quariria.R
import com.quariria.data.model.ChatData

/**
 * System chat Holder: system and like notices, shown as plain text.
 */
class SystemChatHolder(parent: ViewGroup) : RecyclerView.ViewHolder(
    LayoutInflater.from(parent.context).inflate(R.layout.item_video_call_system_chat, parent, false)
) {
    private val textView: TextView = itemView.findViewById(R.id.text_message)

    fun bind(chatData: ChatData) {
        // A null msg empties the text, so a recycled holder never keeps an earlier message.
        textView.text = chatData.msg ?: ""
    }
}
