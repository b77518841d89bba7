/*
 * Shows the screen after a video call: it reads reward details from the launching intent, passes
 * them to VideoTokRewardViewModel, and closes after ten seconds, on back, or when the finish
 * monitor calls back. Each of these close paths goes through finishConversation, which stops the
 * animation and the timer before finishing. An event URL is opened through NotificationActivity at
 * most once per instance.
 */
package com.quariria.ui.call.video.reward

import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.CountDownTimer

import androidx.activity.viewModels

import com.quariria.R
import com.quariria.call.connect.video.VideoTokRewardNavigator
import com.quariria.data.model.RewardData
import com.quariria.databinding.ActivityVideoTokRewardBinding
import com.quariria.service.notification.NotificationActivity
import com.quariria.ui.base.BaseActivity
import com.quariria.util.DebugLog
import com.quariria.util.monitor.RewardActivityFinishMonitor
import com.google.gson.Gson

class VideoTokRewardActivity : BaseActivity<ActivityVideoTokRewardBinding>(),
    VideoTokRewardNavigator {

    private val TAG = VideoTokRewardActivity::class.java.simpleName

    private val mViewModel by viewModels<VideoTokRewardViewModel>()

    private var mFinishMonitor: RewardActivityFinishMonitor? = null

    override fun setRequestedOrientation(requestedOrientation: Int) {
        // An IllegalStateException is logged rather than thrown, with a fixed text when the
        // exception has no message.
        try {
            super.setRequestedOrientation(requestedOrientation)
        } catch (e: IllegalStateException) {
            var message = e.message
            if (message == null) {
                message = "IllegalStateException"
            }
            DebugLog.e(TAG, message)
        }
    }

    override fun initDataBinding() {
        mBinding.viewModel = mViewModel
        mBinding.lifecycleOwner = this
        mViewModel.setApplicationContext(applicationContext)
        mViewModel.setNavigator(this)
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
    }

    override fun initView() {
        // The monitor's callback ends the screen through the same path as the timer. The monitor
        // is unregistered in onDestroy.
        mFinishMonitor = RewardActivityFinishMonitor(this,
            object : RewardActivityFinishMonitor.ActivityFinishListener {
                override fun finishActivity() {
                    finishConversation()
                }
            })
        // Missing extras fall back to 0 chat time, mission code -1, a false event flag and a
        // booster total of -1. rewardData stays null when no JSON was passed.
        val chatTime = intent.getIntExtra(KEY_VIDEO_TOK_REWARD_CHAT_TIME, 0)
        val rewardDataString = intent.getStringExtra(KEY_VIDEO_TOK_REWARD_DATA)
        val rewardData =
            rewardDataString?.let { Gson().fromJson(rewardDataString, RewardData::class.java) }
        val eventUrlString = intent.getStringExtra(KEY_VIDEO_TOK_REWARD_EVENT_URL)
        val missionCode = intent.getIntExtra(KEY_VIDEO_TOK_REWARD_MISSION, -1)
        val missionEvent = intent.getBooleanExtra(KEY_VIDEO_TOK_REWARD_MISSION_EVENT, false)
        val boosterBuyTotal = intent.getIntExtra(KEY_VIDEO_TOK_BOOSTER_BUY, -1)
        // A missing rewardData or bonusReward counts as 0, so the bonus shows only for a positive
        // value: 50 shows it and 0 hides it. Likewise the default booster total of -1 hides the
        // booster part.
        mViewModel.setBonusShow((rewardData?.bonusReward ?: 0) > 0)
        mViewModel.setRewardData(chatTime, rewardData, eventUrlString)
        mViewModel.setMissionRewardData(missionCode)
        mViewModel.setMissionEventShow(missionEvent)
        mViewModel.setBoosterBuyShow(boosterBuyTotal > 0)
        mViewModel.setBoosterBuyTotal(applicationContext, boosterBuyTotal)
        startTimer()
    }

    private var countDownTimer: CountDownTimer? = null

    // Closes the reward screen automatically after ten seconds.
    private fun startTimer() {
        // 10 * 1000L gives 10,000 ms in total with 1,000 ms ticks. The ticks are ignored and only
        // onFinish acts.
        countDownTimer = object : CountDownTimer(10 * 1000.toLong(), 1000) {
            override fun onFinish() {
                finishConversation()
            }

            override fun onTick(millisUntilFinished: Long) {}
        }.start()
    }

    override fun getLayoutResourceId(): Int = R.layout.activity_video_tok_reward

    override fun finishConversation() {
        mBinding.aniLottieActivityVideoRewardMission.cancelAnimation()
        // Cancelling the timer keeps onFinish from running the close path again after a manual
        // close.
        if (countDownTimer != null) countDownTimer!!.cancel()
        finishActivity()
    }

    private var mGoToEvent = false

    override fun goToEventUrl(eventUrl: String) {
        // The flag is set only after startActivity and never cleared, so repeated calls open the
        // event screen only once.
        if (mGoToEvent) return
        val intent = Intent(applicationContext, NotificationActivity::class.java)
        // CLEAR_TOP with SINGLE_TOP reuses an existing NotificationActivity in the task and
        // delivers the URL through onNewIntent instead of stacking a new copy.
        intent.addFlags(
            Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                    or Intent.FLAG_ACTIVITY_NEW_TASK
        )
        intent.putExtra(
            "eventMessage", eventUrl
        )
        startActivity(intent)
        mGoToEvent = true
    }

    override fun onBackPressed() {
        // Skipping super sends back presses through finishConversation, so the timer and animation
        // are stopped too.
        finishConversation()
    }

    override fun onDestroy() {
        mFinishMonitor?.unregisterRewardActivityFinishMonitor()
        super.onDestroy()
    }

    companion object {
        /**
         * Callers must put the extras under these names for initView to read them.
         */
        const val KEY_VIDEO_TOK_REWARD_CHAT_TIME = "key_video_tok_reward_chat_time"
        const val KEY_VIDEO_TOK_REWARD_DATA = "key_video_tok_reward_data"
        const val KEY_VIDEO_TOK_REWARD_EVENT_URL = "key_video_tok_reward_event_url"
        const val KEY_VIDEO_TOK_REWARD_MISSION = "key_video_tok_reward_mission"
        const val KEY_VIDEO_TOK_REWARD_MISSION_EVENT = "key_video_tok_reward_mission_event"
        const val KEY_VIDEO_TOK_BOOSTER_BUY = "key_video_tok_booster_buy"
    }
}
