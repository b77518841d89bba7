/*
 * Shared stateless handler for the dialog-path accept request that ignores the reply.
 */
package com.quariria.call.connect.video

internal object DialogAcceptResultHandler : (Map<String, Any>) -> Unit {
    override fun invoke(result: Map<String, Any>) {
    }
}
