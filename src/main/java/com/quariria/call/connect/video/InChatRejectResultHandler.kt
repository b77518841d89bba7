/*
 * Receives the reply to a refuse sent from the in-chat dialog, logs it under the helper's TAG and
 * toasts its retmsg.
 */
package com.quariria.call.connect.video

import android.content.Context
import com.quariria.util.ReduceToast
import com.orhanobut.logger.Logger

internal class InChatRejectResultHandler(
    private val helper: VideoConnectHelper,
    private val context: Context
) :
    (Map<String, Any>) -> Unit {
    override fun invoke(result: Map<String, Any>) {
        Logger.i("${helper.TAG} : doReject result : $result")
        ReduceToast.showToast(context, result["retmsg"].toString())
    }
}
