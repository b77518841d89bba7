/*
 * Plays the same role as the audio receive service, but for video calls. It gives the base class a
 * 25-second countdown, the video title color, the "videoCall" type and a call-action intent
 * addressed back to itself. It then starts one of two conversation activities, depending on the
 * build.
 */
package com.quariria.service.call.receive

import android.content.Intent
import com.quariria.BuildConfig
import com.quariria.R
import com.quariria.service.call.CallAction
import com.quariria.service.call.base.BaseOpenTokReceiveForegroundService
import com.quariria.ui.call.video.opentok.VideoTokActivity
import com.quariria.ui.call.video.opentok.VideoTokFuegoActivity

class VideoReceiveForegroundService : BaseOpenTokReceiveForegroundService() {
    override val TAG = "VideoReceiveForegroundService"

    override fun getMillisInFuture(): Long = 25000
    override fun getTitleColorResId() = R.color.notification_receive_video_tok_title_color
    override var mCallType = "videoCall"

    override fun getServiceActionIntent(callAction: CallAction): Intent {
        return Intent(applicationContext, VideoReceiveForegroundService::class.java)
            .putExtra("call_action", callAction)
    }

    override fun startConversationActivity() {
        // 대화 페이지로 전환
        val intent = if (BuildConfig.ISFUEGO) {
            Intent(this, VideoTokFuegoActivity::class.java).setFlags(
                Intent.FLAG_ACTIVITY_NEW_TASK or
                        Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS or
                        Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
            ).putExtra(
                "extra_conversation_enter_data",
                mConversationEnterData
            )
        } else {
            Intent(this, VideoTokActivity::class.java).setFlags(
                Intent.FLAG_ACTIVITY_NEW_TASK or
                        Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS or
                        Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
            ).putExtra(
                "extra_conversation_enter_data",
                mConversationEnterData
            )
        }
        // NEW_TASK is what lets this service context start the activity.
        startActivity(intent)
    }
}
