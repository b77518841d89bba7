/*
 * Picks which room request to send when invoked: a reconnect if the service is flagged as
 * reconnecting, otherwise making or entering a room depending on isEnterData.
 */
package com.quariria.service.multichat

import com.quariria.data.model.MultiChatStartData
import kotlin.jvm.internal.Ref

internal class RoomConnectAction(
    private val reconnectAttemptTime: Ref.IntRef,
    private val service: MultiChatBindService,
    private val multiChatStartData: MultiChatStartData,
) : () -> (Unit) {
    override fun invoke() {
        // Zeroes the passed-in attempt counter before sending anything, so the count starts over
        // from zero.
        reconnectAttemptTime.element = 0

        // 서버 요청 - 방입장/방개설/재접속 요청
        if (service.isReconnect) {
            service.reconnectRoom(multiChatStartData)
        } else if (!multiChatStartData.isEnterData) {
            // 방 개설 요청
            val makeData = multiChatStartData.makeData
            // If makeData or enterData is null, nothing is sent and no error is raised.
            if (makeData != null)
                service.makeRoom(makeData)
        } else {
            // 방 입장 요청
            val enterData = multiChatStartData.enterData
            if (enterData != null)
                service.requestRoomEnter(enterData)
        }
    }
}
