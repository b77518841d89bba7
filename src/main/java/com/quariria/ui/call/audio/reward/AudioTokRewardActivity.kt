/*
 * Shows the reward summary after an audio call, then closes itself. initView reads the call time,
 * mission reward, a JSON reward record and a booster total from the intent extras, parses them and
 * passes them to AudioTokRewardViewModel, which formats them for the bound layout. Every exit goes
 * through finishConversation, which stops the animation and the timer before finishing: the
 * ten-second timer, the back key, the finish monitor callback and the confirm click through the
 * navigator.
 */
package com.quariria.ui.call.audio.reward

import android.content.pm.ActivityInfo
import android.os.CountDownTimer
import androidx.activity.viewModels
import com.quariria.R
import com.quariria.call.connect.audio.AudioTokRewardNavigator
import com.quariria.data.model.RewardData
import com.quariria.databinding.ActivityAudioTokRewardBinding
import com.quariria.ui.base.BaseActivity
import com.quariria.util.DebugLog
import com.quariria.util.monitor.RewardActivityFinishMonitor
import com.google.gson.Gson

class AudioTokRewardActivity : BaseActivity<ActivityAudioTokRewardBinding>(),
        AudioTokRewardNavigator {

    private val TAG = "AudioTokRewardActivity"

    companion object {
        const val KEY_AUDIO_TOK_REWARD_CHAT_TIME = "key_audio_tok_reward_chat_time"
        const val KEY_AUDIO_TOK_MISSION_REWARD_DATA = "key_audio_tok_mission_reward_data"
        const val KEY_AUDIO_TOK_REWARD_DATA = "key_audio_tok_reward_data"
        const val KEY_AUDIO_TOK_BOOSTER_BUY = "key_audio_tok_booster_buy"
    }

    private val mViewModel: AudioTokRewardViewModel by viewModels()

    private var mFinishMonitor: RewardActivityFinishMonitor? = null

    // 定時終止 Activity
    private var countDownTimer: CountDownTimer? = null

    override fun getLayoutResourceId(): Int = R.layout.activity_audio_tok_reward

    /**
     * The binding needs the view model and the lifecycle owner so the LiveData fields refresh the
     * layout. The navigator is set here, before any click can reach onClickConfirm, because the
     * view model holds it as lateinit.
     */
    override fun initDataBinding() {
        mBinding.viewModel = mViewModel
        mBinding.lifecycleOwner = this
        mViewModel.setApplicationContext(applicationContext)
        mViewModel.setNavigator(this)
        // This goes through the overridden setRequestedOrientation below, so a rejected
        // orientation request is logged instead of thrown.
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

    override fun initView() {
        mFinishMonitor = RewardActivityFinishMonitor(this,
                object : RewardActivityFinishMonitor.ActivityFinishListener {
                    override fun finishActivity() {
                        finishConversation()
                    }
                })

        // 語音通話時間
        val elapsedChatTime = intent.getIntExtra(KEY_AUDIO_TOK_REWARD_CHAT_TIME, 0)
        // 任務獎勵資料
        val missionRewardData = intent.getIntExtra(KEY_AUDIO_TOK_MISSION_REWARD_DATA, 0)
        // 主播獎勵資料
        val rewardJsonString = intent.getStringExtra(KEY_AUDIO_TOK_REWARD_DATA)
        // A missing extra gives null, and the view model then leaves the reward-record fields at
        // their empty initial text.
        val rewardData: RewardData? = if (rewardJsonString != null) {
            Gson().fromJson(rewardJsonString, RewardData::class.java)
        } else {
            null
        }
        // 加值商城購買紅利
        val boosterBuyTotal = intent.getIntExtra(KEY_AUDIO_TOK_BOOSTER_BUY, -1)

        // 設置畫面相關數值
        mViewModel.setRewardInfo(elapsedChatTime, missionRewardData, rewardData)
        mViewModel.setMissionRewardData(missionRewardData)
        // The default of -1, or 0, hides the booster row, but the booster text is still built on
        // the next line.
        mViewModel.setBoosterBuyShow(boosterBuyTotal > 0)
        mViewModel.setBoosterBuyTotal(applicationContext, boosterBuyTotal)

        startTimer()
    }

    /**
     * 開始倒數，結束時關閉畫面
     */
    private fun startTimer() {
        // The timer runs ten seconds with one-second ticks that do nothing, so the screen closes
        // ten seconds after initView unless it is closed sooner.
        countDownTimer = object : CountDownTimer(10000L, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
            }

            override fun onFinish() {
                finishConversation()
            }
        }.start()
    }

    /**
     * TOK流程結束
     */
    override fun finishConversation() {
        mBinding.aniLottieActivityAudioRewardMission.cancelAnimation()
        // Cancelling here stops the timer from calling finishConversation a second time after a
        // manual close.
        countDownTimer?.cancel()
        finishActivity()
    }

    /**
     * Super is not called, so the back key gets the same cleanup as every other exit.
     */
    override fun onBackPressed() {
        finishConversation()
    }

    override fun onDestroy() {
        mFinishMonitor?.unregisterRewardActivityFinishMonitor()
        super.onDestroy()
    }

    /**
     * Logs instead of crashing when setting the orientation throws IllegalStateException.
     */
    override fun setRequestedOrientation(requestedOrientation: Int) {
        try {
            super.setRequestedOrientation(requestedOrientation)
        } catch (e: IllegalStateException) {
            val message = e.message
            DebugLog.e("BaseActivity", message ?: "IllegalStateException")
        }
    }
}
