/*
 * Receives the reply to an automatic refuse on the notification path, logs it and toasts its
 * retmsg through the application context it was given.
 */
package com.quariria.call.connect.video

import android.content.Context
import com.quariria.util.ReduceToast
import com.orhanobut.logger.Logger

internal class NotificationAutoRejectResultHandler(
    private val helper: VideoConnectHelper,
    private val applicationContext: Context
) :
    (Map<String, Any>) -> Unit {
    override fun invoke(result: Map<String, Any>) {
        Logger.i("${helper.TAG} : doAutoReject result : $result")
        ReduceToast.showToast(applicationContext, result["retmsg"].toString())
    }
}
