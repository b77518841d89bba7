/*
 * Shows a full-screen, undimmed preview of the local camera while an outgoing video call request
 * waits, with mic and speaker toggles and an end button. onCreate binds the dialog, restores the
 * toggle states from preferences, wires the buttons and starts an Agora engine that only renders a
 * local preview; addOnStart runs the 15-second countdown. Ending goes through mNavigatorTok:
 * doCancel from the end button, doAutoCancel when the timer runs out. dismiss tears down the
 * engine and timer and writes the toggle states back.
 */
package com.quariria.ui.call.video.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.CountDownTimer
import android.view.ViewGroup
import android.view.WindowManager
import com.quariria.R
import com.quariria.call.connect.video.VideoTokRequestNavigator
import com.quariria.data.model.ConversationEnterData
import com.quariria.databinding.DialogVideoTokRequestPreviewBinding
import com.quariria.ui.base.BaseNavigator
import com.quariria.ui.call.BaseCallRequestDialog
import com.quariria.util.PreferenceManager
import io.agora.rtc.IRtcEngineEventHandler
import io.agora.rtc.RtcEngine
import io.agora.rtc.video.VideoCanvas
import io.agora.rtc.video.VideoEncoderConfiguration

class VideoTokRequestPreviewDialog(
    context: Context,
    override var mNavigatorTok: VideoTokRequestNavigator?,
    val conversationEnterData: ConversationEnterData,
    override var mNavigator: BaseNavigator?) : BaseCallRequestDialog<DialogVideoTokRequestPreviewBinding, VideoTokRequestNavigator, BaseNavigator>(context) {

    private var countDownTimer: CountDownTimer? = null

    private var rtcEngine: RtcEngine? = null
    private var appId = "YOUR_AGORA_APP_ID"

    /**
     * Stored values are the inverse of these flags, and a missing key reads as true. So on first
     * use the mic starts off; toggling it on and dismissing stores false, which turns it on again
     * next time.
     */
    var isMicOn = !getPreference("isOnMic")
    var isSpeakerOn = !getPreference("isOnSpeaker")

    val partnerNickName = conversationEnterData.partnerNickname
    val defaultImage = R.drawable.default_img

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        }
        mBinding.dialog = this@VideoTokRequestPreviewDialog

        initView()
        addOnClickListener()
        addPreviewView()
    }

    override fun addOnStart() {
        startTimer()
    }

    override fun dismiss() {
        // The engine is destroyed only while the field is non-null, and clearing the field keeps a
        // second dismiss from destroying it again.
        rtcEngine?.run {
            RtcEngine.destroy()
            rtcEngine = null
        }
        // Cancelling stops a late onFinish from calling doAutoCancel after the dialog is gone.
        countDownTimer?.cancel()
        // Saving happens here, so toggles made while the dialog was open are persisted whichever
        // way it closes.
        putMicAndSpeakerPreference()
        super.dismiss()
    }

    override fun getLayoutResourceId(): Int = R.layout.dialog_video_tok_request_preview

    private fun addOnClickListener() {
        mBinding.btnMic.setOnClickListener {
            setBtnImage("isOnMic")
        }
        mBinding.btnSpeaker.setOnClickListener {
            setBtnImage("isOnSpeaker")
        }
        mBinding.btnEnd.setOnClickListener {
            mNavigatorTok?.doCancel()
        }
    }

    /**
     * Only a local preview is started; no channel is joined here.
     */
    private fun addPreviewView() {
        //Create render view by RtcEngine
        val surfaceView = RtcEngine.CreateTextureView(context)

        //Setup local video to render your local camera preview
        rtcEngine = RtcEngine.create(context, appId, object : IRtcEngineEventHandler() {})
        rtcEngine?.run {
            enableVideo()
            setVideoEncoderConfiguration(getVideoEncoderConfiguration())
            // Hidden render mode fills the view and crops whatever overflows.
            setupLocalVideo(VideoCanvas(surfaceView, VideoCanvas.RENDER_MODE_HIDDEN, 0, 1))
            startPreview()
        }

        //Add to the local container
        mBinding.preVideoViewContainer.addView(surfaceView)
    }

    //환경설정 값 가져오기
    private fun getPreference(key: String): Boolean {
        val manager = PreferenceManager.getInstance(context.applicationContext)
        return manager.getBoolean(key, true)
    }

    private fun putMicAndSpeakerPreference() {
        val manager = PreferenceManager.getInstance(context.applicationContext)
        manager.put("isOnMic", !isMicOn)
        manager.put("isOnSpeaker", !isSpeakerOn)
    }

    //이미지 설정
    private fun setBtnImage(key: String) {
        mBinding.run {
            when (key) {
                "isOnMic" -> {
                    isMicOn = !isMicOn
                    btnMic.isSelected = isMicOn
                }
                "isOnSpeaker" -> {
                    isSpeakerOn = !isSpeakerOn
                    btnSpeaker.isSelected = isSpeakerOn
                }
            }
        }
    }

    /**
     * Must run before any toggle so the buttons start out matching the flags restored from
     * preferences.
     */
    private fun initView() {
        mBinding.run {
            btnMic.isSelected = isMicOn
            btnSpeaker.isSelected = isSpeakerOn
        }
    }

    /**
     * Builds the 640x360, 24 fps, adaptive-orientation profile applied before the preview starts.
     */
    private fun getVideoEncoderConfiguration(): VideoEncoderConfiguration {
        val configuration = VideoEncoderConfiguration()
        configuration.mirrorMode = 1
        configuration.dimensions = VideoEncoderConfiguration.VD_640x360
        configuration.frameRate = VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_24.value
        configuration.bitrate = 0
        configuration.orientationMode = VideoEncoderConfiguration.ORIENTATION_MODE.ORIENTATION_MODE_ADAPTIVE
        return configuration
    }

    private fun startTimer() {
        val compareTime = 7L
        val text = context.resources.getString(R.string.dialog_video_fuego_request_timer)
        // Ticks every second for 15 seconds.
        countDownTimer = object : CountDownTimer(15000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                runOnMainThread {
                    // Integer division drops the fraction: 9400 ms left gives 9, which is padded
                    // to "09" before going into the string resource's format.
                    var remainingTime = (millisUntilFinished / 1000)
                    val finalRemainingTime = if (remainingTime >= 10) remainingTime.toString() else "0$remainingTime"
                    mBinding.tvEndTimer.text = text.format(finalRemainingTime)
                    // The recommendation dialog opens only on a tick whose whole seconds equal 7.
                    if (remainingTime == compareTime) {
                        showRecommendUserDialog(conversationEnterData)
                    }
                }
            }

            override fun onFinish() {
                //callback
                mNavigatorTok?.doAutoCancel()
            }
        }
        countDownTimer?.start()
    }
}
