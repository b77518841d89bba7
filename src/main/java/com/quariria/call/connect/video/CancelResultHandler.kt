/*
 * Receives the server reply to a user-initiated outgoing-call cancel, logs it under the helper's
 * TAG and shows the reply's retmsg as a toast.
 */
package com.quariria.call.connect.video

import android.content.Context
import com.quariria.util.ReduceToast
import com.orhanobut.logger.Logger

internal class CancelResultHandler(
    private val helper: VideoConnectHelper,
    private val activityContext: Context
) :
    (Map<String, Any>) -> Unit {
    override fun invoke(result: Map<String, Any>) {
        Logger.i("${helper.TAG} : doCancel result : $result")
        ReduceToast.showToast(activityContext, result["retmsg"].toString())
    }
}
