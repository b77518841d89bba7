/*
 * Maps each room kind to a one-letter code and classifies raw codes: the chat check accepts chat
 * or lobby, and the media check accepts video or audio.
 */
package com.quariria.data.model

enum class RoomType(val roomType: String) {
    CHAT("a"),
    VIDEO("b"),
    AUDIO("c"),
    LOBBY("d");
    companion object {
        fun isVideoRoom(roomType: String) = roomType == VIDEO.roomType
        fun isAudioRoom(roomType: String) = roomType == AUDIO.roomType
        fun isChatRoomType(roomType: String) = roomType == CHAT.roomType || roomType == LOBBY.roomType
        fun isMediaRoomType(roomType: String) = roomType == VIDEO.roomType || roomType == AUDIO.roomType
    }
}
