/*
 * Puts the given count, between a fixed prefix and suffix, into the room-count label.
 */
package com.quariria.ui.chat

class RoomCountUpdate(private val fragment: MultiChatFragment, private val count: String) :
    () -> Unit {
    override fun invoke() {
        val room = "\ucc44\ud305\ubc29 " + count + "\uac1c"
        fragment.mBinding.textRoomCount.text = room
    }
}
