/*
 * Supplies the audio-call values that BaseOpenTokReceiveForegroundService asks its subclasses for:
 * countdown length, notification title color, call type string and the intent used for call
 * actions. When startConversationActivity is called, it opens AudioTokActivity with
 * mConversationEnterData.
 */
package com.quariria.service.call.receive

import android.content.Intent
import com.quariria.R
import com.quariria.service.call.CallAction
import com.quariria.service.call.base.BaseOpenTokReceiveForegroundService
import com.quariria.ui.call.audio.opentoak.AudioTokActivity

class AudioReceiveForegroundService : BaseOpenTokReceiveForegroundService() {
    override val TAG = "AudioReceiveForegroundService"

    /**
     * 25,000 ms, that is 25 seconds.
     */
    override fun getMillisInFuture(): Long = 25000
    override fun getTitleColorResId() = R.color.notification_receive_audio_tok_title_color
    override var mCallType = "audioCall"

    override fun getServiceActionIntent(callAction: CallAction): Intent {
        return Intent(applicationContext, AudioReceiveForegroundService::class.java)
            .putExtra("call_action", callAction)
    }

    /**
     * NEW_TASK is required to start an activity from a service context, and REORDER_TO_FRONT
     * brings an existing instance forward rather than stacking another.
     */
    override fun startConversationActivity() {
        // 대화 페이지로 전환
        val intent = Intent(this, AudioTokActivity::class.java)
            .setFlags(
                Intent.FLAG_ACTIVITY_NEW_TASK or
                        Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS or
                        Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
            )
            .putExtra("extra_conversation_enter_data", mConversationEnterData)
        startActivity(intent)
    }
}
