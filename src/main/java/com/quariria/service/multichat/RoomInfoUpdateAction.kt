/*
 * Logs success only when the first argument's "success" field equals "y". Any other reply is
 * ignored silently.
 */
package com.quariria.service.multichat

import com.quariria.util.CommonUtil
import com.quariria.util.DebugLog
import org.json.JSONObject

internal object RoomInfoUpdateAction : (Array<Any?>) -> (Unit) {
    override fun invoke(args: Array<Any?>) {
        // Throws if args is empty or its first element is not a JSONObject.
        val data = args[0] as JSONObject
        if (CommonUtil.getJsonDataString("success", data) == "y")
            DebugLog.d(MultiChatBindService.TAG, "updateRoomInfo success!")
    }
}
