/*
 * Binds one promotional or mission chat row in a video call's message list. The chat type picks an
 * icon, a background and a pair of text colours, which are applied to the inflated views.
 * setDrawables and setGiftDrawables apply the images, and setSpannableMessage builds the styled
 * text from the message and its list of phrases to highlight. The holder is open, and its helpers
 * and some views are protected so subclasses can reuse the same styling on the same layout.
 */
package com.quariria.ui.call.video.opentok.adapters

import android.content.Context
import android.graphics.Typeface
import android.net.Uri
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.quariria.R
import com.quariria.data.model.Chat
import com.quariria.data.model.ChatData
import com.quariria.util.resource.ResourceHelper
import java.io.File

/**
 * The row is inflated with attachToRoot false because RecyclerView adds the holder's itemView to
 * the parent itself; attaching it here as well would fail when the view is added a second time.
 */
open class IconChatHolder(parent: ViewGroup) : RecyclerView.ViewHolder(
    LayoutInflater.from(parent.context).inflate(R.layout.item_video_call_icon_chat, parent, false)) {
    /**
     * The background is replaced on every bind branch through setDrawables or setGiftDrawables, so
     * a recycled row never keeps the previous chat type's background.
     */
    protected val backgroundView: ConstraintLayout = itemView.findViewById(R.id.container_icon_chat)
    /**
     * Only setDrawables sets this image. The gift branch that uses setGiftDrawables leaves
     * whatever icon the recycled view last showed.
     */
    private val iconView: ImageView = itemView.findViewById(R.id.image_icon)

    /**
     * Only the PROMO_ASK_DONE branch makes this view visible, and each setDrawables call hides it
     * again.
     */
    protected val giftIconView: ImageView = itemView.findViewById(R.id.image_gift_icon)
    protected val textView: TextView = itemView.findViewById(R.id.text_message)
    /**
     * The night-time branch shows the badge and most other branches hide it. The day-bonus and
     * ask-done branches do not touch it, so a recycled row keeps its earlier visibility there.
     */
    private val textBadge: TextView = itemView.findViewById(R.id.text_badge)

    /**
     * Resource IDs for each mission period. The unmodified ones are public so subclasses and other
     * classes can reuse the request and highlight styling.
     */
    companion object {
        val HIGHLIGHT_TEXT_COLOR_RES = R.color.white

        private val MISSION_MESSAGE_BACKGROUND_DRAWABLE = R.drawable.activity_video_call_icon_chat_white_background
        private val MISSION_TEXT_COLOR_RES = R.color.black

        private val MISSION_MONTH_GIFT_ICON_DRAWABLE = R.drawable.item_chat_mission_message_monthly_bonus
        private val MISSION_MONTH_JEWEL_ICON_DRAWABLE = R.drawable.item_chat_mission_message_monthly_crystal
        private val MISSION_MONTH_TIME_ICON_DRAWABLE = R.drawable.item_chat_mission_message_monthly_time
        private val MISSION_MONTH_HIGHLIGHT_TEXT_COLOR_RES = R.color.mission_monthly_point_text_color

        private val MISSION_WEEK_GIFT_ICON_DRAWABLE = R.drawable.item_chat_mission_message_weekly_bonus
        private val MISSION_WEEK_JEWEL_ICON_DRAWABLE = R.drawable.item_chat_mission_message_weekly_crystal
        private val MISSION_WEEK_TIME_ICON_DRAWABLE = R.drawable.item_chat_mission_message_weekly_time
        private val MISSION_WEEK_HIGHLIGHT_TEXT_COLOR_RES = R.color.mission_weekly_point_text_color

        private val MISSION_DAY_GIFT_ICON_DRAWABLE = R.drawable.item_chat_mission_message_daily_bonus
        private val MISSION_DAY_JEWEL_ICON_DRAWABLE = R.drawable.item_chat_mission_message_daily_crystal
        private val MISSION_DAY_BONUS_ICON_DRAWABLE = R.drawable.item_chat_mission_message_daily_time_1h
        private val MISSION_DAY_TIME_1H_ICON_DRAWABLE = R.drawable.item_chat_mission_message_daily_time_1h
        private val MISSION_DAY_TIME_ICON_DRAWABLE = R.drawable.item_chat_mission_message_daily_time
        private val MISSION_DAY_HIGHLIGHT_TEXT_COLOR_RES = R.color.mission_daily_point_text_color

        private val MISSION_NIGHT_TIME_ICON_DRAWABLE = R.drawable.item_chat_mission_message_night_event
        private val MISSION_NIGHT_HIGHLIGHT_TEXT_COLOR_RES = R.color.mission_night_point_text_color

        val REQUEST_GIFT_ICON_DRAWABLE = R.drawable.ico_gift_msg
        val REQUEST_GIFT_MESSAGE_BACKGROUND_DRAWABLE = R.drawable.activity_video_call_icon_chat_promo_gift_background
        val REQUEST_SUGGEST_ASK_BACKGROUND_DRAWABLE = R.drawable.activity_video_call_icon_chat_suggest_ask_background

        // This background is used only by the branches that take backgroundImage in bind.
        private val AUDIO_MISSION_MESSAGE_BACKGROUND_DRAWABLE = R.drawable.system_msg_background_white_trans_90
    }

    /**
     * Picks the styling by matching chatData.chatType against each Chat constant's type. A chat
     * type with no matching branch leaves every view as the last bind set it. A null msg is shown
     * as an empty string.
     */
    fun bind(chatData: ChatData, isAudioCall: Boolean = false) {
        // Only the all, time, time-1H and night branches use this choice. The gift-message and
        // day-bonus branches always take the white mission background, even in an audio call.
        val backgroundImage =
            if (isAudioCall) AUDIO_MISSION_MESSAGE_BACKGROUND_DRAWABLE else MISSION_MESSAGE_BACKGROUND_DRAWABLE
        when(chatData.chatType) {
            Chat.PROMO_MISSION_MONTH_ALL_MESSAGE.type -> {
                // Bonus message
                setDrawables(itemView.context,
                    MISSION_MONTH_GIFT_ICON_DRAWABLE,
                    backgroundImage
                )
                // Every mission branch draws the body in black and its colorMsg phrases in the
                // period's own highlight colour, in bold.
                textView.text = setSpannableMessage(textView.context,
                    chatData.msg ?: "",
                    MISSION_TEXT_COLOR_RES,
                    MISSION_MONTH_HIGHLIGHT_TEXT_COLOR_RES,
                    chatData.colorMsg)
                textBadge.visibility = View.GONE
            }
            Chat.PROMO_MISSION_MONTH_GIFT_MESSAGE.type -> {
                // Jewel message
                setDrawables(itemView.context,
                    MISSION_MONTH_JEWEL_ICON_DRAWABLE,
                    MISSION_MESSAGE_BACKGROUND_DRAWABLE
                )
                textView.text = setSpannableMessage(textView.context,
                    chatData.msg ?: "",
                    MISSION_TEXT_COLOR_RES,
                    MISSION_MONTH_HIGHLIGHT_TEXT_COLOR_RES,
                    chatData.colorMsg)
                textBadge.visibility = View.GONE
            }
            Chat.PROMO_MISSION_MONTH_TIME_MESSAGE.type -> {
                // Time message
                setDrawables(itemView.context,
                    MISSION_MONTH_TIME_ICON_DRAWABLE,
                    backgroundImage
                )

                textView.text = setSpannableMessage(textView.context,
                    chatData.msg ?: "",
                    MISSION_TEXT_COLOR_RES,
                    MISSION_MONTH_HIGHLIGHT_TEXT_COLOR_RES,
                    chatData.colorMsg)
                textBadge.visibility = View.GONE
            }
            Chat.PROMO_MISSION_WEEK_ALL_MESSAGE.type -> {
                // Bonus message
                setDrawables(itemView.context,
                    MISSION_WEEK_GIFT_ICON_DRAWABLE,
                    backgroundImage)
                textView.text = setSpannableMessage(textView.context,
                    chatData.msg ?: "",
                    MISSION_TEXT_COLOR_RES,
                    MISSION_WEEK_HIGHLIGHT_TEXT_COLOR_RES,
                    chatData.colorMsg)
                textBadge.visibility = View.GONE
            }
            Chat.PROMO_MISSION_WEEK_GIFT_MESSAGE.type -> {
                // Jewel message
                setDrawables(itemView.context,
                    MISSION_WEEK_JEWEL_ICON_DRAWABLE,
                    MISSION_MESSAGE_BACKGROUND_DRAWABLE)
                textView.text = setSpannableMessage(textView.context,
                    chatData.msg ?: "",
                    MISSION_TEXT_COLOR_RES,
                    MISSION_WEEK_HIGHLIGHT_TEXT_COLOR_RES,
                    chatData.colorMsg)
                textBadge.visibility = View.GONE
            }
            Chat.PROMO_MISSION_WEEK_TIME_MESSAGE.type -> {
                // Time message
                setDrawables(itemView.context,
                    MISSION_WEEK_TIME_ICON_DRAWABLE,
                    backgroundImage)
                textView.text = setSpannableMessage(textView.context,
                    chatData.msg ?: "",
                    MISSION_TEXT_COLOR_RES,
                    MISSION_WEEK_HIGHLIGHT_TEXT_COLOR_RES,
                    chatData.colorMsg)
                textBadge.visibility = View.GONE
            }
            Chat.PROMO_MISSION_DAY_ALL_MESSAGE.type -> {
                // Bonus message
                setDrawables(itemView.context,
                    MISSION_DAY_GIFT_ICON_DRAWABLE,
                    backgroundImage)
                textView.text = setSpannableMessage(textView.context,
                    chatData.msg ?: "",
                    MISSION_TEXT_COLOR_RES,
                    MISSION_DAY_HIGHLIGHT_TEXT_COLOR_RES,
                    chatData.colorMsg)
                textBadge.visibility = View.GONE
            }
            Chat.PROMO_MISSION_DAY_GIFT_MESSAGE.type -> {
                // Jewel message
                setDrawables(itemView.context,
                    MISSION_DAY_JEWEL_ICON_DRAWABLE,
                    MISSION_MESSAGE_BACKGROUND_DRAWABLE)
                textView.text = setSpannableMessage(textView.context,
                    chatData.msg ?: "",
                    MISSION_TEXT_COLOR_RES,
                    MISSION_DAY_HIGHLIGHT_TEXT_COLOR_RES,
                    chatData.colorMsg)
                textBadge.visibility = View.GONE
            }
            // This branch sets no badge visibility, unlike its neighbours.
            Chat.PROMO_MISSION_DAY_BONUS_MESSAGE.type -> {
                setDrawables(itemView.context,
                    MISSION_DAY_BONUS_ICON_DRAWABLE,
                    MISSION_MESSAGE_BACKGROUND_DRAWABLE)
                textView.text = setSpannableMessage(textView.context,
                    chatData.msg ?: "",
                    MISSION_TEXT_COLOR_RES,
                    MISSION_DAY_HIGHLIGHT_TEXT_COLOR_RES,
                    chatData.colorMsg)
            }
            Chat.PROMO_MISSION_DAY_TIME_MESSAGE.type -> {
                // Time message
                setDrawables(itemView.context,
                    MISSION_DAY_TIME_ICON_DRAWABLE,
                    backgroundImage)
                textView.text = setSpannableMessage(textView.context,
                    chatData.msg ?: "",
                    MISSION_TEXT_COLOR_RES,
                    MISSION_DAY_HIGHLIGHT_TEXT_COLOR_RES,
                    chatData.colorMsg)
                textBadge.visibility = View.GONE
            }
            Chat.PROMO_MISSION_DAY_TIME_1H_MESSAGE.type -> {
                // Time 1H message
                setDrawables(itemView.context,
                    MISSION_DAY_TIME_1H_ICON_DRAWABLE,
                    backgroundImage)
                textView.text = setSpannableMessage(textView.context,
                    chatData.msg ?: "",
                    MISSION_TEXT_COLOR_RES,
                    MISSION_DAY_HIGHLIGHT_TEXT_COLOR_RES,
                    chatData.colorMsg)
                textBadge.visibility = View.GONE
            }
            Chat.PROMO_MISSION_NIGHT_TIME_MESSAGE.type -> {
                // NIGHT TIME message
                setDrawables(itemView.context,
                    MISSION_NIGHT_TIME_ICON_DRAWABLE,
                    backgroundImage)
                textView.text = setSpannableMessage(textView.context,
                    chatData.msg ?: "",
                    MISSION_TEXT_COLOR_RES,
                    MISSION_NIGHT_HIGHLIGHT_TEXT_COLOR_RES,
                    chatData.colorMsg)
                // The night-time event is the only chat type that shows the badge.
                textBadge.visibility = View.VISIBLE
            }
            Chat.PROMO_MESSAGE.type -> {
                // Request gift
                setDrawables(itemView.context,
                    REQUEST_GIFT_ICON_DRAWABLE,
                    REQUEST_GIFT_MESSAGE_BACKGROUND_DRAWABLE)

                // Base and highlight colours are the same white resource here. The colorMsg
                // phrases stand out only through the bold span that setSpannableMessage adds.
                textView.text = setSpannableMessage(textView.context,
                    chatData.msg ?: "",
                    HIGHLIGHT_TEXT_COLOR_RES,
                    HIGHLIGHT_TEXT_COLOR_RES,
                    chatData.colorMsg)
                textBadge.visibility = View.GONE
            }
            // The gift view is made visible before the icon is chosen. If no gift path is found,
            // the fallback setDrawables call hides it again, so only a resolved gift image is
            // shown.
            Chat.PROMO_ASK_DONE_MESSAGE.type -> {
                // Suggest gift
                giftIconView.visibility = View.VISIBLE
                val giftName = chatData.itemCode

                // This is null when itemCode is null or when the helper returns null. In either
                // case, or for an empty path, the default gift icon and the ask background are set.
                val giftResPath = giftName?.let {
                    // The lookup runs only when itemCode is non-null. Its result is treated as a
                    // local file path.
                    ResourceHelper.getResourcePathOrNull(it,
                        ResourceHelper.ResourceType.GIFT_ITEM_IMAGE_SLOT) }
                if (!giftResPath.isNullOrEmpty()) {
                    // Uri.fromFile gives a file URI, so the image is read from local storage, not
                    // fetched over the network.
                    val giftResUrl: Uri = Uri.fromFile(File(giftResPath))

                    // Only the background and gift image change here. The default icon keeps
                    // whatever setDrawables last put in it.
                    setGiftDrawables(itemView.context,
                        giftResUrl,
                        REQUEST_SUGGEST_ASK_BACKGROUND_DRAWABLE)
                } else {
                    setDrawables(itemView.context,
                        REQUEST_GIFT_ICON_DRAWABLE,
                        REQUEST_SUGGEST_ASK_BACKGROUND_DRAWABLE)
                }
                textView.text = setSpannableMessage(textView.context,
                    chatData.msg ?: "",
                    HIGHLIGHT_TEXT_COLOR_RES,
                    HIGHLIGHT_TEXT_COLOR_RES,
                    chatData.colorMsg)
            }
        }
    }

    /**
     * Sets the background and icon from drawable resource IDs and hides the gift image. This makes
     * it the call that resets a row to the plain icon layout.
     */
    protected fun setDrawables(context: Context, iconResId: Int, backgroundResId: Int) {
        backgroundView.background = ContextCompat.getDrawable(context, backgroundResId)
        iconView.setImageDrawable(ContextCompat.getDrawable(context, iconResId))
        giftIconView.visibility = View.GONE
    }

    /**
     * Sets the background and loads the gift image from the URI. It does not change the gift
     * view's visibility, so the caller must make it visible first, as the ask-done branch does.
     */
    protected fun setGiftDrawables(context: Context, giftResUri: Uri, backgroundResId: Int) {
        backgroundView.background = ContextCompat.getDrawable(context, backgroundResId)
        giftIconView.setImageURI(giftResUri)
    }

    /**
     * fontColor and highlightColor are colour resource IDs, resolved through
     * ContextCompat.getColor. The whole message gets the base colour. Each occurrence of each
     * colorMessages entry then gets the highlight colour and bold. A null list yields only the
     * base-coloured text.
     */
    protected fun setSpannableMessage(
        context: Context,
        message: String,
        fontColor: Int,
        highlightColor: Int,
        colorMessages: List<String>?
    ): SpannableStringBuilder {
        // The spans are attached to this builder, and the builder itself is returned so the
        // TextView keeps the styling.
        val strBuilder = SpannableStringBuilder(message)
        var startIndex: Int
        var endIndex: Int

        // Set message font color
        strBuilder.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(context, fontColor)),
            0,
            message.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        // Highlight every occurrence of each color message
        colorMessages?.forEach { colorMessage ->
            // An empty entry would match at the same index forever
            if (colorMessage.isEmpty()) return@forEach
            // The search for each phrase starts again at 0, so phrases from different entries can
            // overlap and each adds its own spans.
            var lastIndex = 0
            // The match is case-sensitive. For example, with message "Get 10 jewels and 10 hours"
            // and entry "10", the loop finds index 4 and then index 18. The search from 20 returns
            // -1 and the loop stops.
            while (message.indexOf(colorMessage, lastIndex) > -1) {
                startIndex = message.indexOf(colorMessage, lastIndex)
                // Moving past the whole match keeps occurrences from overlapping. For example,
                // "aa" in "aaa" is matched only at 0, because the next search starts at 2.
                lastIndex = startIndex + colorMessage.length
                endIndex = lastIndex
                if (startIndex > -1) {
                    // The highlight colour span covers exactly startIndex until endIndex.
                    // Exclusive flags keep text inserted at either edge from taking the highlight.
                    strBuilder.setSpan(
                        ForegroundColorSpan(ContextCompat.getColor(context, highlightColor)),
                        startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    // Bold is applied separately from the colour, so it still marks the phrase
                    // when the base and highlight colours are equal.
                    strBuilder.setSpan(StyleSpan(Typeface.BOLD),
                        startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            }
        }
        // The caller assigns this builder to TextView.text.
        return strBuilder
    }


}
