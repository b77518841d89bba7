/*
 * Shows a gift row: the gift's slot image, the sender and receiver each with a sex icon, the gift
 * name and the count. bind loads the image from the item code, then getGiftMessage splits the
 * message into six positional fields that fill the text views.
 */
package com.quariria.multichat.adapter

import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.quariria.R
import com.quariria.data.model.MultiChatData
import com.quariria.util.image.ImageUtil
import com.quariria.util.resource.ResourceHelper
import java.io.File

class MultiItemChatHolder(parent: ViewGroup) : RecyclerView.ViewHolder(
    LayoutInflater.from(parent.context).inflate(R.layout.item_multi_chat_gift_item, parent, false)
) {
    private val giftImage = itemView.findViewById<ImageView>(R.id.image_gift)
    private val giftFrom = itemView.findViewById<TextView>(R.id.text_gift_from)
    private val giftTo = itemView.findViewById<TextView>(R.id.text_gift_to)
    private val giftName = itemView.findViewById<TextView>(R.id.text_gift_name)
    private val giftCount = itemView.findViewById<TextView>(R.id.text_gift_count)

    fun bind(chatData: MultiChatData) {
        // A null itemCode and an unresolved path both become "", which selects the default slot
        // drawable below.
        val uri = chatData.itemCode?.let { ResourceHelper.getResourcePathOrNull(it, ResourceHelper.ResourceType.GIFT_ITEM_IMAGE_SLOT) }.orEmpty()
        if (!uri.isNullOrEmpty()) {
            // The local file is loaded with DiskCacheStrategy.NONE, so Glide keeps no disk cache
            // copy of it.
            ImageUtil.setImage(giftImage.context, giftImage, Uri.fromFile(File(uri)), DiskCacheStrategy.NONE)
        } else {
            ImageUtil.setImage(giftImage.context, giftImage, R.drawable.image_default_item_slot)
        }

        // The message must split into at least six fields: sender sex, sender name, receiver sex,
        // receiver name, gift name and count.
        val gift = getGiftMessage(chatData.message!!)

        with(giftFrom) {
            // Only exactly "m" gets the men icon at the start position; anything else gets the
            // women icon, and 0 leaves the other sides empty.
            if (gift[0] == "m") {
                setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.icon_type_men, 0, 0, 0)
            } else {
                setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.icon_type_women, 0, 0, 0)
            }
            text = gift[1]
        }

        with(giftTo) {
            if (gift[2] == "m") {
                setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.icon_type_men, 0, 0, 0)
            } else {
                setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.icon_type_women, 0, 0, 0)
            }
            text = gift[3]
        }

        with(giftName) {
            setTextColor(ContextCompat.getColor(context, R.color.multi_chat_gift_item_name_color))
            text = gift[4]
        }

        giftCount.text = gift[5] // count
    }

    /**
     * Example: "[m, A, w, B, Rose, 3]" becomes "m,A,w,B,Rose,3" and then six fields. Because every
     * space is removed, "Red Rose" would read "RedRose".
     */
    private fun getGiftMessage(message: String): List<String> {
        return message
                .replace("[", " ")
                .replace("]", "")
                .replace(" ", "")
                .split(",")
    }
}
