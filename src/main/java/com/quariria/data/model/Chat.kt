/*
 * Gives each chat message kind a fixed integer code and looks a kind up again from its code.
 */
package com.quariria.data.model

/**
 * Every code is distinct, so a code maps back to exactly one entry.
 */
enum class Chat(val type: Int) {
    USER_MESSAGE(type = 1111),
    MY_MESSAGE(type = 1112),
    USER_IMAGE_MESSAGE(type = 1121),
    MY_IMAGE_MESSAGE(type = 1122),
    SYSTEM_MESSAGE(type = 2222),
    SYSTEM_MESSAGE_LIKE(type = 2223),
    AUDIO_SYSTEM_MESSAGE_LIKE(type = 3333),

    PROMO_MISSION_DAY_TIME_1H_MESSAGE(type = 9961),
    PROMO_MISSION_DAY_TIME_MESSAGE(type = 9962),
    PROMO_MISSION_DAY_GIFT_MESSAGE(type = 9963),
    PROMO_MISSION_DAY_BONUS_MESSAGE(type = 9964),
    PROMO_MISSION_DAY_ALL_MESSAGE(type = 9965),
    PROMO_MISSION_NIGHT_TIME_MESSAGE(type = 9966),

    PROMO_MISSION_WEEK_TIME_MESSAGE(type = 9971),
    PROMO_MISSION_WEEK_GIFT_MESSAGE(type = 9972),
    PROMO_MISSION_WEEK_ALL_MESSAGE(type = 9973),


    PROMO_MISSION_MONTH_TIME_MESSAGE(type = 9981),
    PROMO_MISSION_MONTH_GIFT_MESSAGE(type = 9982),
    PROMO_MISSION_MONTH_ALL_MESSAGE(type = 9983),

    PROMO_MESSAGE (type = 9991),
    PROMO_CHAT_GIFT_WITH_POPUP_ACTION_MESSAGE(type = 9992),
    PROMO_MESSAGE_LIKE(type = 9993),
    PROMO_SUGGEST_ASK_MESSAGE(type = 9994),
    PROMO_ASK_DONE_MESSAGE(type = 9995),
    PROMO_ASK_MESSAGE(type = 9996),


    ITEM_GIFT_MESSAGE(type = 7888);



    companion object {
        /**
         * values() returns a fresh array copy on each call, so storing it once spares that copy on
         * every lookup.
         */
        private val map = Chat.values()
        /**
         * Returns the entry whose code matches; an unknown code such as 1113 matches none, and
         * first then throws NoSuchElementException.
         */
        fun fromInt(type: Int): Chat = map.first { it.type == type }
    }

}
