/*
 * Chat message kinds, each carrying a distinct integer type code from 11111 to 11116.
 */
package com.quariria.data.model

enum class MultiChat(val type: Int) {
    CHAT_MESSAGE(11111),
    SYSTEM_MESSAGE(11112),
    SYSTEM_MESSAGE_HYPHEN(11113),
    PHOTO_MESSAGE(11114),
    GIFT_MESSAGE(11115),
    ATTENTION_MESSAGE(11116),
}
