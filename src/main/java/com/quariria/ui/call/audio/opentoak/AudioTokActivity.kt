/*
 * Runs the screen for a one-to-one voice call. It reads the enter data from the intent, takes the
 * shared AudioInstance from ConversationHelper, and connects either an OpenTok session or an Agora
 * audio engine through SessionHelper once permission is granted. A separate control session feeds
 * server events (crystals, rewards, missions, ranks, boosters, likes, system chat, gifts) into the
 * callbacks below. Those callbacks write each event into the AudioInstance and push it to the view
 * models. Because the AudioInstance is kept outside the activity, the *FromFloating methods
 * rebuild the UI from it when the call comes back from the floating service.
 */
package com.quariria.ui.call.audio.opentoak

import android.app.AlertDialog
import android.app.Dialog
import android.content.Intent
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.IntentCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.viewpager2.widget.ViewPager2
import com.quariria.R
import com.quariria.call.ConversationHelper
import com.quariria.call.ConversationTimer
import com.quariria.call.data.AudioInstance
import com.quariria.call.data.base.BaseInstance
import com.quariria.call.engine.AgoraAudioEngine
import com.quariria.call.engine.AgoraAudioEngineListener
import com.quariria.call.session.OpenTokSession
import com.quariria.call.session.SessionHelper
import com.quariria.call.session.audio.AudioControlSession
import com.quariria.call.session.audio.AudioTokSessionListener
import com.quariria.call.session.base.BaseControlSession
import com.quariria.call.videoconfig.OpenTokConfig
import com.quariria.data.model.AgoraInfo
import com.quariria.data.model.Chat
import com.quariria.data.model.ChatData
import com.quariria.data.model.ConversationEnterData
import com.quariria.data.model.GiftData
import com.quariria.data.model.MissionStatsData
import com.quariria.data.model.RankStatsData
import com.quariria.data.model.UserSex
import com.quariria.databinding.ActivityAudioTokBinding
import com.quariria.service.call.floating.AudioFloatingForegroundService
import com.quariria.ui.call.BaseCallActivity
import com.quariria.ui.call.audio.reward.AudioTokRewardActivity
import com.quariria.ui.call.video.opentok.VideoTokApi
import com.quariria.ui.call.video.opentok.adapters.ChatListAdapter
import com.quariria.ui.call.video.opentok.adapters.MissionListAdapter
import com.quariria.ui.call.video.opentok.viewmodels.AnimationViewModel
import com.quariria.ui.call.video.opentok.viewmodels.ChatItemViewModel
import com.quariria.ui.call.video.opentok.viewmodels.MissionItemViewModel
import com.quariria.ui.dialog.BaseDialogFragment
import com.quariria.ui.widget.animation.WebpAnimationType
import com.quariria.util.AppConfig
import com.quariria.util.ConverterUtil
import com.quariria.util.PreferenceManager
import com.quariria.util.ReduceToast
import com.quariria.util.RepeatJobHelper
import com.quariria.util.SafeClick
import com.quariria.util.ViewPagerUtil
import com.quariria.util.effect.genie.AnimSurface
import com.quariria.util.monitor.CallStateMonitor
import com.quariria.util.permission.PermissionConstants
import com.quariria.util.permission.PermissionListener
import com.quariria.util.permission.PermissionUtil
import com.quariria.util.permission.PermissionVersionOption
import com.google.gson.Gson
import com.opentok.android.AudioDeviceManager
import com.opentok.android.BaseAudioDevice
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.json.JSONObject
import java.io.Serializable

/**
 * Implements the listener interfaces for both media backends and for the control session, so
 * OpenTok, Agora and server events all arrive at this one activity.
 */
class AudioTokActivity : BaseCallActivity<ActivityAudioTokBinding>(), AudioTokNavigator, AudioTokSessionListener, AudioControlSession.AudioControlSessionListener,
    AgoraAudioEngineListener {
    /**
     * These view models are scoped to this activity. Call state that must be restored after
     * returning from floating is kept in mInstantData rather than here.
     */
    private val mViewModel: AudioTokViewModel by viewModels()
    private val mChatViewModel: ChatItemViewModel by viewModels()
    private val mAnimationViewModel: AnimationViewModel by viewModels()
    private val mMissionViewModel: MissionItemViewModel by viewModels()

    /**
     * Read once in initView; a missing value ends the call. It supplies the membership numbers,
     * server URL, referer and nickname used by the connect and dialog code.
     */
    private var mConversationEnterData: ConversationEnterData? = null

    /**
     * Shared call state from ConversationHelper. Most callbacks reach it with as? AudioInstance
     * and do nothing when it is null or of another type. onGetRewardInfo, onSubscriberConnected,
     * onUserJoined and setRankFromFloating cast it directly instead.
     */
    override var mInstantData: BaseInstance? = null

    private var mGenieAnimationSurface: AnimSurface? = null

    private var mChatAdapter: ChatListAdapter? = null
    private var mMissionAdapter: MissionListAdapter? = null
    /**
     * Pending job that hides the system chat list after SYSTEM_MESSAGE_SHOW_TIME; it is null when
     * no hide is scheduled. setSystemMessageTimer cancels any earlier job before starting a new
     * one.
     */
    private var mSystemMessageTimerJob: Job? = null
    private var mRankDetailTimerJob: Job? = null

    override var mDialogFragment: BaseDialogFragment<*>? = null

    /**
     * Registered as a lifecycle observer in initDataBinding; the mission auto-scroll runs through
     * it under the key "missionAutoScroll".
     */
    private var mRepeatJobHelper = RepeatJobHelper()

    /**
     * Main-looper handler for hiding the special toast. onDestroy removes all of its callbacks so
     * no hide runs after the activity is gone.
     */
    private val delayUIHandler = Handler(Looper.getMainLooper())

    override var mDoubleChargeDialog: Dialog? = null

    /**
     * Receives ticks from the instance timer, which is started in onGetElapseTime or restarted in
     * initActivityFromFloating. It formats the count through countToTotalMSTime with the
     * elapsed-time template string.
     */
    override val mTimerListener: ConversationTimer.TimerListener = object : ConversationTimer.TimerListener {
        /**
         * Function to display timer at real time
         * @param time : Current time of timer value
         */
        override fun onTimer(time: Int) {
            mViewModel.setOnTime(ConverterUtil.countToTotalMSTime(time, getString(R.string.activity_audio_elapsed_time_text)))
        }
    }

    /**
     * Created in the permission-granted branch of both connect methods. It routes phone-call start
     * and end to onCallStarted and onCallEnded.
     */
    override var mCallStateMonitor: CallStateMonitor? = null

    /**
     * Bound as the safe-click listener for the booster, like, ranking, sound, mic and end buttons.
     * Unlike onClickListener it does not check the session first, but setMicOn and
     * setSpeakerModeOn make that check themselves.
     */
    private val onSingleClickListener: SafeClick.OnSafeClickListener = object : SafeClick.OnSafeClickListener {
        /**
         * Function to onClick Views
         * @param v (Views)
         */
        override fun onClick(v: View) {
            when (v.id) {
                /* BOOSTER */
                R.id.btn_booster -> {
                    (mInstantData as? AudioInstance)?.let { instance ->
                        instance.rankData?.let { rankData ->
                            val rankBoosterOn = instance.rankBoosterOn
                            val rankBoosterRemainCount = instance.rankBoosterRemainCount
                            val rankBoosterRemainTime = instance.rankBoosterRemainTime
                            // Without reward data the booster dialog is not shown at all, because
                            // the elvis return leaves onClick.
                            val rewardData = instance.rewardData ?: return
                            showUseBoosterDialog(
                                rankData,
                                rankBoosterOn,
                                rankBoosterRemainCount,
                                rankBoosterRemainTime,
                                rewardData.totalReward,
                                instance.rankBoosterBuyUrl,
                                instance.rankBoosterBasePrice,
                                "pc",
                            )
                        }
                    }
                }
                R.id.btn_like -> {
                    sendLike()
                }
                /* RANKING */
                R.id.btn_ranking -> {
                    (mInstantData as? AudioInstance)?.let { instance ->
                        showNewRankingScoreDialog(instance.rankData ?: return)
                    }
                }
                /* SOUND */
                R.id.btn_sound -> {
                    // While a Bluetooth device is connected the speaker toggle is ignored.
                    // onConnected and onDisConnected keep this flag up to date.
                    if (isBlueToothConnected) return
                    // Toggles from the current LiveData value; if that value is still null,
                    // nothing changes.
                    mViewModel.isOnSpeaker.value?.let {
                        setSpeakerModeOn(!it)
                    }
                }
                /* MIC */
                R.id.btn_mic -> {
                    // Same toggle pattern as the speaker: a null isOnMic value means the click
                    // does nothing.
                    mViewModel.isOnMic.value?.let {
                        setMicOn(!it)
                    }
                }
                R.id.btn_call_done -> {
                    // Passes the confirmation text resource to checkEndUpCall in the base class
                    // instead of ending the call directly.
                    checkEndUpCall(R.string.activity_audio_tok_end_up_double_check)
                }
            }
        }
    }

    /**
     * Every click is dropped while SessionHelper.IsSessionConnecting() returns false, so chat,
     * floating, purchase and gift actions need a live media session.
     */
    private val onClickListener: View.OnClickListener = View.OnClickListener { v ->
        if (!SessionHelper.IsSessionConnecting()) return@OnClickListener
        when (v.id) {
            R.id.btn_system_chat_active -> {
                // The list is only revealed when it has messages. setSystemMessageTimer makes it
                // visible and schedules the hide five seconds later.
                if (mChatViewModel.getChatSize() > 0) {
                    setSystemMessageTimer()
                }
            }
            R.id.voice_phone_tit_floating -> {
                // The pending hide is cancelled before switching to the floating screen, so it
                // cannot touch the list view while the call is floating.
                cancelSystemMessageTimerJob()
                goToFloatingScreen()
            }
            R.id.btn_audio_tok_purchase -> {
                goToCrystalPurchase()
            }
            R.id.btn_gift -> {
                showGiftDialog(null, null, null, false)
            }
        }
    }

    /**
     * Sets the binding variables and click listeners, attaches mRepeatJobHelper to the lifecycle,
     * and builds the mission pager and the system chat list before any data arrives.
     */
    override fun initDataBinding() {
        mBinding.lifecycleOwner = this
        mBinding.viewModel = mViewModel
        mBinding.clickListener = onClickListener
        mBinding.animationViewModel = mAnimationViewModel
        mBinding.singleClickListener = onSingleClickListener
        lifecycle.addObserver(mRepeatJobHelper)

        mViewModel.setApplicationContext(applicationContext)

        bindMissionViewPager()
        bindMessageRecyclerView()
    }

    /**
     * Set by onConnected and cleared by onDisConnected. It blocks the manual speaker toggle while
     * true.
     */
    private var isBlueToothConnected = false

    /**
     * Reads the enter data first and ends the call before touching the shared instance if it is
     * missing.
     */
    override fun initView() {
        super.initView()

        mConversationEnterData = intent?.let {
            IntentCompat.getParcelableExtra(it, "extra_conversation_enter_data", ConversationEnterData::class.java)
        }
        if (mConversationEnterData == null) {
            requestWriteServerLog("$TAG , mConversationEnterData == null") { }
            endUpCall()
            return
        }

        try {
            // Both casts throw if getAudioData returns null or a non-AudioInstance. The catch
            // turns that, or any failure in init or observeReward, into a server log and
            // endUpCall.
            mInstantData = (ConversationHelper.getInstance().getAudioData() as BaseInstance?)
            mViewModel.init(mConversationEnterData!!, mInstantData as AudioInstance)
            //생성자가 아니라서 생명주기 맞춰서 관찰자 붙임.
            mViewModel.observeReward(mInstantData as AudioInstance, this@AudioTokActivity)

            //애니메이션 초기화.
            initAnimationView()
        } catch (e: Exception) {
            requestWriteServerLog("$TAG , mInstantData Error ${e.printStackTrace()}") { }
            endUpCall()
        }
    }

    /**
     * Initialises the animation view model with this activity and sets the webp gift view to the
     * gift-item animation type used by onPlayGiftAnimation.
     */
    private fun initAnimationView() {
        mAnimationViewModel.init(this, this)
        mBinding.layoutUiAnimation.animationViewGiftItemWebp.setAnimationType(WebpAnimationType.GIFT_ITEM_ANIMATION)
    }

    /**
     * Tells the control session the app is back in the foreground and resumes audio.
     * pauseActivityInCommon sends the opposite message and pauses audio.
     */
    override fun resumeActivityInCommon() {
        super.resumeActivityInCommon()
        SessionHelper.sendIfConnected(
            BaseControlSession.SendMessage.FOREGROUND_MODE,
            JSONObject(),
        )
        SessionHelper.onResumeAudio()
    }

    override fun pauseActivityInCommon() {
        super.pauseActivityInCommon()
        SessionHelper.sendIfConnected(BaseControlSession.SendMessage.BACKGROUND_MODE, JSONObject())
        SessionHelper.onPauseAudio()
    }

    /**
     * Used for a freshly started call, as opposed to a return from floating. It sets the member
     * sex, falling back to UNKNOWN, and loads the gift item table.
     */
    override fun initActivityFromNew() {
        super.initActivityFromNew()

        if (mInstantData != null) {
            mInstantData!!.setMemberSex(mConversationEnterData?.memberSex ?: UserSex.UNKNOWN)
        }

        //정보 초기화.
        VideoTokApi.requestGiftItemInfo({ giftList ->
            mInstantData?.let {
                // Only a non-null gift list replaces the instance table, and the error callback is
                // empty, so a failed request leaves the previous table in place.
                if (null != giftList) {
                    it.setGiftItemInfo(giftList)
                }
            }
        }, { })
    }

    /**
     * Used when returning from the floating service. It restarts the timer with mTimerListener and
     * shows the current time immediately through the callback, then rebuilds each UI part from the
     * instance.
     */
    override fun initActivityFromFloating() {
        super.initActivityFromFloating()
        mInstantData?.restartTimer(mTimerListener) { currentTime ->
            mViewModel.setOnTime(
                ConverterUtil.countToTotalMSTime(
                    currentTime,
                    getString(R.string.activity_audio_elapsed_time_text),
                ),
            )
        }

        // The connected state is set again 1500 ms later rather than immediately.
        Handler().postDelayed({ mViewModel.onConnected(true) }, 1500)

        setSystemMessageFromFloating()
        setMissionFromFloating()
        setRankFromFloating()
        setCrystalFromFloating()
        setPauseUIFromFloating()
    }

    /**
     * The pause flag is false when the instance is missing or not an AudioInstance. The title is
     * updated with the opposite of the pause flag, and the connected text is shown again.
     */
    private fun setPauseUIFromFloating() {
        val isPause = (mInstantData as? AudioInstance)?.isOnPauseStats == true
        mViewModel.setPauseStats(isPause)
        mViewModel.updateTitle(!isPause)
        mBinding.voicePhoneInfoConnectDesc.setText("연결되었습니다. 즐거운 통화되세요!\n 나와 상대방의 전화번호가 남지 않습니다!")
    }

    /**
     * Restores the crystal count and exhausted count saved in the instance; nothing happens if the
     * instance is not an AudioInstance.
     */
    private fun setCrystalFromFloating() {
        (mInstantData as? AudioInstance?)?.let {
            mViewModel.updateCrystalInfo(
                it.crystalCount,
                it.exhaustCrystalCount,
            )
        }
    }

    /**
     * Runs after the control session delivers OpenTok credentials. On grant it creates the
     * phone-call monitor and connects a session that draws into the publisher and subscriber
     * containers; on denial it shows a toast and ends the call.
     */
    private fun connectOpenTokSession(openTokConfig: OpenTokConfig) {
        checkPermission(object : PermissionListener {
            override fun onPermissionGranted() {
                mCallStateMonitor = CallStateMonitor(
                    applicationContext,
                    { onCallStarted() },
                    { onCallEnded() },
                )

                SessionHelper.connectSession(
                    OpenTokSession.Builder(applicationContext, openTokConfig, mConversationEnterData?.memberMembershipNumber.toString(), null, false)
                        .publisherContainer(mBinding.containerAudioTokPublisherView)
                        .subscriberContainer(mBinding.containerAudioTokSubscriberView)
                        .audioTokSessionListener(this@AudioTokActivity)
                        .build(),
                )
            }

            override fun onPermissionDenied() {
                ReduceToast.showToast(applicationContext, R.string.permission_denied_open_tok)
                endUpCall()
            }
        })
    }

    /**
     * Agora counterpart of connectOpenTokSession. The partner membership number falls back to 0
     * when the enter data lacks it, and this activity is registered as the engine listener.
     */
    private fun connectAgoraEngine(agoraInfo: AgoraInfo) {
        checkPermission(object : PermissionListener {
            override fun onPermissionGranted() {
                mCallStateMonitor = CallStateMonitor(
                    applicationContext,
                    { onCallStarted() },
                    { onCallEnded() },
                )
                SessionHelper.createAudioEngine(
                    AgoraAudioEngine.Builder(applicationContext, agoraInfo, mConversationEnterData?.partnerMembershipNumber ?: 0)
                        .setAgoraListener(this@AudioTokActivity)
                        .build(),
                )
            }

            override fun onPermissionDenied() {
                ReduceToast.showToast(applicationContext, R.string.permission_denied_open_tok)
                endUpCall()
            }
        })
    }

    /**
     * runOnUiThread runs the block at once when already on the main thread, and posts it
     * otherwise.
     */
    private fun checkPermission(listener: PermissionListener) {
        runOnUiThread {
            val needPermission = PermissionVersionOption.makeNeedPermissionMap(null, "audio")
            val needPermissionMap = PermissionUtil.checkEachPermissions(this@AudioTokActivity, needPermission).toMutableMap()
            PermissionVersionOption.requestTitle = getString(R.string.video_tok_string)

            /* 권한이 없는경우 */
            if (PreferenceManager.getInstance(this@AudioTokActivity).getBoolean("isChecked") == true && !needPermissionMap.isEmpty()) {
                /* 권한있음 다시물어보기 클릭 or 이전에 허용했지만 이후 다시 금지 */
                // App Setting 으로 유도
                PermissionUtil.onGoPermissionSetting(
                    this@AudioTokActivity,
                    PermissionConstants.AllPermissionMakeNeed,
                    listener,
                    observer,
                    PermissionVersionOption.requestTitle,
                )
            } else {
                PreferenceManager.getInstance(this@AudioTokActivity).put("isChecked", true)
                // 권한요청
                requestPermissions(PermissionConstants.AllPermissionMakeNeed, listener)
            }
        }
    }

    /**
     * Builds the control-session query from the caller flag and both membership numbers, then
     * connects with the server URL, referer and the web-view user agent.
     */
    override fun connectCallControlSession() {
        val userAgent: String = AppConfig.WEB_VIEW_USER_AGENT_CODE

        val query: String =
            BaseControlSession.Companion.getQuery(
                applicationContext,
                mInstantData?.getIsCaller() == true,
                mConversationEnterData?.memberMembershipNumber.toString(),
                mConversationEnterData?.partnerMembershipNumber.toString(),
            )
        // endUpCall returns Unit, so a missing server URL or referer ends the call and leaves this
        // method in one expression.
        val tokServerUrl: String = mConversationEnterData?.tokServerUrl ?: return endUpCall()
        val referer: String = mConversationEnterData?.referer ?: return endUpCall()

        SessionHelper.connectControlSession(
            BaseControlSession.Connector(AudioControlSession(), tokServerUrl, referer, query, userAgent)
                .audioControlSessionListener(this)
                .onConnect { }
                .onDisconnect {
                    // Any control-session disconnect ends the call. The reconnect paths in
                    // reconnectSessions attach the same handler.
                    endUpCall()
                }.connect(),
        )
    }

    /**
     * Chooses the backend from the agoraInfo saved by onGetAgoraInfo, using "Tokbox" when none is
     * stored. Only the exact string "Agora" picks the Agora path; for example, "agora" falls
     * through to OpenTok.
     */
    override fun reconnectSessions() {
        val engine = (mInstantData as? AudioInstance?)?.agoraInfo?.engine ?: "Tokbox" // 기본값은 Tokbox
        val isAgora = engine == "Agora"
        mViewModel.setIsAgora(isAgora) // 엔진 구분 상태 기록
        runOnUiThread {
            if (isAgora) {
                SessionHelper.restartAudioEngines(
                    { engine -> AgoraAudioEngine.Rebuilder(engine).setAgoraListener(this).build() },
                    { session -> BaseControlSession.Reconnector(session).audioControlSessionListener(this).onDisconnect { endUpCall() }.connect() },
                )
            } else {
                // The OpenTok rebuilder reattaches this activity's containers and listener to the
                // existing session, and the control session is rebuilt with the same
                // disconnect-ends-call handler.
                SessionHelper.restartConnectedSessions(
                    { session ->
                        OpenTokSession.Rebuilder(session)
                            .publisherContainer(mBinding.containerAudioTokPublisherView)
                            .subscriberContainer(mBinding.containerAudioTokSubscriberView)
                            .audioTokSessionListener(this)
                            .build()
                    },
                    { session -> BaseControlSession.Reconnector(session).audioControlSessionListener(this).onDisconnect { endUpCall() }.connect() },
                )
            }
        }
    }

    /**
     * Passes the enter data under the same key that initView reads, so the service can reopen this
     * activity with it.
     */
    override fun getFloatingServiceIntent(): Intent {
        return Intent(
            this@AudioTokActivity,
            AudioFloatingForegroundService::class.java,
        ).putExtra("extra_conversation_enter_data", mConversationEnterData)
    }

    /**
     * After the base handling, marks the current time on the instance before the call moves to
     * floating.
     */
    override fun onTryGoToFloating() {
        super.onTryGoToFloating()
        mInstantData?.markTime()
    }

    /**
     * Hands the results to the reward screen. The reward data is serialised with Gson, which
     * yields "null" when it is missing, while the time and mission reward fall back to 0.
     */
    override fun startRewardActivity() {
        val intent = Intent(this, AudioTokRewardActivity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
            putExtra("key_audio_tok_reward_chat_time", mInstantData?.getTime() ?: 0)
            putExtra("key_audio_tok_reward_data", Gson().toJson((mInstantData as? AudioInstance)?.rewardData))
            putExtra("key_audio_tok_mission_reward_data", mInstantData?.missionTotalReward ?: 0)
            putExtra("key_audio_tok_booster_buy", mInstantData?.boosterBuyTotal as Serializable?)
        }

        this@AudioTokActivity.startActivity(intent)
    }

    /**
     * Returns false while waiting on a partner camera, meaning no media session, still in
     * conversation, and mPartnerHaveCamera true. Otherwise it returns whether the control session
     * is connecting. For example, with no media session, in conversation and the camera flag
     * false, the result depends only on the control session.
     */
    override fun isAbleToGoOut(): Boolean {
        val isPartnerCameraWaiting = !SessionHelper.IsSessionConnecting() &&
            ConversationHelper.getInstance().checkIsInConversation() &&
            mInstantData?.mPartnerHaveCamera == true
        return !isPartnerCameraWaiting && SessionHelper.IsControlSessionConnecting()
    }

    override fun getLayoutResourceId(): Int {
        return R.layout.activity_audio_tok
    }

    /**
     * Cancels the chat hide job and drops every pending handler message before the base class
     * tears down.
     */
    override fun onDestroy() {
        cancelSystemMessageTimerJob()
        delayUIHandler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    /**
     * A mission item click first dismisses any open dialog fragment. dismiss() returns Unit, which
     * is not null, so the run block opens the mission dialog only when no fragment is held. The
     * dialog needs mission data, reward data and the nickname; if any is missing, nothing opens.
     */
    override fun bindMissionViewPager() {
        mMissionAdapter = MissionListAdapter(mMissionViewModel) { missionType ->
            mDialogFragment?.dismiss() ?: run {
                (mInstantData as? AudioInstance?)?.let { instance ->
                    instance.missionData?.let { missionData ->
                        val isDoubleMission = instance.missionEvent
                        val isDiscountMission = instance.discountMissionEvent
                        instance.rewardData?.let { rewardData ->
                            mConversationEnterData?.memberNickname?.let { memberNickname ->
                                showMissionDialog(
                                    missionType,
                                    missionData,
                                    isDoubleMission,
                                    isDiscountMission,
                                    rewardData.totalReward,
                                    memberNickname,
                                )
                            }
                        }
                    }
                }
            }
        }
        with(mBinding.missionViewPager) {
            adapter = mMissionAdapter
            registerOnPageChangeCallback(
                object : ViewPager2.OnPageChangeCallback() {
                    // Keeps the view model's current page in step with swipes and programmatic
                    // moves.
                    override fun onPageSelected(position: Int) {
                        super.onPageSelected(position)
                        mMissionViewModel.setCurrentPage(position)
                    }

                    override fun onPageScrollStateChanged(state: Int) {
                        super.onPageScrollStateChanged(state)
                        // Once scrolling settles, jumps without animation to any page the view
                        // model asks for, then schedules the next auto move.
                        if (state == ViewPager2.SCROLL_STATE_IDLE) {
                            mMissionViewModel.getImmediatelyMovePage()?.let {
                                this@with.setCurrentItem(it, false)
                            }
                            showNextMissionTimer(mMissionViewModel.getNextMovePage())
                        }
                    }
                },
            )
        }
    }

    /**
     * Schedules an animated move of the mission pager to the given page through mRepeatJobHelper,
     * with a 5000 ms interval under a fixed key.
     */
    private fun showNextMissionTimer(position: Int) {
        mRepeatJobHelper.startJob("missionAutoScroll", 5000L) {
            ViewPagerUtil.setCurrentItemWithAnimation(mBinding.missionViewPager, position)
        }
    }

    /**
     * Rebuilds the mission pager, the double-mission badge and the night-mission countdown from
     * the instance, then resumes the auto-scroll.
     */
    private fun setMissionFromFloating() {
        (mInstantData as? AudioInstance?)?.let { instance ->
            mViewModel.showDoubleMission(instance.missionEvent)

            instance.missionData?.let { missionData ->
                mMissionViewModel.setItems(missionData)
                mMissionAdapter?.notifyDataSetChanged()
                showNextMissionTimer(
                    mMissionViewModel.getNextMovePage(),
                )

                missionData.nightMission?.let {
                    mViewModel.showNightMission(true)
                    mViewModel.updateNightMissionRemainTime(it)
                }
            }
        }
    }

    /**
     * Marks the chat view model as audio and sets the click handler. Items whose viewType is not 5
     * are ignored.
     */
    override fun bindMessageRecyclerView() {
        mChatViewModel.isAudioCall = true
        mChatViewModel.onClickChat = setOnClickChat@{ chatItem ->
            // 프로모션 메시지만 클릭 동작 처리
            if (chatItem.viewType != 5) return@setOnClickChat
            when (chatItem.chatType) {
                Chat.PROMO_CHAT_GIFT_WITH_POPUP_ACTION_MESSAGE.type -> {
                    // The gift popup message opens the gift dialog only for the caller side.
                    if (mInstantData?.getIsCaller() == true) {
                        showGiftDialog(null, null, null, false)
                    }
                }
                Chat.PROMO_MESSAGE_LIKE.type -> {
                    sendLike()
                }
            }
        }
        mChatAdapter = ChatListAdapter(mChatViewModel)
        with(
            mBinding.recyclerViewSystemChat,
        ) {
            val layoutManager = LinearLayoutManager(this.context, RecyclerView.VERTICAL, false)
            // stackFromEnd keeps the newest system message at the bottom of the list.
            layoutManager.stackFromEnd = true
            this@with.layoutManager = layoutManager
            (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
            // With the item animator removed, inserts and changes show without animation.
            itemAnimator = null
            adapter = mChatAdapter
            addItemDecoration(object : RecyclerView.ItemDecoration() {})
            // 터치 이벤트 동작을 위해 사용되는 함수
            this.addOnItemTouchListener(
                object : RecyclerView.OnItemTouchListener {
                    // A touch down cancels the pending hide and keeps the list visible, and
                    // lifting the finger schedules a fresh 5-second hide. Returning false lets the
                    // touch reach the items, so chat clicks still work.
                    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                        when (e.action) {
                            MotionEvent.ACTION_DOWN -> {
                                this@AudioTokActivity.stopSystemMessageTimer()
                            }
                            MotionEvent.ACTION_UP -> {
                                this@AudioTokActivity.startSystemMessageTimer()
                            }
                        }
                        return false
                    }
                    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}
                    override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {}
                },
            )
        }
    }

    /*
        5초 후에 안보이도록 설정.
    */
    private fun startSystemMessageTimer() {
        // The coroutine runs on the main dispatcher and makes the chat list invisible after
        // SYSTEM_MESSAGE_SHOW_TIME unless cancelSystemMessageTimerJob cancels it first.
        mSystemMessageTimerJob = CoroutineScope(Dispatchers.Main).launch {
            delay(SYSTEM_MESSAGE_SHOW_TIME)
            mBinding.recyclerViewSystemChat.visibility = View.INVISIBLE
        }.apply { start() }
    }

    /*
        터치 시 5초 후 안보이도록 설정한 것 멈추기.
    */
    private fun stopSystemMessageTimer() {
        cancelSystemMessageTimerJob()
        mBinding.recyclerViewSystemChat.visibility = View.VISIBLE
    }

    /**
     * Clearing the field after cancel lets later code treat null as "no hide pending".
     */
    private fun cancelSystemMessageTimerJob() {
        mSystemMessageTimerJob?.cancel()
        mSystemMessageTimerJob = null
    }

    /**
     * Shows the list now and hides it five seconds after the latest call. For example, messages at
     * 0 s and 3 s leave the list visible until 8 s.
     */
    private fun setSystemMessageTimer() {
        stopSystemMessageTimer()
        startSystemMessageTimer()
    }

    /**
     * Reloads the chat list from the instance and scrolls to the end. The timer only runs when the
     * list grew past tempChatSize; for example, with a size of 6 and tempChatSize 4, the list is
     * shown and tempChatSize becomes 6.
     */
    private fun setSystemMessageFromFloating() {
        mChatAdapter?.changeDataItemSet {
            (mInstantData as? AudioInstance?)?.let { instance ->
                mChatViewModel.setItems(instance.chatItemList)
                mBinding.recyclerViewSystemChat.smoothScrollToPosition(mChatViewModel.getChatSize())
                if (mChatViewModel.getChatSize() > instance.tempChatSize) {
                    setSystemMessageTimer()
                    instance.tempChatSize = mChatViewModel.getChatSize()
                }
            }
        }
    }

    /**
     * Restores the rank badge, rank detail, booster icon, booster timer, like state and booster
     * reward total saved by the rank and booster callbacks.
     */
    private fun setRankFromFloating() {
        mInstantData?.let { data ->
            mViewModel.let { vm ->
                vm.setRankBadgeVisibility(data.rankBadgeShow)

                data.rankData?.let {
                    vm.setRankDetail(it)
                }

                vm.setBoosterIconState(
                    data.rankBoosterOn,
                    data.rankBoosterIconShow,
                    data.rankBoosterRemainCount,
                )
                vm.setBoosterTimerState((mInstantData as AudioInstance).rankBoosterRemainTime)
                vm.setLikeUiState((mInstantData as AudioInstance).likePercent, (mInstantData as AudioInstance).likeBadgeCount)

                vm.setBoosterBuyValue((mInstantData as AudioInstance).boosterBuyTotal) //버즈 보너스 리워드 초기화.
            }
        }
    }

    /**
     * Sends a like request with an empty JSON body through the control session; the result
     * callback is empty.
     */
    private fun sendLike() {
        SessionHelper.sendIfConnected(
            BaseControlSession.SendMessage.REQUEST_SEND_LIKE,
            JSONObject(),
        ) { }
    }

    /**
     * Nothing happens, not even the UI flag, unless the media session is connecting; otherwise the
     * audio is changed first and then the view model.
     */
    override fun setMicOn(isOn: Boolean) {
        if (!SessionHelper.IsSessionConnecting()) return

        SessionHelper.setMicOn(isOn)
        mViewModel.setMicOn(isOn)
    }

    /**
     * Agora output is switched through SessionHelper. Otherwise the OpenTok audio device is set to
     * SpeakerPhone or Handset. The view model flag changes only after the output does.
     */
    override fun setSpeakerModeOn(isOn: Boolean) {
        if (!SessionHelper.IsSessionConnecting()) return

        if (mViewModel.isAgora.value == true) { // 아고라 적용
            SessionHelper.setSpeakerOn(isOn)
        } else { // 토크박스 적용
            AudioDeviceManager.getAudioDevice().outputMode = if (isOn) BaseAudioDevice.OutputMode.SpeakerPhone else BaseAudioDevice.OutputMode.Handset
        }

        mViewModel.setSpeakerModeOn(isOn)
    }

    /**
     * Returns null once the conversation has ended, or when the code is not in the loaded gift
     * table.
     */
    override fun getGiftItemByItemCode(itemCode: String): GiftData? {
        return if (ConversationHelper.getInstance()
                .checkIsInConversation()
        ) {
            mInstantData?.giftItemInfo?.get(itemCode)
        } else {
            null
        }
    }

    /**
     * Returns true when either the gift lottie or the name-tag lottie is still playing.
     */
    override fun isPlayingItemLottie(): Boolean =
        mBinding.layoutUiAnimation.animationGiftItemLottie.isPlaying || mBinding.layoutUiAnimation.animationGiftItemNameTagObject.isPlaying

    override fun updateCrystalData(crystalCount: Int) {
        super.updateCrystalData(crystalCount)
        mViewModel.updateCrystal(crystalCount)
    }

    /**
     * Sets the Bluetooth flag. On API levels above Q only the speaker flag in the view model is
     * cleared; on Q and below setSpeakerModeOn also switches the output to the earpiece when a
     * session is live.
     */
    override fun onConnected() {
        this.isBlueToothConnected = true
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
            mViewModel.setSpeakerModeOn(false)
        } else {
            setSpeakerModeOn(false)
        }
    }

    override fun onDisConnected() {
        this.isBlueToothConnected = false
    }

    override fun onCanceled() {
        endUpCall()
    }

    /**
     * The phone-call notice is always sent. Pausing the session and the timer happens only while
     * still in conversation with a live media session.
     */
    override fun onCallStarted() {
        SessionHelper.sendIfConnected(BaseControlSession.SendMessage.PHONE_CALL_RECEIVED, JSONObject())
        if (!ConversationHelper.getInstance().checkIsInConversation() || !SessionHelper.IsSessionConnecting()) return

        SessionHelper.onPause()
        mInstantData?.pauseTimer(true)
    }

    /**
     * After the phone call, the session is resumed and speaker and mic are restored from the flags
     * saved on the instance. The speaker stays off when the instance is not an AudioInstance.
     */
    override fun onCallEnded() {
        SessionHelper.sendIfConnected(BaseControlSession.SendMessage.PHONE_CALL_END, JSONObject())
        if (!ConversationHelper.getInstance().checkIsInConversation() || !SessionHelper.IsSessionConnecting()) return

        SessionHelper.onResume()
        SessionHelper.setSpeakerOn(mInstantData != null && (mInstantData as? AudioInstance)?.mIsSpeakerMode == true)
        SessionHelper.setMicOn(mInstantData != null && mInstantData?.mIsOnMic == true)
        mInstantData?.pauseTimer(false)
    }

    override fun onNetworkDisconnected() {
        ReduceToast.showToast(applicationContext, R.string.network_receiver_disconnect_network)
        endUpCall()
    }

    /**
     * OpenTok signal that the partner's audio arrived; onUserJoined does the same for Agora. The
     * UI text and the caller's gift dialog run on the UI thread, the saved speaker mode is
     * applied, and STREAM_CREATED is reported.
     */
    override fun onSubscriberConnected(streamName: String?) {
        mViewModel.onConnected(true)
        runOnUiThread {
            mViewModel.updateTitle(true)
            mBinding.voicePhoneInfoConnectDesc.setText("연결되었습니다. 즐거운 통화되세요!\n 나와 상대방의 전화번호가 남지 않습니다!")
            if (mInstantData?.getIsCaller() == true) {
                showGiftDialog(null, null, null, false)
            }
        }
        setSpeakerModeOn((mInstantData as AudioInstance).mIsSpeakerMode)
        SessionHelper.sendIfConnected(BaseControlSession.SendMessage.STREAM_CREATED, JSONObject())
    }

    override fun onSessionDisconnected() {
        endUpCall()
    }

    /**
     * Receives OpenTok credentials from the control session, starts the permission check and
     * connect, and marks the call as not Agora so setSpeakerModeOn uses the OpenTok device.
     */
    override fun onGetConnectionInfo(
        errorCode: Int,
        apiKey: String,
        sessionId: String,
        tokenId: String,
    ) {
        connectOpenTokSession(
            OpenTokConfig(apiKey, sessionId, tokenId),
        )
        mViewModel.setIsAgora(false) // 토크박스 적용
    }

    /**
     * Starts the Agora connect and sets isAgora from the engine string, which setSpeakerModeOn
     * reads.
     */
    override fun onGetConnectionInfo(
        errorCode: Int,
        agoraInfo: AgoraInfo,
    ) {
        connectAgoraEngine(agoraInfo)
        mViewModel.setIsAgora(agoraInfo.engine == "Agora")
    }

    /**
     * Saves the exhausted count on the instance so setCrystalFromFloating can restore it, then
     * updates both the view model and the base class.
     */
    override fun onGetCrystalInfo(
        haveCrystal: Int,
        exhaustCrystalCount: Int,
    ) {
        (mInstantData as? AudioInstance?)?.exhaustCrystalCount = exhaustCrystalCount
        mViewModel.updateCrystalInfo(haveCrystal, exhaustCrystalCount)
        updateCrystalData(haveCrystal)
    }

    /**
     * An elapsed time of 0 starts a fresh timer. Any other value aligns the running timer to the
     * server; for example, 125 calls syncTimer(125).
     */
    override fun onGetElapseTime(elapsedTime: Int) {
        if (elapsedTime == 0) {
            mInstantData?.startTimer(mTimerListener)
        } else {
            mInstantData?.syncTimer(elapsedTime)
        }
    }

    /**
     * Stores all four reward parts on the instance, but only the total is shown, on the UI thread.
     */
    override fun onGetRewardInfo(
        timeReward: Int,
        crystalReward: Int,
        roomReward: Int,
        totalReward: Int,
    ) {
        (mInstantData as AudioInstance).updateRewardInfo(
            timeReward,
            crystalReward,
            roomReward,
            totalReward,
        )

        runOnUiThread {
            updateTotalRewardInfo(totalReward)
        }
    }

    /**
     * The count is always updated. A toast with addCrystal formatted in shows only for reasons
     * 1111 and 2222; any other reason is silent.
     */
    override fun onCrystalInfo(
        haveCrystal: Int,
        addCrystal: Int,
        reason: Int,
    ) {
        mViewModel.updateCrystal(haveCrystal)
        updateCrystalData(haveCrystal)

        val starMessageResId: Int? = when (reason) {
            1111 -> R.string.toast_api_change_crystal_by_admin
            2222 -> R.string.toast_api_add_crystal_by_buy
            else -> null
        }
        starMessageResId?.let {
            ReduceToast.showToast(applicationContext, String.format(resources.getString(it), addCrystal))
        }
    }

    /**
     * Error code 0 updates the crystal count. 1111 and 2222 show their error toast and end the
     * call, and any other code is ignored.
     */
    override fun onExhaustCrystal(
        errorCode: Int,
        haveCrystal: Int,
        exhaustCrystal: Int,
        elapsedTime: Int,
    ) {
        when (errorCode) {
            0 -> {
                mViewModel.updateCrystal(haveCrystal)
                updateCrystalData(haveCrystal)
            }
            1111 -> {
                ReduceToast.showToast(
                    applicationContext,
                    resources.getString(R.string.toast_api_error_from_server),
                )
                endUpCall()
            }
            2222 -> {
                ReduceToast.showToast(
                    applicationContext,
                    resources.getString(R.string.toast_api_error_from_crystal_not_enough),
                )
                endUpCall()
            }
        }
    }

    /**
     * Built on the UI thread as a non-cancelable dialog, so only the confirm button, which just
     * dismisses it, closes it.
     */
    override fun onGetAlert(message: String) {
        runOnUiThread {
            val builder = AlertDialog.Builder(this)
            builder.setTitle("빠른통화")
            builder.setMessage(message)
            builder.setCancelable(false)
            builder.setPositiveButton("확인") { confirmDialog, _ -> confirmDialog.dismiss() }
            val creator = builder.create()
            creator.show()
        }
    }

    override fun onGetToastMessage(message: String) {
        ReduceToast.showToast(applicationContext, message)
    }

    /**
     * Shows the text and hides it after elapseTime milliseconds; for example, 3000 hides it after
     * three seconds.
     */
    override fun onGetSpecialToastMessage(
        message: String,
        elapseTime: Int,
    ) {
        mViewModel.let {
            it.setSpecialToastText(message)
            it.setVisibilitySpecialToast(true)
        }
        delayUIHandler.postDelayed({ mViewModel.setVisibilitySpecialToast(false) }, elapseTime.toLong())
    }

    /**
     * Does nothing once the conversation or media session is gone. Otherwise it clears the paused
     * UI, resumes audio, restarts the timer and clears isOnPauseStats for the floating restore.
     */
    override fun onAudioPacketResume() {
        if (!ConversationHelper.getInstance().checkIsInConversation() || !SessionHelper.IsSessionConnecting()) return

        with(mViewModel) {
            onConnected(true)
            setPauseStats(false)
        }
        SessionHelper.onResumeAudio()
        (mInstantData as? AudioInstance?)?.let {
            it.pauseTimer(false)
            it.isOnPauseStats = false
        }
        runOnUiThread { mViewModel.updateTitle(true) }
    }

    /**
     * Mirror of onAudioPacketResume. It sets isOnPauseStats so setPauseUIFromFloating can show the
     * paused state later.
     */
    override fun onAudioPacketPaused() {
        if (!ConversationHelper.getInstance().checkIsInConversation() || !SessionHelper.IsSessionConnecting()) return

        with(mViewModel) {
            onConnected(false)
            setPauseStats(true)
        }

        SessionHelper.onPauseAudio()
        (mInstantData as? AudioInstance?)?.let {
            it.pauseTimer(true)
            it.isOnPauseStats = true
        }
        runOnUiThread { mViewModel.updateTitle(false) }
    }

    /**
     * Converts the server string with getUserSexWithStringValue and stores it on the instance.
     */
    override fun onGetMemberInfo(memberSex: String) {
        mInstantData?.setMemberSex(UserSex.getUserSexWithStringValue(memberSex))
    }

    /**
     * Stores the flag so setMissionFromFloating shows the double-mission badge again after
     * floating.
     */
    override fun onGetMissionEvent() {
        mInstantData?.missionEvent = true
        mViewModel.showDoubleMission(true)
    }

    /**
     * Stores the stats, refreshes the pager and the base class data, and shows the night mission
     * when present. The auto-scroll starts only on the first stats, while missionInit is false;
     * later updates rely on the page callback to reschedule.
     */
    override fun onGetMissionStats(missionStats: MissionStatsData) {
        runOnUiThread {
            mInstantData?.missionData = missionStats

            missionStats.nightMission?.let {
                mViewModel.showNightMission(true)
                mViewModel.updateNightMissionRemainTime(it)
            }

            mMissionViewModel.setItems(missionStats)
            mMissionAdapter?.notifyDataSetChanged()
            updateMissionStatsData(missionStats)
            //초회 타이머 시작.
            if (mInstantData != null && !mInstantData!!.missionInit) {
                showNextMissionTimer(
                    mMissionViewModel.getNextMovePage(),
                )
            }
            mInstantData?.missionInit = true
        }
    }

    /**
     * Adds to the running mission total sent to the reward screen; for example, 30 plus a reward
     * of 20 gives 50.
     */
    override fun onGetMissionReward(reward: Int) {
        mInstantData?.let { it.missionTotalReward = it.missionTotalReward + reward }
    }

    /**
     * Prepares the message with this member's number (0 if unknown) and attaches gift info when it
     * has an item code. It then inserts it, shows and scrolls the list.
     */
    override fun onGetSystemMessage(chatMessage: ChatData) {
        runOnUiThread {
            with(chatMessage) {
                initAndSetChatType(mConversationEnterData?.memberMembershipNumber ?: 0)
                setLayoutType()
                itemCode?.let {
                    setItemInfo(getGiftItemByItemCode(it))
                }
            }

            mChatAdapter?.insertItem {
                mChatViewModel.addItem(chatMessage)
            }

            (mInstantData as? AudioInstance?)?.apply {
                // Mirrors the message into the instance and syncs tempChatSize, so
                // setSystemMessageFromFloating does not count it as new.
                chatItemList?.add(chatMessage)
                tempChatSize = mChatViewModel.getChatSize()
            }

            setSystemMessageTimer()

            mBinding.recyclerViewSystemChat.smoothScrollToPosition(
                mChatViewModel.getChatSize(),
            )
        }
    }

    /**
     * Saves the badge flag and rank data on the instance for setRankFromFloating, then updates the
     * view model and any open ranking view.
     */
    override fun onGetRankStats(rankStats: RankStatsData) {
        mInstantData?.run {
            rankBadgeShow = true
            rankData = rankStats
        }

        mViewModel.run {
            setRankBadgeVisibility(true)
            setRankDetail(rankStats)
        }

        updateRankingScore(rankStats)
    }

    /**
     * Wraps the text as a PROMO_MESSAGE_LIKE chat item, so tapping it sends a like through the
     * chat click handler. It is inserted and mirrored into the instance like a system message.
     */
    override fun onGetLikePromotionToast(message: String, elapsedTime: Int, colorMessages: ArrayList<String>?) {
        runOnUiThread {
            val chatData = ChatData(
                Chat.PROMO_MESSAGE_LIKE.type,
                Chat.PROMO_MESSAGE_LIKE.type,
                -1,
                message,
                null,
                "",
                555555,
                colorMessages,
            ).apply {
                initAndSetChatType(mConversationEnterData?.memberMembershipNumber ?: 0)
                setLayoutType()
            }

            mChatAdapter?.insertItem {
                mChatViewModel.addItem(chatData)
            }

            (mInstantData as? AudioInstance?)?.apply {
                chatItemList?.add(chatData)
                tempChatSize = mChatViewModel.getChatSize()
            }

            mBinding.recyclerViewSystemChat.smoothScrollToPosition(mChatViewModel.getChatSize())

            setSystemMessageTimer()
        }
    }

    /**
     * Unknown item codes play nothing. itemType 1 plays the webp animation even when the layout is
     * hidden; other types are queued with their max combo and played as lottie only while the
     * layout is shown.
     */
    override fun onPlayGiftAnimation(itemCode: String, combo: Int) {
        runOnUiThread {
            val giftItemInfo = getGiftItemByItemCode(itemCode) ?: return@runOnUiThread
            if (giftItemInfo.itemType == 1) { // webp 아이템
                val animationView = mBinding.layoutUiAnimation.animationViewGiftItemWebp
                mAnimationViewModel.playWebpAnimation(itemCode, combo, animationView)
            } else { // lottie 아이템
                if (!mBinding.layoutUiAnimation.root.isShown) return@runOnUiThread // 뷰가 보이지 않으면 실행 안함.
                with(mAnimationViewModel) {
                    addLottieAnimation(itemCode, combo, giftItemInfo.itemMaxCombo)
                    playGiftLottieAnimation()
                }
            }
        }
    }

    /**
     * Saves the booster state on the instance, marks the icon visible, and forwards the remaining
     * count and on state to the view model and the base class.
     */
    override fun onGetShowBoosterIcon(isBoosterOn: Boolean, remainBoosterCount: Int) {
        (mInstantData as? AudioInstance)?.let {
            it.rankBoosterOn = isBoosterOn
            it.rankBoosterIconShow = true
            it.rankBoosterRemainCount = remainBoosterCount
        }
        mViewModel.setBoosterIconState(isBoosterOn, true, remainBoosterCount) //버튼 상태 초기화
        updateRankingBoosterCount(remainBoosterCount)
        updateBoosterUsingState(isBoosterOn)
    }

    /**
     * The remaining time string is shown, saved on the instance for the booster dialog and
     * floating restore, and passed to the base class.
     */
    override fun onGetBoosterEndTimer(remainTime: String) {
        mViewModel.setBoosterTimerState(remainTime)

        (mInstantData as? AudioInstance)?.rankBoosterRemainTime = remainTime
        updateRankingBoosterTime(remainTime)
    }

    /**
     * No animation plays until onGetRankStats has stored rank data on the instance.
     */
    override fun onGetAddedRankScoreAni(score: String) {
        (mInstantData as? AudioInstance)?.rankData?.let {
            mAnimationViewModel.playRankingScoreAnimation(score, it, mBinding.containerRankingScoreAnimation)
        }
    }
    /**
     * Saves the buy URL and base price that the booster button passes to showUseBoosterDialog.
     */
    override fun onGetBoosterBaseInfo(boosterBuyUrl: String, boosterBasePrice: Int) {
        (mInstantData as? AudioInstance)?.setRankBoosterInfo(
            boosterBuyUrl,
            boosterBasePrice,
        )
    }

    /**
     * Saved on the instance so setRankFromFloating can restore the like UI.
     */
    override fun onGetLikeTimer(percent: Int, badgeCount: Int) {
        mViewModel.setLikeUiState(percent, badgeCount)

        (mInstantData as? AudioInstance)?.apply {
            likePercent = percent
            likeBadgeCount = badgeCount
        }
    }

    /**
     * Accumulates booster rewards; for example, a total of 100 plus a reward of 20 becomes 120,
     * which is shown and later passed to the reward screen.
     */
    override fun onGetConsumedReward(reward: Int) {
        (mInstantData as? AudioInstance)?.apply {
            this.boosterBuyTotal = this.boosterBuyTotal + reward // 부스터 사용(보상)으로 받은 버즈 수 증가
            mViewModel.setBoosterBuyValue(this.boosterBuyTotal)
        }
    }

    /**
     * Saved so reconnectSessions can choose the backend from agoraInfo.engine.
     */
    override fun onGetAgoraInfo(agoraInfo: AgoraInfo) {
        (mInstantData as? AudioInstance)?.agoraInfo = agoraInfo
    }

    /**
     * Events for other uids are ignored. When the enter data is null, the comparison is null ==
     * false, which is false, so the join is still handled.
     */
    override fun onUserJoined(uid: Int) {
        if (mConversationEnterData?.isSamePartner(uid) == false) return
        mViewModel.onConnected(true)
        runOnUiThread {
            mViewModel.updateTitle(true)
            mBinding.voicePhoneInfoConnectDesc.setText("연결되었습니다. 즐거운 통화되세요!\n 나와 상대방의 전화번호가 남지 않습니다!")
            if (mInstantData?.getIsCaller() == true) {
                showGiftDialog(null, null, null, false)
            }
        }
        setSpeakerModeOn((mInstantData as AudioInstance).mIsSpeakerMode)
        SessionHelper.sendIfConnected(BaseControlSession.SendMessage.STREAM_CREATED, JSONObject())
    }

    override fun onUserOffline() {
    }

    /**
     * Leaving the Agora channel ends the call, as a session disconnect does for OpenTok.
     */
    override fun onLeaveChannel() {
        endUpCall()
    }

    override fun onError(err: Int) {
    }

    override fun onJoinChannelSuccess(channel: String?, uid: Int, elapsed: Int) {
    }

    override fun onNetworkConnected() {
    }

    override fun onLocalAudioStateChanged(state: Int, error: Int) {
    }

    override fun onUserMuteAudio(uid: Int, muted: Boolean) {
    }

    /**
     * TAG prefixes the server log lines in initView, and SYSTEM_MESSAGE_SHOW_TIME is the delay
     * used by startSystemMessageTimer.
     */
    companion object {
        val TAG: String = "AudioTokActivity"
        private const val SYSTEM_MESSAGE_SHOW_TIME: Long = 5000 // 5초 후 사라지게 하기.
        const val RANK_DETAIL_SHOW_TIME: Long = 7000
    }
}
