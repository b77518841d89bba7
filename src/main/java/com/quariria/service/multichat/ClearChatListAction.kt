/*
 * Empties the service's chatList when invoked and touches nothing else.
 */
package com.quariria.service.multichat

internal class ClearChatListAction(
    private val service: MultiChatBindService,
) : () -> (Unit) {
    override operator fun invoke() {
        service.chatList.clear()
    }
}
