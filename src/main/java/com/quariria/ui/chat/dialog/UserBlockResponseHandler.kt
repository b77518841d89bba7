/*
 * Handles the block-user response. When success is y, it runs the success callback on the UI
 * thread. It logs the result together with the member number in every case.
 */
package com.quariria.ui.chat.dialog

import com.quariria.util.CommonUtil
import com.quariria.util.DebugLog
import org.json.JSONObject
import pyxis.uzuki.live.richutilskt.utils.RichUtils

class UserBlockResponseHandler(
    private val memNo: Int,
    private val onSuccess: () -> Unit
) : (Array<Any?>) -> Unit {
    override fun invoke(args: Array<Any?>) {
        // Assumes the first argument is a non-null JSONObject; otherwise the cast throws.
        val data = args[0] as JSONObject
        val userBlock = CommonUtil.getJsonDataString("success", data)
        if (userBlock == "y") {
            RichUtils.runOnUiThread(UserBlockSuccessAction(onSuccess))
        }
        DebugLog.d(
            ProfileInChatDialog.TAG,
            "requestUserBock success : $userBlock, member number : $memNo"
        )
    }
}
