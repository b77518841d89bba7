/*
 * Receives the accept reply on the notification path and only logs it under the helper's TAG; it
 * shows nothing to the user.
 */
package com.quariria.call.connect.video

import com.orhanobut.logger.Logger

internal class NotificationAcceptResultHandler(private val helper: VideoConnectHelper) :
    (Map<String, Any>) -> Unit {
    override fun invoke(result: Map<String, Any>) {
        Logger.i("${helper.TAG} : doAccept result : $result")
    }

}
