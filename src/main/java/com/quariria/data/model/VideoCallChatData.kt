/*
 * Describes the kinds of rows a video call chat list can show, pairing each row's data with the
 * layout resource it inflates. Text rows carry a sender type, an optional nickname and a message,
 * while icon rows take their background and icon from an enum.
 */
package com.quariria.data.model

import com.quariria.R

sealed class VideoCallChatData {
    /**
     * These are plain Int codes, so nothing limits a senderType field to these three values.
     */
    companion object {
        const val SYSTEM_SEND = 1
        const val USER_SEND = 2
        const val PARTNER_SEND = 3
    }

    /**
     * Because senderNickname has a default and comes before message, a caller skipping the
     * nickname must name the message argument, e.g. NormalChat(SYSTEM_SEND, message = "hi").
     */
    data class NormalChat(val senderType: Int,
                          val senderNickname : String = "",
                          val message: String) {
        companion object {
            @JvmField
            val chatLayout = R.layout.item_video_call_chat
        }
    }

    data class ItemChat(val senderType: Int,
                        val senderNickname : String = "",
                        val message: String) {
        companion object {
            @JvmField
            val chatLayout = R.layout.item_video_call_item_chat
        }
    }

    data class ImageChat(
                         val senderType: Int,
                         val senderNickname : String = "",
                         val message: String) {
        companion object {
            @JvmField
            val chatLayout = R.layout.item_video_call_image_chat
        }
    }

    /**
     * Icon rows have no sender; their look comes only from the type.
     */
    data class IconChat(val type: IconChatType,
                        val message: String) {
        companion object {
            @JvmField
            val chatLayout = R.layout.item_video_call_icon_chat
        }


        /**
         * Every entry uses the same white background. PROMO_LIKE and PROMO_GIFT use the same icon
         * as MISSION_DAY_TIME, so all three rows look alike.
         */
        enum class IconChatType(val background: Int,
                                val icon: Int) {
            MISSION_WEEK_GIFT(R.drawable.activity_video_call_icon_chat_white_background, R.drawable.item_chat_mission_message_weekly_bonus),
            MISSION_WEEK_JEWEL(R.drawable.activity_video_call_icon_chat_white_background, R.drawable.item_chat_mission_message_weekly_crystal),
            MISSION_WEEK_TIME(R.drawable.activity_video_call_icon_chat_white_background, R.drawable.item_chat_mission_message_weekly_time),
            MISSION_DAY_GIFT(R.drawable.activity_video_call_icon_chat_white_background, R.drawable.item_chat_mission_message_daily_bonus),
            MISSION_DAY_JEWEL(R.drawable.activity_video_call_icon_chat_white_background, R.drawable.item_chat_mission_message_daily_crystal),
            MISSION_DAY_TIME(R.drawable.activity_video_call_icon_chat_white_background, R.drawable.item_chat_mission_message_daily_time),
            PROMO_LIKE(R.drawable.activity_video_call_icon_chat_white_background, R.drawable.item_chat_mission_message_daily_time),
            PROMO_GIFT(R.drawable.activity_video_call_icon_chat_white_background, R.drawable.item_chat_mission_message_daily_time)
        }
    }

}
