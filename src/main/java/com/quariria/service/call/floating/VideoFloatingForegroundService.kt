/*
 * Runs an ongoing video call as a small draggable overlay window that floats over other apps. The
 * overrides setLayout, createView and reconnectSessions add the window, wire its touch and click
 * handlers, and rebuild either the Agora engine or the OpenTok session. Which one is rebuilt
 * depends on the engine named in agoraInfo; the control session is then reconnected as well. Three
 * listener objects receive engine, session and control events and write what they learn into the
 * shared VideoInstance from ConversationHelper, where the full-screen call screen can read it when
 * reopened. Network loss, a session disconnect, leaving the channel and a confirmed hang-up each
 * end in endUpCall.
 */
package com.quariria.service.call.floating

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.PixelFormat
import android.os.Build
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView

import androidx.databinding.DataBindingUtil

import com.quariria.BuildConfig
import com.quariria.R
import com.quariria.call.ConversationHelper
import com.quariria.call.ConversationTimer
import com.quariria.call.WaterMarkTimer
import com.quariria.call.data.VideoInstance
import com.quariria.call.engine.AgoraVideoEngine
import com.quariria.call.engine.AgoraVideoEngineListener
import com.quariria.call.session.NewOpenTokSession
import com.quariria.call.session.SessionHelper
import com.quariria.call.session.base.BaseControlSession
import com.quariria.call.session.base.BaseControlSession.SendMessage
import com.quariria.call.session.video.NewVideoTokSessionListener
import com.quariria.call.session.video.VideoControlSession
import com.quariria.data.model.AgoraInfo
import com.quariria.data.model.Chat
import com.quariria.data.model.ChatData
import com.quariria.data.model.MissionStatsData
import com.quariria.data.model.RankStatsData
import com.quariria.data.model.RewardData
import com.quariria.data.model.RoomUser
import com.quariria.databinding.ViewVideoCallFloatingBinding
import com.quariria.service.call.base.BaseOpenTokFloatingForegroundService
import com.quariria.ui.call.video.opentok.VideoTokActivity
import com.quariria.ui.call.video.opentok.VideoTokFuegoActivity
import com.quariria.ui.call.video.reward.VideoTokRewardActivity
import com.quariria.util.CommonUtil
import com.quariria.util.DebugLog
import com.quariria.util.PreferenceManager
import com.quariria.util.ReduceToast
import com.quariria.util.SafeClick
import com.quariria.util.ViewUtil
import com.google.gson.Gson

import java.util.ArrayList
import java.util.Calendar

import kotlin.random.Random

import org.json.JSONObject

class VideoFloatingForegroundService : BaseOpenTokFloatingForegroundService<ViewVideoCallFloatingBinding>(){
    /**
     * Stays null in this service; it is what onGetElapseTime hands to startTimer when the server
     * reports zero elapsed time.
     */
    override var mTimerListener: ConversationTimer.TimerListener? = null

    /**
     * Read once, when the service object is constructed. If it is null, every handler below
     * silently skips its state update through the safe calls.
     */
    override val mInstantData: VideoInstance? = ConversationHelper.getInstance().getVideoData()

    /**
     * Lazy, so the dimension is read on first use, after the service context is attached. The same
     * value bounds the watermark's random x range.
     */
    override val mLayoutWidth: Int by lazy {
        resources.getDimensionPixelSize(R.dimen.width_video_call_floating)
    }

    override val mLayoutHeight: Int by lazy {
        resources.getDimensionPixelSize(R.dimen.height_video_call_floating)
    }

    @delegate:SuppressLint("InflateParams")
    override val mBinding: ViewVideoCallFloatingBinding by lazy {
        // Inflated with no parent because the root becomes the content of its own window in
        // setLayout, not a child of an existing view.
        DataBindingUtil.inflate(mInflater, R.layout.view_video_call_floating, null, false)
    }

    /**
     * Non-null only while the hang-up confirmation overlay is attached to the window manager;
     * hideAlertDialogView relies on this to decide whether to remove it.
     */
    private var alertDialogView: View? = null

    private val mWaterMarkListener = object : WaterMarkTimer.WaterMarkListener {
        override fun onWaterMark() {
            // Each watermark tick moves the text to a random spot. x is randomX times the window
            // width run through doPxToDp, and y is randomY times the height plus 50 run the same
            // way. For example, randomX 0.25 with a converted width of 200 gives x = 50.
            CommonUtil.doDpToPx(this@VideoFloatingForegroundService, 341.0f).let {
                Random.nextFloat().let { randomX ->
                    val x = randomX * CommonUtil.doPxToDp(this@VideoFloatingForegroundService, mLayoutWidth)
                    Random.nextFloat().let { randomY ->
                        val y = randomY * CommonUtil.doPxToDp(this@VideoFloatingForegroundService, mLayoutHeight + 50)
                        mBinding.tvWaterMark.run {
                            this.x = x
                            this.y = y
                        }
                    }
                }
            }
        }
    }

    private val agoraEngineListener = object : AgoraVideoEngineListener {
        override fun onUserJoined(uid: Int) {}

        override fun onUserOffline() {}

        override fun onLocalAudioStateChanged(state: Int, error: Int) {}

        override fun onLocalVideoStateChanged() {}

        override fun onError(err: Int) {
        }

        override fun onJoinChannelSuccess(channel: String?, uid: Int, elapsed: Int) {}

        override fun onUserEnableVideo(uid: Int, enable: Boolean) {}

        override fun onUserMuteAudio(uid: Int, muted: Boolean) {}

        override fun onRemoteVideoStateChanged(uid: Int, state: Int) {}

        // Mirrors the partner's mute state: ptrPauseTimer(muted) pauses the call timer while their
        // video is off. The subscribe flag and the control-session message tell the server and the
        // full-screen screen which state applies.
        override fun onUserMuteVideo(uid: Int, muted: Boolean) {
            mConversationEnterData?.run {
                // The return leaves onUserMuteVideo, so events for any other uid are ignored. When
                // there is no enter data, no filtering happens at all.
                if (!isSamePartner(uid)) return
            }

            mInstantData?.ptrPauseTimer(muted)
            if (muted) {
                mInstantData?.mIsSubscribeEnable = false
                SessionHelper.sendIfConnected(SendMessage.SUBSCRIBER_VIDEO_DISABLE, JSONObject())
            } else {
                mInstantData?.mIsSubscribeEnable = true
                SessionHelper.sendIfConnected(SendMessage.SUBSCRIBER_VIDEO_ENABLED, JSONObject())
            }
        }

        // Leaving the Agora channel is treated as the call ending.
        override fun onLeaveChannel() {
            endUpCall()
        }
    }

    private val controlSessionListener = object : VideoControlSession.BaseVideoControlSessionListener {
        override fun onGetCrystalInfo(haveCrystal: Int, exhaustCrystalCount: Int) {
            mInstantData?.crystalCount = haveCrystal
        }

        // Zero elapsed seconds means the call has just begun, so a fresh timer starts. Any other
        // value re-aligns the existing timer to the server's count.
        override fun onGetElapseTime(time: Int) {
            if (time == 0) {
                mInstantData?.startTimer(mTimerListener)
            } else {
                mInstantData?.syncTimer(time)
            }
        }

        override fun onExhaustCrystal(errorCode: Int, haveCrystal: Int, exhaustCrystal: Int, elapsedTime: Int) {
            // 0 only refreshes the crystal balance. 1111 and 2222 each show their own toast and
            // then end the call. Any other code is ignored and leaves the balance unchanged.
            when (errorCode) {
                0 -> {
                    mInstantData?.crystalCount = haveCrystal
                }
                1111 -> {
                    resources.getString(R.string.toast_api_error_from_server).let {
                        ReduceToast.showToast(applicationContext, it)
                    }
                    endUpCall()
                }
                2222 -> {
                    resources.getString(R.string.toast_api_error_from_crystal_not_enough).let {
                        ReduceToast.showToast(applicationContext, it)
                    }
                    endUpCall()
                }
            }
        }

        override fun onGetChattingMessage(chatMessage: ChatData) {
            // Prepares each incoming message the same way the chat list expects: its chat type
            // comes from the member's membership number (0 without enter data), then its layout
            // type and any gift item info are set. Finally it is appended to the shared list that
            // the full-screen screen displays.
            chatMessage.apply {
                (mConversationEnterData?.memberMembershipNumber
                    ?: 0).let {
                    initAndSetChatType(it)
                }
                setLayoutType()
                itemCode?.let { itemCode ->
                    val itemInfo = if (mInstantData == null) null
                    else mInstantData?.giftItemInfo?.get(itemCode)
                    setItemInfo(itemInfo)
                }

                mInstantData?.chatItemList?.add(this)
            }
        }

        override fun onGetToastMessage(message: String) {
            ReduceToast.showToast(applicationContext, message)
        }

        override fun onGetRankStats(rankStats: RankStatsData) {
            mInstantData?.rankBadgeShow = true
            mInstantData?.rankData = rankStats
            mInstantData?.rankUnread = true
        }

        // Rewards accumulate over the call rather than replacing the total; the sum is handed to
        // the reward screen.
        override fun onGetMissionReward(reward: Int) {
            mInstantData?.apply {
                missionTotalReward = missionTotalReward + reward
            }
        }

        override fun onGetMonthNewMission() {

        }

        override fun onGetMissionStats(missionStats: MissionStatsData) {
            mInstantData?.missionData = missionStats
        }

        override fun onGetMissionEvent() {
            mInstantData?.missionEvent = true
        }

        override fun onGetWeekDiscountMission() {
            mInstantData?.discountMissionEvent = true
        }

        override fun onGetRankEvent(redirectUrl: String) {

        }

        override fun onGetLikePromotionToast(
            message: String,
            promoType: Int,
            args: ArrayList<String>?
        ) {
            // Builds a synthetic chat entry of the PROMO_MESSAGE_LIKE type carrying the message
            // and args. It then goes through the same type and layout setup as a received chat
            // message, minus the gift lookup.
            ChatData(
                Chat.PROMO_MESSAGE_LIKE.type,
                Chat.PROMO_MESSAGE_LIKE.type,
                -1,
                message,
                null,
                "",
                555555,
                args
            ).apply {
                (mConversationEnterData?.memberMembershipNumber ?: 0).let {
                    initAndSetChatType(it)
                }
                setLayoutType()
                mInstantData?.chatItemList?.add(this)
            }
        }

        override fun showFirstBuyBadge() {
            mInstantData?.firstBuyEvent = true
        }
        override fun showWaterMark(waterMark: String) {
            DebugLog.d("devlog", "showWaterMark $waterMark")
        }

        override fun showCaptureWarningLayer(layerText: String) {
            DebugLog.d("devlog", "showCaptureWarningLayer $layerText")
        }

        override fun onCrystalInfo(haveCrystal: Int, addCrystal: Int, partialRefresh: Int) {
            mInstantData?.crystalCount = haveCrystal
            // The balance is stored first, whatever partialRefresh is. The code then picks a toast
            // string: 1111 and 2222 select different texts, each formatted with addCrystal, and
            // any other value shows no toast.
            when (partialRefresh) {
                1111 -> {
                    R.string.toast_api_change_crystal_by_admin
                }
                2222 -> {
                    R.string.toast_api_add_crystal_by_buy
                }
                else -> null
            }?.let {
                ReduceToast.showToast(
                    applicationContext, resources.getString(it)
                        .format(addCrystal)
                )
            }

        }
        override fun onGetRewardInfo(
            timeReward: Int,
            crystalReward: Int,
            bonusReward: Int,
            roomReward: Int,
            totalReward: Int
        ) {
            // Replaces any earlier reward breakdown; startRewardActivity serialises this object to
            // JSON when the call finishes.
            RewardData(timeReward, crystalReward, bonusReward, roomReward, totalReward).apply {
                mInstantData?.rewardData = this
            }
        }
        override fun onGetShowBoosterIcon(isOn: Boolean, remainCount: Int) {
            // Both booster fields are overwritten together so the icon state and remaining count
            // stay in step.
            mInstantData?.apply {
                rankBoosterOn = isOn
                rankBoosterRemainCount = remainCount
            }
        }

        override fun onGetBoosterEndTimer(remain: String) {
            mInstantData?.apply {
                rankBoosterRemainTime = remain
            }
        }
        override fun onGetAddedRankScoreAni(scoreStr: String) {
            DebugLog.d("devlog", "onGetAddedRankScoreAni $scoreStr")
        }

        override fun onGetLikeTimer(time: Int, rankScoreLike: Int) {
            mInstantData?.apply {
                likePercent = time
                likeBadgeCount = rankScoreLike
            }
        }

        // Running total of booster spending for this call, passed to the reward screen as
        // key_video_tok_booster_buy.
        override fun onGetConsumedReward(fuckPrice: Int) {
            mInstantData?.apply {
                boosterBuyTotal = boosterBuyTotal + fuckPrice
            }
        }

        override fun onGetBoosterBaseInfo(url: String, originPrice: Int) {
            DebugLog.d("devlog", "onGetBoosterBaseInfo $url $originPrice")
        }

        // Switches on the double-charge option and stores its menu code and label for the
        // full-screen screen to show.
        override fun onGetScaleButton(menuCode: Int, title: String) {
            mInstantData?.apply {
                useDoubleEvent= true
                mDoubleChargeType = menuCode
                mDoubleChargeLabel = title
            }
        }

        override fun onGetAskInterval(affectIndex: Int) {
            DebugLog.d("devlog", "onGetAskInterval $affectIndex")
        }

        override fun onGetTipFreeGiftItemSend() {

        }

        override fun onGetUsers(users: List<RoomUser>) {
            // An empty list changes nothing, so earlier sex and camera values are kept.
            if (users.size < 1) return

            // The entry matching our own membership number sets the member's sex and is skipped.
            // Every other user overwrites the partner camera flag, so with several other users the
            // last one wins. The camera value must be exactly "y" to count as on.
            for (u in users) {
                val enterData = mConversationEnterData
                if (enterData != null && u.membershipNumber == enterData.memberMembershipNumber) {
                    mInstantData?.setMemberSex(u.userSex)
                    continue
                }

                // Camera state is recorded only while ConversationHelper reports an active
                // conversation.
                if (ConversationHelper.getInstance().checkIsInConversation()) {
                    mInstantData?.mPartnerHaveCamera = u.camera == "y"
                }
            }
        }
        override fun onGetAgoraInfo(agoraInfo: AgoraInfo) {
            // reconnectSessions reads the engine name in this object the next time it runs to
            // choose between Agora and OpenTok.
            mInstantData?.agoraInfo = agoraInfo
        }
    }

    private val openTokSessionListener = object : NewVideoTokSessionListener {
        override fun onStreamCreated() {
            // Tells the control session that our stream now exists.
            SessionHelper.sendIfConnected(SendMessage.STREAM_CREATED, JSONObject())
        }

        override fun onSubscriberConnected(sessionId: String) {
            mConversationEnterData?.run {
                isSamePartner(sessionId.toInt())
            }
        }

        // sessionId must be numeric text, since toInt throws NumberFormatException otherwise. Only
        // the partner's session passes the check, and its entry resumes the timer and marks their
        // video as subscribed.
        override fun onRemoteEnter(sessionId: String) {
            mConversationEnterData?.run {
                if (!isSamePartner(sessionId.toInt())) return
            }

            mInstantData?.pauseTimer(false)
            mInstantData?.mIsSubscribeEnable = true
            SessionHelper.sendIfConnected(SendMessage.SUBSCRIBER_VIDEO_ENABLED, JSONObject())
        }

        override fun onVideoEnabled(sessionId: String, isEnabled: Boolean) {
            mConversationEnterData?.run {
                if (!isSamePartner(sessionId.toInt())) return
            }

            // Same effect as the Agora mute callback with the flag inverted: a disabled video
            // pauses the timer and reports SUBSCRIBER_VIDEO_DISABLE.
            mInstantData?.ptrPauseTimer(!isEnabled)
            mInstantData?.mIsSubscribeEnable = isEnabled
            SessionHelper.sendIfConnected(
                if (isEnabled) {
                    SendMessage.SUBSCRIBER_VIDEO_ENABLED
                } else {
                    SendMessage.SUBSCRIBER_VIDEO_DISABLE
                }
            ,JSONObject())
        }

        override fun onVideoDisabled(sessionId: String) {
            mConversationEnterData?.run {
                if (!isSamePartner(sessionId.toInt())) return
            }

            mInstantData?.mIsSubscribeEnable = false
            mInstantData?.ptrPauseTimer(true)
            SessionHelper.sendIfConnected(SendMessage.SUBSCRIBER_VIDEO_DISABLE, JSONObject())
        }

        override fun onCameraChanged(camera: Int) {
            // Stores the active camera id under "cameraId" in preferences.
            PreferenceManager.getInstance(applicationContext).put("cameraId", camera)
        }

        override fun onSessionDisconnected() {
            endUpCall()
        }
    }

    override fun onCreate() {
        super.onCreate()

        // Runs after super.onCreate so the service context is ready when the binding and resources
        // are first touched.
        setView()
    }

    override fun onNetworkConnected() {

    }

    private fun setView() {
        // The split-screen container is shown only when mIsSplitScreen is true; a missing instance
        // hides it.
        mBinding.containerSplitVideo.visibility = if (mInstantData?.mIsSplitScreen == true) View.VISIBLE else View.GONE

        mInstantData?.showWaterMark(mWaterMarkListener)

        // Each engine renders into its own set of views. With agoraInfo present, the OpenTok views
        // are hidden; otherwise the Agora views (the ones reconnectSessions passes to the Agora
        // rebuilder) are hidden.
        if (mInstantData?.agoraInfo != null) {
            mBinding.apply {
                videoPublishView.visibility = View.GONE /*큰화면-내 화면*/
                videoSubscribeView.visibility = View.GONE /*큰화면-상대방 화면*/
                videoSplitSubscriberView.visibility = View.GONE /*작은 화면-상대방*/
                videoSplitPublisherView.visibility = View.GONE /*작은 화면-내 화면*/
            }
        } else {
            mBinding.apply {
                publishVideoView.visibility = View.GONE /*큰화면-내 화면*/
                subscribeVideoView.visibility = View.GONE /*큰화면-상대방 화면*/
                subscriberSplitView.visibility = View.GONE /*작은 화면-상대방*/
                publisherSplitView.visibility = View.GONE /*작은 화면-내 화면*/
            }
        }
    }

    private fun showAlertDialogView() {
        // From API 26 (O), overlays from other apps must use TYPE_APPLICATION_OVERLAY. Older
        // versions fall back to TYPE_SYSTEM_ALERT on N_MR1 and TYPE_PHONE below it.
        val layoutParamsType = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            WindowManager.LayoutParams.TYPE_SYSTEM_ALERT
        } else {
            WindowManager.LayoutParams.TYPE_PHONE
        }

        // A full-screen translucent window that does not take focus. FLAG_SECURE keeps its
        // contents out of screenshots and non-secure displays, and FLAG_SHOW_WHEN_LOCKED lets it
        // show over the lock screen.
        WindowManager.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT,
            layoutParamsType,
            (WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or
                    WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL or
                    WindowManager.LayoutParams.FLAG_SECURE or
                    WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED),
            PixelFormat.TRANSLUCENT
        ).apply {
            gravity = Gravity.CENTER
        }.run {
            alertDialogView = mInflater.inflate(R.layout.view_alert_dialog, null)

            alertDialogView?.let {
                it.findViewById<TextView>(R.id.text_cancel).setOnClickListener {
                    hideAlertDialogView()
                }
                it.findViewById<TextView>(R.id.text_confirm).setOnClickListener {
                    // The dialog is removed before endUpCall so it is not left attached once the
                    // call ends.
                    hideAlertDialogView()
                    endUpCall()
                }
            }

            mWindowManager.addView(alertDialogView, this)
        }
    }

    private fun hideAlertDialogView() {
        // Removes the view only if one is attached, and resetting to null makes repeat calls do
        // nothing. That lets onDestroy call it whether or not the dialog is showing.
        if (alertDialogView != null) {
            mWindowManager.removeView(alertDialogView)
        }
        alertDialogView = null
    }

    override fun onDestroy() {
        // The dialog and watermark are torn down before super.onDestroy runs the base class
        // teardown.
        hideAlertDialogView()

        mInstantData?.hideWaterMark()

        super.onDestroy()
    }

    override fun setLayout() {
        val layoutParamsType = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            WindowManager.LayoutParams.TYPE_SYSTEM_ALERT
        } else {
            WindowManager.LayoutParams.TYPE_PHONE
        }

        // Sizes the window to the floating-call dimensions and anchors it to the top-left corner
        // at 15 dp by 100 dp. The touch listener later moves the window by changing x and y on
        // these same params.
        mLayoutParams = WindowManager.LayoutParams(
            mLayoutWidth,
            mLayoutHeight,
            layoutParamsType,
            (WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or
                    WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL or
                    WindowManager.LayoutParams.FLAG_SECURE or
                    WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED),
            PixelFormat.TRANSLUCENT
        ).apply {
            gravity = Gravity.TOP or Gravity.LEFT
            x = CommonUtil.doDpToPx(this@VideoFloatingForegroundService, 15.0f)
            y = CommonUtil.doDpToPx(this@VideoFloatingForegroundService, 100.0f)
        }

        mWindowManager.addView(mBinding.root, mLayoutParams)
    }

    override fun createView() {
        // Touches on the container drag the window. The click listener handles only the
        // full-screen and hang-up button ids.
        mBinding.containerVideoCallFloating.setOnTouchListener(touchListener)
        ViewUtil.setSafeOnClickListener(mBinding.btnFullScreen, onSingleClickListener)
        ViewUtil.setSafeOnClickListener(mBinding.btnCallDone, onSingleClickListener)
        ViewUtil.setSafeOnClickListener(mBinding.btnTop, onSingleClickListener)
    }

    /**
     * Remembers the window position and the raw touch point at ACTION_DOWN, and each move adds the
     * finger's travel to that start. For example, window at (40,100), down at raw (200,300) and
     * move to (260,280) places it at (100,80).
     */
    private val touchListener = object : View.OnTouchListener {

        var x = 0
        var y = 0
        var touchedX = 0f
        var touchedY = 0f
        var startClickTime: Long = 0

        override fun onTouch(v: View?, event: MotionEvent): Boolean {
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    startClickTime = Calendar.getInstance().timeInMillis
                    x = mLayoutParams.x
                    y = mLayoutParams.y
                    touchedX = event.rawX
                    touchedY = event.rawY
                }
                MotionEvent.ACTION_MOVE -> {
                    mLayoutParams.x = (x + event.rawX - touchedX).toInt()
                    mLayoutParams.y = (y + event.rawY - touchedY).toInt()
                    mWindowManager.updateViewLayout(mBinding.root, mLayoutParams)
                }
                MotionEvent.ACTION_UP -> {
                    // Measured as wall-clock time since ACTION_DOWN, so even a drag counts as a
                    // tap if it is released within the system tap timeout.
                    val clickDuration = Calendar.getInstance().timeInMillis - startClickTime

                    // A short tap opens the full-screen call
                    if (clickDuration <= ViewConfiguration.getTapTimeout()) {
                        mBinding.containerSplitVideo.visibility = View.GONE
                        startFullModeActivity()
                    }
                }
            }
            // Returning false leaves the event unconsumed, so the view's own touch handling still
            // runs.
            return false
        }
    }

    private val onSingleClickListener = object : SafeClick.OnSafeClickListener {
        override fun onClick(v: View) {
            when (v.id) {
                R.id.btn_full_screen -> {
                    mBinding.containerSplitVideo.visibility = View.GONE
                    startFullModeActivity()
                }
                // Hanging up first asks for confirmation through the overlay dialog; only its
                // confirm button ends the call.
                R.id.btn_call_done -> {
                    showAlertDialogView()
                }
            }
        }
    }

    /**
     * The build flag chooses which call activity opens. NEW_TASK is needed to start an activity
     * from a service context, and CLEAR_TOP with SINGLE_TOP reuses an existing instance of it. The
     * extras mark the launch as coming from the floating window and carry the enter data.
     */
    override fun getFullModeActivityIntent() =
    Intent(applicationContext, if (BuildConfig.ISFUEGO) VideoTokFuegoActivity::class.java else VideoTokActivity::class.java)
        .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        .putExtra("call_from_floating", true)
        .putExtra("extra_conversation_enter_data", mConversationEnterData)

    override fun reconnectSessions() {
        SessionHelper.setPublisherAbove(false)
        DebugLog.d("devlog", "reconnectSessions $mInstantData")
        mInstantData?.run {
            // A missing agoraInfo or engine defaults to "Tokbox", so only the exact string "Agora"
            // takes the Agora path.
            if (agoraInfo?.engine ?: "Tokbox" == "Agora") {
                SessionHelper.restartVideoEngine (mIsSubscribeEnable) {
                    // The Agora rebuilder gets the large subscribe and publish views plus the two
                    // split views. The publish view is flagged videoInit before it is attached.
                    AgoraVideoEngine.Rebuilder(it)
                        .aboveContainer(mBinding.subscribeVideoView)
                        .behindContainer(
                            mBinding.publishVideoView.apply {
                                videoInit = true
                            }
                        )
                        .setAgoraListener(agoraEngineListener)
                        .topContainer(mBinding.subscriberSplitView)
                        .bottomContainer(mBinding.publisherSplitView)
                        .build()
                }
            } else {
                SessionHelper.restartNewSession (mIsSubscribeEnable) {
                    NewOpenTokSession.Rebuilder(it)
                        .aboveContainer(
                            mBinding.videoSubscribeView.also {
                                // The large partner view plays only while subscribing and not in
                                // split mode. The large self view never plays, and the small self
                                // view is marked as our own video.
                                it.playVideo = mIsSubscribeEnable && !mIsSplitScreen
                            }
                        )
                        .behindContainer(
                            mBinding.videoPublishView.also {
                                it.playVideo = false
                            }
                        )
                        .setNewVideoListener(openTokSessionListener)
                        .topContainer(mBinding.videoSplitSubscriberView)
                        .bottomContainer(
                            mBinding.videoSplitPublisherView.also {
                                it.videoIsMine = true
                            }
                        )
                        .build()
                }
            }

            // Once the media side is rebuilt, views are attached and the control session is
            // reconnected with this service's listener. A control disconnect ends the call.
            SessionHelper.attachViews(mIsSubscribeEnable)
            SessionHelper.restartConnectedControlSession {
                BaseControlSession.Reconnector(it)
                    .videoControlSessionListener(controlSessionListener)
                    .onDisconnect {
                        endUpCall()
                    }
                    .connect()
            }
            // The watermark shows the user id and restarts its timer with the same listener as
            // setView.
            mBinding.tvWaterMark.text = mUserId
            showWaterMark(mWaterMarkListener)
        }
    }

    override fun onNetworkDisconnected() {
        // Losing the network ends the call immediately rather than waiting to reconnect.
        ReduceToast.showToast(applicationContext, R.string.network_receiver_disconnect_network)

        endUpCall()
    }

    override fun startRewardActivity() {
        Intent(applicationContext, VideoTokRewardActivity::class.java).run {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
            // Chat time defaults to 0 without an instance. rewardData goes through Gson as a JSON
            // string, which is the text "null" when there is no reward data.
            putExtra("key_video_tok_reward_chat_time", mInstantData?.getTime() ?: 0)
            putExtra("key_video_tok_reward_data", Gson().toJson(mInstantData?.rewardData))
            putExtra("key_video_tok_reward_mission", mInstantData?.missionTotalReward)
            putExtra("key_video_tok_reward_mission_event", mInstantData?.missionEvent)
            putExtra("key_video_tok_booster_buy", mInstantData?.boosterBuyTotal)
            startActivity(this)
        }
    }
}
