/*
 * Runs a small draggable overlay bar for an ongoing audio call while the full call screen is not
 * shown, and keeps the call alive from the service. On reconnect it re-attaches either the Agora
 * audio engine or the OpenTok media session to this instance, along with the control session.
 * Every engine, media-session and control-session callback then lands here. Most callbacks only
 * write their values into mInstantData, the shared audio conversation object taken from
 * ConversationHelper. Pause and resume events also swap the overlay text, audio state and timer
 * together.
 */
package com.quariria.service.call.floating

import android.content.Intent
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.text.buildSpannedString
import androidx.core.text.color
import androidx.databinding.DataBindingUtil
import com.quariria.R
import com.quariria.call.ConversationHelper
import com.quariria.call.ConversationTimer
import com.quariria.call.engine.AgoraAudioEngine
import com.quariria.call.engine.AgoraAudioEngineListener
import com.quariria.call.session.OpenTokSession
import com.quariria.call.session.SessionHelper
import com.quariria.call.session.audio.AudioControlSession
import com.quariria.call.session.audio.AudioTokSessionListener
import com.quariria.call.session.base.BaseControlSession
import com.quariria.call.data.AudioInstance
import com.quariria.data.model.AgoraInfo
import com.quariria.data.model.Chat
import com.quariria.data.model.ChatData
import com.quariria.data.model.MissionStatsData
import com.quariria.data.model.RankStatsData
import com.quariria.data.model.UserSex
import com.quariria.databinding.ViewAudioFloatingBinding
import com.quariria.service.call.base.BaseOpenTokFloatingForegroundService
import com.quariria.ui.call.audio.opentoak.AudioTokActivity
import com.quariria.ui.call.audio.reward.AudioTokRewardActivity
import com.quariria.util.DebugLog
import com.quariria.util.ReduceToast
import com.google.gson.Gson
import com.opentok.android.AudioDeviceManager
import com.opentok.android.BaseAudioDevice
import org.json.JSONObject
import pyxis.uzuki.live.richutilskt.utils.RichUtils

/**
 * One instance implements three listener interfaces, so media-session, control-session and Agora
 * engine callbacks all arrive on the same object.
 */
class AudioFloatingForegroundService : BaseOpenTokFloatingForegroundService<ViewAudioFloatingBinding>(),
    AudioTokSessionListener,
    AudioControlSession.BaseAudioControlSessionListener,
    AgoraAudioEngineListener {

    private val TAG = "AudioFloatingForegroundService"
    override val mTimerListener: ConversationTimer.TimerListener? = null
    /**
     * Fetched once when the service is constructed. Callbacks store call state in this shared
     * object rather than in fields of the service.
     */
    override val mInstantData = ConversationHelper.getInstance().getAudioData()

    /**
     * 350dp is converted to pixels with the current display density; at density 3.0 this gives
     * 1050 px. Lazy, so resources are read on first use rather than during construction.
     */
    override val mLayoutWidth by lazy {
        TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            350F,
            resources.displayMetrics
        ).toInt()
    }

    /**
     * 64dp becomes 128 px at density 2.0. toInt() drops any fractional pixel.
     */
    override val mLayoutHeight by lazy {
        TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            64F,
            resources.displayMetrics
        ).toInt()
    }

    /**
     * Inflated with no parent and not attached, because the root view is placed directly in the
     * window through mWindowManager.
     */
    override val mBinding: ViewAudioFloatingBinding by lazy {
        DataBindingUtil.inflate(
            mInflater,
            R.layout.view_audio_floating,
            null,
            false
        ) as ViewAudioFloatingBinding
    }


    override fun createView() {
        // Dragging the container moves the whole overlay window by rewriting mLayoutParams.x/y and
        // pushing them to the WindowManager.
        mBinding.containerAudioTokFloating.setOnTouchListener(object : View.OnTouchListener {
            var touchedX = 0f
            var touchedY = 0f
            var x = 0
            var y = 0

            override fun onTouch(v: View, event: MotionEvent?): Boolean {
                when (event?.action) {
                    MotionEvent.ACTION_DOWN -> {
                        // On DOWN, the current window position and the finger's raw screen
                        // position are saved as the drag origin. rawX/rawY are screen coordinates,
                        // so they stay valid while the view moves under the finger.
                        x = mLayoutParams.x
                        y = mLayoutParams.y
                        touchedX = event!!.rawX
                        touchedY = event!!.rawY
                    }

                    MotionEvent.ACTION_MOVE -> {
                        // The window is offset by the finger's travel since DOWN. For example,
                        // with the window at x 100, a touch at rawX 400 and the finger now at 460,
                        // x becomes 160.
                        mLayoutParams.x = (x + event!!.rawX - touchedX).toInt()
                        mLayoutParams.y = (y + event!!.rawY - touchedY).toInt()
                        mWindowManager.updateViewLayout(mBinding.root, mLayoutParams)
                    }
                }
                // Returning false leaves the event unconsumed, so the view's own touch handling
                // still runs after this listener.
                return false
            }
        })
        mBinding.btnAudioFloatingFullScreen.setOnClickListener {
            startFullModeActivity()
        }
    }

    /**
     * Coming to the foreground tells the other side through the control session, then resumes call
     * audio. onPause below mirrors this with BACKGROUND_MODE and a pause.
     */
    override fun onResume() {
        super.onResume()
        SessionHelper.sendIfConnected(
            BaseControlSession.SendMessage.FOREGROUND_MODE,
            JSONObject()
        )
        SessionHelper.onResumeAudio()
    }

    override fun onPause() {
        super.onPause()
        SessionHelper.sendIfConnected(
            BaseControlSession.SendMessage.BACKGROUND_MODE,
            JSONObject()
        )
        SessionHelper.onPauseAudio()
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK is needed to start an activity from a service context. SINGLE_TOP
     * with CLEAR_TOP reuses an existing AudioTokActivity in the task instead of stacking a new
     * one. The extras mark the launch as coming from the overlay and pass along the call's enter
     * data.
     */
    override fun getFullModeActivityIntent(): Intent =
        Intent(applicationContext, AudioTokActivity::class.java).addFlags(
            Intent.FLAG_ACTIVITY_NEW_TASK or
                    Intent.FLAG_ACTIVITY_SINGLE_TOP or
                    Intent.FLAG_ACTIVITY_CLEAR_TOP
        ).putExtra(
            "call_from_floating",
            true
        ).putExtra(
            "extra_conversation_enter_data",
            mConversationEnterData
        )

    override fun initView() {
        // Restores the paused or active look from the stored flag, so the overlay matches a pause
        // that began before it was shown.
        pauseUI(mInstantData.isOnPauseStats)
    }

    override fun reconnectSessions() {
        // The engine name defaults to "Tokbox" when agoraInfo or its engine is null. Any other
        // string matches neither branch, and no session is reconnected.
        when (mInstantData.agoraInfo?.engine ?: "Tokbox") {
            "Agora" -> {
                // Agora path: rebuilds the audio engine with this service as its listener and
                // reconnects the control session. A control-session disconnect ends the call.
                SessionHelper.restartAudioEngines(
                    { engine ->
                        AgoraAudioEngine.Rebuilder(engine)
                            .setAgoraListener(this)
                            .build()
                    },
                    { session ->
                        BaseControlSession.Reconnector(session)
                            .audioControlSessionListener(this)
                            .onDisconnect {
                                endUpCall()
                            }
                            .connect()
                    }
                )
            }
            "Tokbox" -> {
                // Tokbox path: rebuilds the OpenTok session with the overlay's publisher and
                // subscriber containers, so the media views now live in the overlay. The control
                // session is reconnected the same way as on the Agora path.
                SessionHelper.restartConnectedSessions(
                    { session ->
                        OpenTokSession.Rebuilder(session)
                            .publisherContainer(mBinding.containerAudioFloatingPublisherView)
                            .subscriberContainer(mBinding.containerAudioFloatingSubscriberView)
                            .audioTokSessionListener(this)
                            .build()
                    },
                    { session ->
                        BaseControlSession.Reconnector(session)
                            .audioControlSessionListener(this)
                            .onDisconnect {
                                endUpCall()
                            }
                            .connect()
                    }
                )
            }
        }
    }

    private fun pauseUI(isPause: Boolean) {
        // Wrapped in runOnMainThread so session callbacks can call this from any thread and still
        // touch the views.
        runOnMainThread {
            val data = mConversationEnterData
            if (!isPause) {
                mBinding.textAudioFloatingCall.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.dialog_audio_request_user_profile_placeholder,
                    0,
                    0,
                    0
                )

                mBinding.textAudioFloatingCall.text = buildSpannedString {
                    // The nickname uses the male color only when enter data exists and
                    // isPartnerMan is true; otherwise it uses the female color. With null data the
                    // nickname is empty, and only the white call-in-progress suffix shows.
                    color(ContextCompat.getColor(this@AudioFloatingForegroundService, if (data != null && data.isPartnerMan) R.color.dialog_audio_receive_male_info else R.color.dialog_audio_receive_female_info)) {
                        append(data?.partnerNickname ?: "")
                    }
                    color(ContextCompat.getColor(this@AudioFloatingForegroundService, android.R.color.white)) {
                        append("님과 통화중!")
                    }
                }
            }
            else {

                // Paused state: a pause icon and a single white notice replace the nickname line.
                mBinding.textAudioFloatingCall.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.audio_tok_title_icon_pause,
                    0,
                    0,
                    0
                )
                mBinding.textAudioFloatingCall.text = buildSpannedString {
                    color(ContextCompat.getColor(this@AudioFloatingForegroundService, android.R.color.white)) {
                        append("상대회원 통화 잠시 정지중!")
                    }
                }
            }
        }
    }

    override fun onSubscriberConnected(streamName: String?) {
        // Applies the stored speaker preference once the remote stream connects, choosing
        // SpeakerPhone or Handset.
        AudioDeviceManager.getAudioDevice().outputMode =
            if (mInstantData.mIsSpeakerMode) BaseAudioDevice.OutputMode.SpeakerPhone else BaseAudioDevice.OutputMode.Handset
    }

    override fun onSessionDisconnected() {
        endUpCall()
    }

    override fun onGetCrystalInfo(haveCrystal: Int, exhaustCrystalCount: Int) {
        mInstantData.exhaustCrystalCount = exhaustCrystalCount
        mInstantData.crystalCount = haveCrystal
    }

    override fun onGetElapseTime(elapsedTime: Int) {
        // A zero elapsed time starts the call timer from the beginning. Any other value syncs the
        // running timer to the server's count, so 125 calls syncTimer(125).
        if (elapsedTime == 0) {
            mInstantData.startTimer(mTimerListener)
        }
        else {
            mInstantData.syncTimer(elapsedTime)
        }
    }

    override fun onGetRewardInfo(
        timeReward: Int,
        crystalReward: Int,
        roomReward: Int,
        totalReward: Int
    ) {
        mInstantData.updateRewardInfo(
            timeReward,
            crystalReward,
            roomReward,
            totalReward
        )
    }

    /**
     * The reason is mapped to a string resource. Any other reason yields null, the let block is
     * skipped, and no toast appears. format(addCrystal) puts the added count into the string's
     * placeholder.
     */
    override fun onCrystalInfo(haveCrystal: Int, addCrystal: Int, reason: Int) {
        mInstantData.crystalCount = haveCrystal
        // 2222: crystals bought, 1111: crystals changed by an admin
        when (reason) {
            2222 -> {
                R.string.toast_api_add_crystal_by_buy
            }
            1111 -> {
                R.string.toast_api_change_crystal_by_admin
            }
            else -> null
        }?.let { stringId ->
            ReduceToast.showToast(
                applicationContext,
                resources.getString(stringId)
                    .format(addCrystal)
            )
        }
    }

    override fun onExhaustCrystal(
        errorCode: Int,
        haveCrystal: Int,
        exhaustCrystal: Int,
        elapsedTime: Int
    ) {
        // 0: continue, 2222: not enough crystals, 1111: server error
        when (errorCode) {
            0 -> {
                mInstantData.crystalCount = haveCrystal
                mInstantData.exhaustCrystalCount = exhaustCrystal
            }
            2222 -> {
                ReduceToast.showToast(
                    applicationContext,
                    resources.getString(R.string.toast_api_error_from_crystal_not_enough)
                )
                endUpCall()
            }
            1111 -> {
                ReduceToast.showToast(
                    applicationContext,
                    resources.getString(R.string.toast_api_error_from_server)
                )
                endUpCall()
            }
        }
    }

    override fun onGetAlert(message: String) {
        ReduceToast.showToast(
            applicationContext,
            message
        )
    }

    override fun onGetToastMessage(message: String) {
        ReduceToast.showToast(
            applicationContext,
            message
        )
    }

    override fun onGetSpecialToastMessage(message: String, elapseTime: Int) {
        // Shows the special banner and schedules it to hide after elapseTime, which is passed as
        // the delay to postRunOnMainThread.
        runOnMainThread {
            mBinding.textAudioTokSpecialToast.text = message
            mBinding.containerAudioTokSpecialToast.visibility = View.VISIBLE
            postRunOnMainThread(elapseTime.toLong()) {
                mBinding.containerAudioTokSpecialToast.visibility = View.GONE
            }
        }
    }

    override fun onAudioPacketResume() {
        // Ignored unless a conversation is active and the session reports it is connecting. Then
        // UI, audio, timer and the stored flag all flip together, so initView can rebuild the same
        // state later.
        if (!ConversationHelper.getInstance().checkIsInConversation()) {
            return
        }
        if (!SessionHelper.IsSessionConnecting()) {
            return
        }
        pauseUI(false)
        SessionHelper.onResumeAudio()
        mInstantData.pauseTimer(false)
        mInstantData.isOnPauseStats = false
    }

    override fun onAudioPacketPaused() {
        // Same guards as onAudioPacketResume. Pauses UI, audio and timer, and records the paused
        // flag.
        if (!ConversationHelper.getInstance().checkIsInConversation()) {
            return
        }
        if (!SessionHelper.IsSessionConnecting()) {
            return
        }
        pauseUI(true)
        SessionHelper.onPauseAudio()
        mInstantData.pauseTimer(true)
        mInstantData.isOnPauseStats = true
    }

    override fun onGetMemberInfo(memberSex: String) {
        mInstantData.setMemberSex(UserSex.getUserSexWithStringValue(memberSex))
    }

    override fun onNetworkDisconnected() {
        // Losing the network shows a toast and ends the call right away.
        ReduceToast.showToast(applicationContext, R.string.network_receiver_disconnect_network)
        endUpCall()
    }

    /**
     * The reward screen gets the call time, reward data serialized to JSON with Gson, and the
     * booster total. The mission reward is sent only when mInstantData is an AudioInstance;
     * otherwise it is 0.
     */
    override fun startRewardActivity() {
        this@AudioFloatingForegroundService.startActivity(
            Intent(applicationContext, AudioTokRewardActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
                putExtra(
                    "key_audio_tok_reward_chat_time",
                    mInstantData.getTime()
                )
                putExtra(
                    "key_audio_tok_reward_data",
                    Gson().toJson(
                        mInstantData.rewardData
                    )
                )
                putExtra(
                    "key_audio_tok_mission_reward_data",
                    (mInstantData as? AudioInstance)?.missionTotalReward ?: 0
                )
                putExtra(
                    "key_audio_tok_booster_buy",
                    mInstantData.boosterBuyTotal
                )
            }
        )
    }

    override fun onGetMissionEvent() {
        mInstantData.missionEvent = true
    }

    override fun onGetMissionStats(missionStats: MissionStatsData) {
        mInstantData.missionData = missionStats
    }

    override fun onGetMissionReward(reward: Int) {
        // Mission rewards add up over the call. The total goes to the reward screen in
        // startRewardActivity.
        mInstantData.missionTotalReward += reward
    }

    override fun onGetSystemMessage(chatMessage: ChatData) {
        // The chat type is resolved against the member's membership number, which is 0 when there
        // is no enter data. Gift info is looked up by itemCode only when a code exists. The
        // message is appended only if chatItemList is non-null.
        chatMessage.initAndSetChatType(mConversationEnterData?.memberMembershipNumber ?: 0)
        chatMessage.setLayoutType()
        chatMessage.itemCode?.let { code ->
            chatMessage.setItemInfo(mInstantData.giftItemInfo?.get(code))
        }
        mInstantData.chatItemList?.add(chatMessage)
    }

    override fun onGetRankStats(rankStats: RankStatsData) {
        mInstantData.rankBadgeShow = true
        mInstantData.rankData = rankStats
    }

    override fun onGetLikePromotionToast(
        message: String,
        elapsedTime: Int,
        colorMessages: ArrayList<String>?
    ) {
        // Builds a like-promotion chat item on the UI thread, resolves its type and layout the
        // same way as onGetSystemMessage, and appends it to the shared chat list.
        RichUtils.runOnUiThread {
            ChatData(
                Chat.PROMO_MESSAGE_LIKE.type,
                Chat.PROMO_MESSAGE_LIKE.type,
                -1,
                message,
                null,
                "",
                555555,
                colorMessages
            ).apply {
                initAndSetChatType(mConversationEnterData?.memberMembershipNumber ?: 0)
                setLayoutType()
                mInstantData.chatItemList?.add(this)
            }
        }
    }

    override fun onGetShowBoosterIcon(isBoosterOn: Boolean, remainBoosterCount: Int) {
        mInstantData.rankBoosterOn = isBoosterOn
        mInstantData.rankBoosterRemainCount = remainBoosterCount
    }

    override fun onGetBoosterEndTimer(remainTime: String) {
        mInstantData.rankBoosterRemainTime = remainTime
    }

    override fun onGetAddedRankScoreAni(score: String) {
        DebugLog.d(TAG, "onGetAddedRankScoreAni " + score)
    }

    override fun onGetBoosterBaseInfo(boosterBuyUrl: String, boosterBasePrice: Int) {
        DebugLog.d(TAG, "onGetBoosterBaseInfo " + boosterBuyUrl)
    }

    override fun onGetLikeTimer(percent: Int, badgeCount: Int) {
        mInstantData.likePercent = percent
        mInstantData.likeBadgeCount = badgeCount
    }

    override fun onGetConsumedReward(reward: Int) {
        // Consumed rewards are summed into boosterBuyTotal, which startRewardActivity passes on as
        // the booster purchase total.
        mInstantData.boosterBuyTotal += reward
    }

    override fun onGetAgoraInfo(agoraInfo: AgoraInfo) {
        // The stored agoraInfo decides which branch reconnectSessions takes on the next reconnect.
        mInstantData.agoraInfo = agoraInfo

    }


    override fun onUserJoined(uid: Int) {
        // On the Agora path, a remote user joining applies the speaker preference. This is the
        // counterpart of onSubscriberConnected on the Tokbox path.
        SessionHelper.setSpeakerOn(mInstantData.mIsSpeakerMode)
    }

    override fun onUserOffline() {
    }

    override fun onJoinChannelSuccess(channel: String?, uid: Int, elapsed: Int) {

    }

    override fun onLeaveChannel() {
        // Leaving the Agora channel ends the call, just as a media-session or control-session
        // disconnect does.
        endUpCall()
    }

    override fun onLocalAudioStateChanged(state: Int, error: Int) {
    }

    override fun onGetConnectionInfo(errorCode: Int, agoraInfo: AgoraInfo) {

    }

    override fun onGetConnectionInfo(
        errorCode: Int,
        apiKey: String,
        sessionId: String,
        tokenId: String
    ) {

    }

    override fun onError(err: Int) {

    }

    override fun onUserMuteAudio(uid: Int, muted: Boolean) {

    }

    override fun onNetworkConnected() {}
}
