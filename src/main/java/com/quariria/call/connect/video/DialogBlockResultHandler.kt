/*
 * Receives the reply to a block sent from the incoming-call dialog and logs it under the helper's
 * TAG. It then shows a fixed block-confirmation string instead of the server's message, with an
 * AppConfig flag choosing which string resource to use.
 */
package com.quariria.call.connect.video

import android.content.Context
import com.quariria.R
import com.quariria.util.AppConfig
import com.quariria.util.ReduceToast
import com.orhanobut.logger.Logger

internal class DialogBlockResultHandler(
    private val helper: VideoConnectHelper,
    private val activityContext: Context
) :
    (Map<String, Any>) -> Unit {
    override fun invoke(result: Map<String, Any>) {
        Logger.i("${helper.TAG} : doBlock result : $result")
        ReduceToast.showToast(
            activityContext, if (AppConfig.isTongTongApp)
                R.string.dialog_video_receive_block_caller_inTong
            else
                R.string.dialog_video_receive_block_caller
        )
    }
}
