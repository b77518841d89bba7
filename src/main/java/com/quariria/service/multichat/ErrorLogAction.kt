/*
 * Stateless singleton that only writes an "onError" error log under the service tag.
 */
package com.quariria.service.multichat

import com.quariria.util.DebugLog

internal object ErrorLogAction : () -> (Unit) {
    override fun invoke() {
        DebugLog.e(MultiChatBindService.TAG, "onError")
    }
}
