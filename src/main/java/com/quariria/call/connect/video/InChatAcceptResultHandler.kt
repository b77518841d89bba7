/*
 * Shared stateless handler for the in-chat accept request that ignores the reply.
 */
package com.quariria.call.connect.video

internal object InChatAcceptResultHandler : (Map<String, Any>) -> Unit {
    override fun invoke(result: Map<String, Any>) {
    }
}
