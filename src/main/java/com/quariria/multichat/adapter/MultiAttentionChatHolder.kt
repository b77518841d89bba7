/*
 * Fills one attention-message row from a MultiChatData: photo, sex badge, name, age, a distance or
 * location line, and the message. Views are looked up once at construction, and bind rewrites each
 * of them for every item so a recycled row shows nothing from its previous item.
 */
package com.quariria.multichat.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.quariria.R
import com.quariria.data.model.MultiChatData
import com.quariria.util.image.ImageUtil

class MultiAttentionChatHolder(parent: ViewGroup) : RecyclerView.ViewHolder(
    LayoutInflater.from(parent.context).inflate(R.layout.item_multi_chat_attention_chat, parent, false)
) {
    private val profileImage = itemView.findViewById<ImageView>(R.id.image_multi_chat_profile)
    private val profileBadge = itemView.findViewById<ImageView>(R.id.image_profile_badge)
    private val chatContainer = itemView.findViewById<ConstraintLayout>(R.id.container_attention_message)
    private val profileLocationName = itemView.findViewById<TextView>(R.id.text_multi_chat_distance)
    private val profileName = itemView.findViewById<TextView>(R.id.text_multi_chat_profile_name)
    private val profileAge = itemView.findViewById<TextView>(R.id.text_multi_chat_age)
    private val chat = itemView.findViewById<TextView>(R.id.text_multi_chat)

    fun bind(chatData: MultiChatData, onClick: ((MultiChatData) -> Unit)?) {
        // Loaded with corner radius 8, and only when a photo is set.
        chatData.memberPhoto?.let { uri ->
            ImageUtil.setImageRound(profileImage.context, profileImage, uri, 8)
        }
        // Clears the image when there is no photo, so a recycled row drops the previous member's
        // picture.
        if (chatData.memberPhoto == null) profileImage.setImageDrawable(null)
        // Only exactly "m" gives the men icon; any other value gets the women icon.
        val badgeSrc = when(chatData.memberSex == "m") {
            true -> R.drawable.icon_type_men
            false -> R.drawable.icon_type_women
        }
        profileBadge.setImageResource(badgeSrc)
        // Rebound on every bind so the lambda captures the current item; a null onClick makes taps
        // do nothing.
        chatContainer.setOnClickListener {
            onClick?.invoke(chatData)
        }

        profileName.text = chatData.memberName
        profileAge.text = "· ${chatData.memberAge}세"

        val distance = if (chatData.distance != "") chatData.distance.toFloat() else 0F
        val formattedDistance = String.format("%.1f", distance)
        // Example: "2.345" shows "2.3km", "0.4" shows "0km", and "1500" or an empty distance shows
        // memberLocation.
        when {
            chatData.distance == "" || distance >= 1000 -> {
                profileLocationName.text = chatData.memberLocation
            }
            distance >= 1 -> {
                profileLocationName.text = "${formattedDistance}km"
            }
            else -> {
                profileLocationName.text = "0km"
            }
        }

        chat.text = chatData.message
    }
}
