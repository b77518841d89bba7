/*
 * Counts reconnect attempts in a shared IntRef, incrementing before the check. From a counter of
 * 0, calls one to three stay silent, and the fourth and every later call notifies the listeners
 * and sets isReconnectTimeOut.
 */
package com.quariria.service.multichat

import com.quariria.util.DebugLog
import kotlin.jvm.internal.Ref

internal class ReconnectLimitAction(
    private val reconnectAttemptTime: Ref.IntRef,
    private val service: MultiChatBindService,
) : () -> (Unit) {
    override fun invoke() {
        reconnectAttemptTime.element++
        if (reconnectAttemptTime.element > 3) {
            DebugLog.d(MultiChatBindService.TAG, "소켓 재연결 횟수 초과!")
            service.multiChatListeners?.onDestroyByOnError()
            MultiChatBindService.isReconnectTimeOut = true
        }
    }
}
