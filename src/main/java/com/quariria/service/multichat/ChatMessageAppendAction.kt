package com.quariria.service.multichat

import com.quariria.data.model.MultiChatData

internal class ChatMessageAppendAction(
    private val message: MultiChatData,
    private val service: MultiChatBindService,
) : () -> (Unit) {
    override fun invoke() {
        message.setId()
        message.setLayoutType()
        service.setContinueMessage(message)
        service.chatList.add(message)

        // 리스트 제한 일정 이상 넘기면 첫번째 아이템 삭제 (a room made without limitChatRows has -1: no limit)
        if (service.mChatMaxCount >= 0 && service.chatList.size > service.mChatMaxCount) {
            service.chatList.removeAt(0)
        }
    }
}
