/*
 * Abstract base for the video-call screen: it joins a server control session and one of two media
 * transports (an OpenTok session or an Agora engine) to shared call state and to the screen's view
 * models. The control session listener takes connection, crystal, reward, chat, mission, rank and
 * booster events, stores them on the VideoInstance held in mInstantData, and pushes them into
 * mViewModel, mChatViewModel and mMissionViewModel. Connection info passes through a permission
 * check and then reaches the subclass's connect hook. The media listeners drop events from anyone
 * but the expected partner, pause or resume the call timer, and report stream state back through
 * SessionHelper. initView must run first: without ConversationEnterData in the intent it ends the
 * call before any view or view model is set up.
 */
package com.quariria.ui.call.video.base

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Rect
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.content.IntentCompat
import androidx.core.os.bundleOf
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.MarginPageTransformer
import androidx.viewpager2.widget.ViewPager2
import com.quariria.BaseApplication
import com.quariria.BuildConfig
import com.quariria.R
import com.quariria.call.ConversationHelper
import com.quariria.call.ConversationTimer
import com.quariria.call.WaterMarkTimer
import com.quariria.call.data.VideoInstance
import com.quariria.call.data.base.BaseInstance
import com.quariria.call.engine.AgoraVideoEngineListener
import com.quariria.call.session.SessionHelper
import com.quariria.call.session.base.BaseControlSession
import com.quariria.call.session.video.NewVideoTokSessionListener
import com.quariria.call.session.video.VideoControlSession
import com.quariria.call.videoconfig.AgoraPreference
import com.quariria.call.videoconfig.OpenTokConfig
import com.quariria.call.videoconfig.OpenTokPreference
import com.quariria.data.model.AgoraInfo
import com.quariria.data.model.Chat
import com.quariria.data.model.ChatData
import com.quariria.data.model.ConversationEnterData
import com.quariria.data.model.GiftData
import com.quariria.data.model.MissionStatsData
import com.quariria.data.model.RankStatsData
import com.quariria.data.model.RewardData
import com.quariria.data.model.RoomUser
import com.quariria.data.model.UserSex
import com.quariria.service.call.floating.VideoFloatingForegroundService
import com.quariria.ui.call.BaseCallActivity
import com.quariria.ui.call.video.dialog.GiftItemFirstForceDialog
import com.quariria.ui.call.video.dialog.ImageShowDialog
import com.quariria.ui.call.video.dialog.UrgentVideoTokUserDialog
import com.quariria.ui.call.video.opentok.ScreenState
import com.quariria.ui.call.video.opentok.UiState
import com.quariria.ui.call.video.opentok.VideoTokApi
import com.quariria.ui.call.video.opentok.VideoTokNavigator
import com.quariria.ui.call.video.opentok.VideoTokViewModel
import com.quariria.ui.call.video.opentok.adapters.ChatListAdapter
import com.quariria.ui.call.video.opentok.adapters.MissionListAdapter
import com.quariria.ui.call.video.opentok.viewmodels.AnimationViewModel
import com.quariria.ui.call.video.opentok.viewmodels.ChatItemViewModel
import com.quariria.ui.call.video.opentok.viewmodels.MissionItemViewModel
import com.quariria.ui.call.video.reward.VideoTokRewardActivity
import com.quariria.ui.dialog.BaseDialogFragment
import com.quariria.ui.widget.recyclerview.CustomFadingEdgeRecyclerView
import com.quariria.util.ActivityStatusListener
import com.quariria.util.AdHelper
import com.quariria.util.AnimationUtil
import com.quariria.util.AppConfig
import com.quariria.util.CommonUtil
import com.quariria.util.ConverterUtil
import com.quariria.util.LogHistoryUtil
import com.quariria.util.OnSwipeTouchListener
import com.quariria.util.PreferenceManager
import com.quariria.util.ReduceToast
import com.quariria.util.RepeatJobHelper
import com.quariria.util.SafeClick
import com.quariria.util.ViewPagerUtil
import com.quariria.util.monitor.CallStateMonitor
import com.quariria.util.permission.PermissionConstants
import com.quariria.util.permission.PermissionListener
import com.quariria.util.permission.PermissionUtil
import com.quariria.util.permission.PermissionVersionOption
import com.google.gson.Gson
import com.zenbeno.library.multiimagechooser.MultiImageSelectorActivity3
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.json.JSONException
import org.json.JSONObject

abstract class BaseVideoTokActivity<DB : ViewDataBinding> :
    BaseCallActivity<DB>(), VideoTokNavigator {

    companion object {
        private val TAG = BaseVideoTokActivity::class.java.simpleName
        /**
         * Preference keys. The coach-mark flag decides whether the coach mark is enabled at start.
         * The tooltip count limits the urgent tooltip to the first three entries. The mic, speaker
         * and camera keys carry device choices into the next connection.
         */
        const val KEY_COACH_MARK_PLAY = "coachMarkPlay"
        const val KEY_SHOW_URGENT_TOOLTIP_COUNT = "urgentTooltipCount"
        const val KEY_IS_ON_SPEAKER: String = "isOnSpeaker"
        const val KEY_IS_ON_MIC: String = "isOnMic"
        const val KEY_CAMERA_ID: String = "cameraId"
    }

    private var showKeyboardInSimpleState = false

    /**
     * Shared per-call state taken from ConversationHelper in initView. Most readers cast it to
     * VideoInstance, so an event that arrives while it holds another BaseInstance, or null,
     * updates nothing on the instance.
     */
    override var mInstantData: BaseInstance? = null
    /**
     * Read from the intent in initView. A null value ends the call there, and initializeViewModels
     * relies on that by dereferencing it with !!.
     */
    var mConversationEnterData: ConversationEnterData? = null

    override var mDialogFragment: BaseDialogFragment<*>? = null
    override var mDoubleChargeDialog: Dialog? = null
    override var mCallStateMonitor: CallStateMonitor? = null
    /**
     * Subclasses supply these views and view models. initView, bindMessageRecyclerView and
     * bindMissionViewPager reach them, so they must be usable by the time those run.
     */
    abstract val missionViewPager: ViewPager2
    abstract val recyclerViewChat: CustomFadingEdgeRecyclerView
    abstract val onSingleClickListener: SafeClick.OnSafeClickListener

    abstract val mMissionViewModel: MissionItemViewModel
    abstract val mChatViewModel: ChatItemViewModel
    abstract val mViewModel: VideoTokViewModel
    abstract val mAnimationViewModel: AnimationViewModel
    abstract val onClickListener: View.OnClickListener

    /**
     * Chooses the gift dialog's animation style for suggest-ask rows and is passed to that dialog
     * as a flag.
     */
    var isGiftItemBottomDialogFirstOpen = false

    /**
     * Runs the keyed delayed jobs "missionAutoScroll" (5 s) and "itemBoxLottieAnimation" (30 s).
     */
    var mRepeatJobHelper = RepeatJobHelper()
    /**
     * Any change in chat scroll state sets this to false. It returns to true only when the list
     * settles to idle, so readers can hold touch forwarding while the chat is moving.
     */
    var enableDispatchTouchEvent = false
        private set
    /**
     * Whether the chat list counts as pinned to its last row. Layout changes scroll to the bottom
     * only while this is true.
     */
    var isScrollBottom = true
        private set
    /**
     * False in the three build flavours named here. It also gates the partner-favourite control,
     * which is shown only when this is false.
     */
    val enableProfileDialog: Boolean =
        !BuildConfig.ISQUICK &&
            !BuildConfig.ISTONGTONG &&
            !BuildConfig.ISGTONGTONG

    /**
     * One fixed file in the cache directory, so each report overwrites the previous snapshot. The
     * same path is written by the snapshot call and then uploaded with the report.
     */
    private val snapshotFilePath by lazy {
        applicationContext.cacheDir.path + "/videotoksnapshot.JPEG"
    }

    /**
     * Passed to VideoInstance.startTimer when the server reports zero elapsed time. Each tick is
     * forwarded to mViewModel.setTime.
     */
    override val mTimerListener: ConversationTimer.TimerListener =
        object: ConversationTimer.TimerListener {
            override fun onTimer(time: Int) {
                mViewModel.setTime(this@BaseVideoTokActivity, time)
            }
        }

    /**
     * Receives the control session's events. Most handlers write to the VideoInstance as well as
     * the view models, so setRankFromFloating and setMissionFromFloating can replay the state
     * later. Handlers that touch the chat list, the mission adapter or the reward total switch to
     * the UI thread; the rest call the view models directly.
     */
    val controlSessionListener = object : VideoControlSession.VideoControlSessionListener {
        override fun onGetConnectionInfo(
            errorCode: Int,
            apiKey: String,
            sessionId: String,
            tokenId: String
        ) {
            // Mic and speaker default to on when never stored. The view model gets the inverse as
            // its mute flag, so a fresh install starts with both mute flags false.
            val isOnMic = PreferenceManager.getInstance(applicationContext).getBoolean(KEY_IS_ON_MIC, true)
            (mInstantData as? VideoInstance)?.setMicOn(isOnMic)
            mViewModel.setMuteMic(isOnMic.not())

            val isOnSpeaker = PreferenceManager.getInstance(applicationContext).getBoolean(KEY_IS_ON_SPEAKER, true)
            (mInstantData as? VideoInstance)?.setSpeakerOn(isOnSpeaker)
            mViewModel.setMuteSound(isOnSpeaker.not())

            // -1 is the fallback when no camera id was stored. It is passed to OpenTokPreference
            // unchanged.
            val cameraId = PreferenceManager.getInstance(applicationContext).getInt(KEY_CAMERA_ID, -1)

            // The actual connection waits for the permission result, but setIsAgora(false) runs at
            // once, even if permission is later denied and the call ends.
            connectOpenTokSession(OpenTokConfig(apiKey, sessionId, tokenId), OpenTokPreference(isOnMic, isOnSpeaker, cameraId))
            mViewModel.setIsAgora(false)
        }

        // Agora overload of the connection callback. Mic and speaker follow the same defaults as
        // the OpenTok overload; the camera is handled differently below.
        override fun onGetConnectionInfo(errorCode: Int, agoraInfo: AgoraInfo) {
            val preference = PreferenceManager.getInstance(applicationContext)
            val isOnMic = preference.getBoolean(KEY_IS_ON_MIC, true)
            (mInstantData as? VideoInstance)?.setMicOn(isOnMic)
            mViewModel.setMuteMic(isOnMic.not())

            val isOnSpeaker = PreferenceManager.getInstance(applicationContext).getBoolean(KEY_IS_ON_SPEAKER, true)
            (mInstantData as? VideoInstance)?.setSpeakerOn(isOnSpeaker)
            mViewModel.setMuteSound(isOnSpeaker.not())

            val cameraId = PreferenceManager.getInstance(applicationContext).getInt(KEY_CAMERA_ID, -1)
            // The camera is disabled only when the stored id is exactly 0. The fallback -1 and
            // every other stored id give true.
            val enableCamera = cameraId != 0

            connectAgoraEngine(agoraInfo, AgoraPreference(isOnMic, isOnSpeaker, enableCamera))
            // The flag is true only when the engine text equals "Agora" exactly. Any other value
            // still goes through connectAgoraEngine but leaves the view model marked as not Agora.
            mViewModel.setIsAgora(agoraInfo.engine == "Agora")
        }

        override fun onGetCrystalInfo(haveCrystal: Int, exhaustCrystalCount: Int) {
            updateCrystalData(haveCrystal)
        }

        // An elapsed time of 0 starts the local timer with mTimerListener. Any other value goes to
        // syncTimer so the local count follows the server's figure.
        override fun onGetElapseTime(elapseTime: Int) {
            (mInstantData as? VideoInstance)?.let {
                if (elapseTime == 0) {
                    it.startTimer(mTimerListener)
                } else {
                    it.syncTimer(elapseTime)
                }
            }
        }

        // The reward is stored on the instance because startRewardActivity serializes it and
        // onGetConsumedReward subtracts from its total. The total label is updated on the UI
        // thread.
        override fun onGetRewardInfo(timeReward: Int, crystalReward: Int, bonusReward: Int, roomReward: Int, totalReward: Int) {
            val data = RewardData(timeReward, crystalReward, bonusReward, roomReward, totalReward)
            (mInstantData as? VideoInstance)?.rewardData = data
            mViewModel.setRewardValue(data)
            runOnUiThread { updateTotalRewardInfo(data.totalReward) }
        }

        // The balance is always updated. Only two reason codes pick a toast, whose template is
        // filled with addCrystal; any other reason stays silent.
        override fun onCrystalInfo(haveCrystal: Int, addCrystal: Int, reason: Int) {
            updateCrystalData(haveCrystal)

            val messageId = when (reason) {
                1111 -> R.string.toast_api_change_crystal_by_admin
                2222 -> R.string.toast_api_add_crystal_by_buy
                else -> null
            }
            messageId?.let {
                ReduceToast.showToast(applicationContext, String.format(resources.getString(messageId), addCrystal))
            }
        }

        /**
         * Partner camera state
         */
        override fun onGetUsers(roomUser: List<RoomUser>) {
            // An empty list leaves the partner camera flag as it was.
            if (roomUser.isEmpty()) return

            // Each remote user overwrites mPartnerHaveCamera, so with several remote users the
            // last one in the list decides. Only the exact text "y" counts as having a camera. The
            // flag is written only while a conversation is active.
            roomUser.forEach { user ->
                val isLocalUser =
                    mConversationEnterData?.let { data ->
                        val isMine = user.membershipNumber == data.memberMembershipNumber
                        isMine
                    } ?: false

                if (isLocalUser.not() &&
                    ConversationHelper.getInstance().checkIsInConversation()) {
                    (mInstantData as? VideoInstance)?.mPartnerHaveCamera = user.camera == "y"
                }
            }
        }

        override fun onReceiveCrystal(itemCode: String, combo: Int) {
            controlSessionOnReceiveCrystal(itemCode, combo)
        }

        override fun onPlayRandomWebpAnimation(itemCode: String, combo: Int) {
            controlSessionOnPlayRandomWebAnimation(itemCode, combo)
        }

        // Code 0 just refreshes the balance. The two listed error codes show a toast and end the
        // call. Any other code is ignored.
        override fun onExhaustCrystal(errorCode: Int, haveCrystal: Int, exhaustCrystal: Int, elapseTime: Int) {
            when(errorCode) {
                0 -> updateCrystalData(haveCrystal)
                1111 -> {
                    ReduceToast.showToast(applicationContext, resources.getString(R.string.toast_api_error_from_server))
                    endUpCall()
                }
                2222 -> {
                    ReduceToast.showToast(applicationContext, resources.getString(R.string.toast_api_error_from_crystal_not_enough))
                    endUpCall()
                }
            }
        }

        override fun onGetAlert(message: String) {
            controlSessionOnGetAlert(message)
        }

        // Runs on the UI thread because it inserts into the adapter. The chat type is set against
        // the local membership number (0 when enter data is missing). An item code attaches the
        // matching gift info, which is null outside a conversation. The row also goes into
        // chatItemList. Only the two promo types force a scroll; other rows reach the bottom
        // through the layout listener, and only while the list is pinned.
        override fun onGetChattingMessage(data: ChatData) {
            runOnUiThread {
                data.initAndSetChatType(mConversationEnterData?.memberMembershipNumber ?: 0)
                data.setLayoutType()

                data.itemCode?.let {
                    val itemInfo = getGiftItemByItemCode(it)
                    data.setItemInfo(itemInfo)
                }

                mChatAdapter?.insertItem {
                    mChatViewModel.addItem(data)
                }
                (mInstantData as? VideoInstance)?.chatItemList?.add(data)

                if (data.type == Chat.PROMO_CHAT_GIFT_WITH_POPUP_ACTION_MESSAGE.type ||
                    data.type == Chat.PROMO_MESSAGE.type) {
                    scrollToBottom()
                }
            }
        }

        override fun onGetToastMessage(message: String) {
            ReduceToast.showToast(applicationContext, message)
        }

        // Builds a like-promotion row locally from the message and its colour segments. It is
        // added the same way as a received chat message, but never forces a scroll.
        override fun onGetLikePromotionToast(message: String, elapseTime: Int, colorMessages: ArrayList<String>?) {
            runOnUiThread {
                val data =
                    ChatData(
                        Chat.PROMO_MESSAGE_LIKE.type,
                        Chat.PROMO_MESSAGE_LIKE.type,
                        -1,
                        message,
                        null,
                        "",
                        555555,
                        colorMessages
                    )
                data.initAndSetChatType(mConversationEnterData?.memberMembershipNumber ?: 0)
                data.setLayoutType()
                mChatAdapter?.insertItem {
                    mChatViewModel.addItem(data)
                }
                (mInstantData as? VideoInstance)?.chatItemList?.add(data)
            }
        }

        /* Start of Rank Event */
        override fun onGetRankEvent(url: String) { }

        // Marks the rank badge as shown and unread on the instance, so setRankFromFloating can
        // restore it. The view model and the subclass's ranking hook get the new stats.
        override fun onGetRankStats(rankStats: RankStatsData) {
            (mInstantData as? VideoInstance)?.run {
                rankBadgeShow = true
                rankData = rankStats
                rankUnread = true
            }
            mViewModel.setRankBadgeVisibility(true)
            mViewModel.setRankDetail(rankStats)
            updateRankingScore(rankStats)
        }
        /* End of Rank Event */

        override fun onGetMissionReward(rewardCrystal: Int) {
            (mInstantData as? VideoInstance)?.run {
                // Rewards accumulate per call. For example, 10 and then 5 give a
                // missionTotalReward of 15, and that running sum is shown. Nothing happens when
                // the instance is not a VideoInstance.
                missionTotalReward += rewardCrystal
                mViewModel.setMissionRewardValue(missionTotalReward)
            }
        }

        // The first stats for a call (missionInit false) start the auto-scroll timer; later stats
        // only refresh the pages. With no VideoInstance the check compares null with false, so no
        // timer starts. A night mission, when present, turns on its button and remaining time.
        override fun onGetMissionStats(mission: MissionStatsData) {
            runOnUiThread {
                val instance = (mInstantData as? VideoInstance)
                instance?.missionData = mission

                mission.nightMission?.let {
                    mViewModel.setNightMissionButton(true)
                    mViewModel.showMissionState(true)
                    mViewModel.setNightMissionRemainTime(it)
                }

                mMissionViewModel.setItems(mission)
                mMissionAdapter?.notifyDataSetChanged()
                updateMissionStatsData(mission)
                if ((mInstantData as? VideoInstance)?.missionInit == false) {
                    showNextMissionTimer(mMissionViewModel.getNextMovePage())
                }
                (mInstantData as? VideoInstance)?.missionInit = true
            }
        }

        // Stored so setMissionFromFloating and the reward screen can show the double-mission state
        // again.
        override fun onGetMissionEvent() {
            (mInstantData as? VideoInstance)?.missionEvent = true
            mViewModel.showMissionDoubleEvent(true)
        }

        override fun onGetMonthNewMission() = mMissionViewModel.showMonthNewMissionBadge(true)

        override fun onGetWeekDiscountMission() {
            (mInstantData as? VideoInstance)?.discountMissionEvent = true
        }

        override fun onGetTipFreeGiftItemSend() { /* TODO: Not Used In VideoTok */ }

        override fun onGetAskInterval(intervalMin: Int) {
            (mInstantData as? VideoInstance)?.mAskInterval = intervalMin
        }

        override fun showFirstBuyBadge() {
            (mInstantData as? VideoInstance)?.firstBuyEvent = true
            mViewModel.setFirstBuyEvent(true)
        }

        // Stores the user id and starts the instance's watermark timer. Each watermark tick goes
        // through mWaterMarkListener to the subclass's waterMarkListenerOnWaterMark.
        override fun showWaterMark(currentUserId: String) {
            mViewModel.showWaterMark(true, currentUserId)
            (mInstantData as? VideoInstance)?.let {
                it.mUserId = currentUserId
                it.showWaterMark(mWaterMarkListener)
            }
        }

        // Visibility and text are kept on the instance along with the view model, so the layer can
        // be shown again from stored state.
        override fun showCaptureWarningLayer(message: String) {
            mViewModel.showWarningLayer(true, message)
            (mInstantData as? VideoInstance)?.let {
                it.mWarningLayerVisibility = true
                it.mWarningMessage = message
            }
        }

        override fun onGetSpecialToastMessage(toastMessage: String, elapsedTime: Int) { }

        // Once this event arrives the booster icon counts as shown. The on state and the remaining
        // count are stored, then pushed to the view model and to the subclass's ranking hooks.
        override fun onGetShowBoosterIcon(boosterOn: Boolean, remainBoosterCount: Int) {
            (mInstantData as? VideoInstance)?.run {
                rankBoosterOn = boosterOn
                rankBoosterIconShow = true
                rankBoosterRemainCount = remainBoosterCount
            }

            mViewModel.setBoosterIconState(boosterOn, true, remainBoosterCount)
            updateRankingBoosterCount(remainBoosterCount)
            updateBoosterUsingState(boosterOn)
        }

        // The end-timer text is stored as-is on the instance and passed to both the view model and
        // the ranking hook.
        override fun onGetBoosterEndTimer(endTimerText: String) {
            mViewModel.setBoosterTimerState(endTimerText)
            (mInstantData as? VideoInstance)?.rankBoosterRemainTime = endTimerText
            updateRankingBoosterTime(endTimerText)
        }

        override fun onGetAddedRankScoreAni(addRankScore: String) = controlSessionOnGetAddedRankScoreAni(addRankScore)

        // The percent and badge count are kept on the instance so setRankFromFloating can restore
        // the like UI.
        override fun onGetLikeTimer(likePercent: Int, likeBadgeCount: Int) {
            mViewModel.setLikeUiState(likePercent, likeBadgeCount)

            (mInstantData as? VideoInstance)?.run {
                this.likePercent = likePercent
                this.likeBadgeCount = likeBadgeCount
            }
        }

        // Moves the consumed amount from the reward total into the booster spend. For example,
        // total 100 and consume 30 give boosterBuyTotal +30 and a shown total of 70. With no
        // reward data the base is 0, so the shown total is -30 and nothing is stored.
        override fun onGetConsumedReward(consumeReward: Int) {
            (mInstantData as? VideoInstance)?.let {
                it.boosterBuyTotal += consumeReward
                mViewModel.setBoosterBuyValue(it.boosterBuyTotal)

                val totalReward = (it.rewardData?.totalReward ?: 0) - consumeReward
                it.rewardData?.totalReward = totalReward

                runOnUiThread { updateTotalRewardInfo(totalReward) }
            }
        }

        override fun onGetBoosterBaseInfo(imageUrl: String, basePrice: Int) {
            (mInstantData as? VideoInstance)?.setRankBoosterInfo(imageUrl, basePrice)
        }

        // Both the view model and the subclass hook get the type and label. The instance keeps
        // them so the double-charge state can be rebuilt.
        override fun onGetScaleButton(usedouble: Int, alarmMsg: String) {
            mViewModel.setUseDoubleState(usedouble, alarmMsg)
            controlSessionOnGetScaleButton(usedouble, alarmMsg)

            (mInstantData as? VideoInstance)?.run {
                useDoubleEvent = true
                mDoubleChargeType = usedouble
                mDoubleChargeLabel = alarmMsg
            }
        }

        // Kept on the instance; reconnectSessions reads its engine field to choose which transport
        // to reconnect.
        override fun onGetAgoraInfo(agoraInfo: AgoraInfo) {
            (mInstantData as? VideoInstance)?.agoraInfo = agoraInfo
        }
    }

    abstract fun controlSessionOnGetAddedRankScoreAni(addRankScore: String)
    abstract fun controlSessionOnReceiveCrystal(itemCode: String, combo: Int)
    abstract fun controlSessionOnPlayRandomWebAnimation(itemCode: String, combo: Int)
    abstract fun controlSessionOnGetScaleButton(type: Int, alarmMsg: String)
    abstract fun controlSessionOnGetAlert(message: String)

    /**
     * OpenTok media events. Partner events are filtered by parsing the stream name as an integer
     * and checking it with isSamePartner. When enter data is null the check yields null rather
     * than false, so the event is handled.
     */
    val openTokSessionListener = object : NewVideoTokSessionListener {
        // The stored id becomes cameraId for the next OpenTok connection, and its value 0 decides
        // enableCamera on the Agora path.
        override fun onCameraChanged(id: Int) {
            PreferenceManager.getInstance(applicationContext).put(KEY_CAMERA_ID, id)
        }

        // The first published stream hides the loading spinner, fires the flavour-gated ad event,
        // and tells the control session that the stream exists.
        override fun onStreamCreated() {
            mAnimationViewModel.showLoadingSpinner(false)

            doFuegoAdEvent()

            val data = JSONObject()
            SessionHelper.sendIfConnected(BaseControlSession.SendMessage.STREAM_CREATED, data)
        }

        override fun onSubscriberConnected(subscriberStreamName: String) {
            if (mConversationEnterData?.isSamePartner(subscriberStreamName.toInt()) == false) {
                return
            }
        }

        // The partner's arrival resumes the call timer, marks the partner's video as subscribed,
        // and reports it as enabled to the server.
        override fun onRemoteEnter(subscriberStreamName: String) {
            if (mConversationEnterData?.isSamePartner(subscriberStreamName.toInt()) == false) {
                return
            }

            mInstantData?.pauseTimer(false)
            mInstantData?.mIsSubscribeEnable = true
            SessionHelper.sendIfConnected(BaseControlSession.SendMessage.SUBSCRIBER_VIDEO_ENABLED, JSONObject())
        }

        // The partner pause follows the video state inversely: enabled resumes, disabled pauses.
        // The matching enabled or disabled message is sent either way.
        override fun onVideoEnabled(subscriberStreamName: String, enabled: Boolean) {
            if (mConversationEnterData?.isSamePartner(subscriberStreamName.toInt()) == false) {
                return
            }

            mInstantData?.ptrPauseTimer(enabled.not())
            mInstantData?.mIsSubscribeEnable = enabled

            SessionHelper.sendIfConnected(
                if (enabled) BaseControlSession.SendMessage.SUBSCRIBER_VIDEO_ENABLED
                else BaseControlSession.SendMessage.SUBSCRIBER_VIDEO_DISABLE,
                JSONObject()
            )
        }

        // The partner timer pauses either way. The subscribe flag is left unchanged while
        // mGoToFloating is set; otherwise it is cleared.
        override fun onVideoDisabled(subscriberStreamName: String) {
            if (mConversationEnterData?.isSamePartner(subscriberStreamName.toInt()) == false) {
                return
            }

            mInstantData?.ptrPauseTimer(true)
            if (mGoToFloating.not()) {
                mInstantData?.mIsSubscribeEnable = false
            }

            SessionHelper.sendIfConnected(BaseControlSession.SendMessage.SUBSCRIBER_VIDEO_DISABLE, JSONObject())
        }

        // A dropped media session ends the whole call.
        override fun onSessionDisconnected() {
            endUpCall()
        }
    }

    /**
     * Agora media events. Only a partner joining, a partner muting video and leaving the channel
     * have effects; the other callbacks are ignored.
     */
    val agoraEngineListener = object : AgoraVideoEngineListener {
        override fun onJoinChannelSuccess(channel: String?, uid: Int, elapsed: Int) = Unit
        override fun onUserOffline() = Unit
        override fun onRemoteVideoStateChanged(uid: Int, state: Int) = Unit
        override fun onLocalVideoStateChanged() = Unit

        // Same effect as OpenTok's onStreamCreated, but only for the partner's uid.
        override fun onUserJoined(uid: Int) {
            if (mConversationEnterData?.isSamePartner(uid) == false) {
                return
            }

            mAnimationViewModel.showLoadingSpinner(false)

            doFuegoAdEvent()

            val data = JSONObject()
            SessionHelper.sendIfConnected(BaseControlSession.SendMessage.STREAM_CREATED, data)
        }

        override fun onUserEnableVideo(uid: Int, enabled: Boolean) = Unit
        override fun onLocalAudioStateChanged(state: Int, error: Int) = Unit
        override fun onError(err: Int) = Unit
        override fun onUserMuteAudio(uid: Int, muted: Boolean) = Unit

        // Same rules as the OpenTok video callbacks. Muted pauses the partner timer and clears the
        // subscribe flag unless moving to the floating window. Unmuted sets the flag back. The
        // matching message goes to the server.
        override fun onUserMuteVideo(uid: Int, muted: Boolean) {
            if (mConversationEnterData?.isSamePartner(uid) == false) {
                return
            }

            mInstantData?.ptrPauseTimer(muted)
            val message = if (muted) {
                if (mGoToFloating.not()) {
                    mInstantData?.mIsSubscribeEnable = false
                }
                BaseControlSession.SendMessage.SUBSCRIBER_VIDEO_DISABLE
            } else {
                mInstantData?.mIsSubscribeEnable = true
                BaseControlSession.SendMessage.SUBSCRIBER_VIDEO_ENABLED
            }
            SessionHelper.sendIfConnected(message, JSONObject())
        }

        // Leaving the channel ends the call, as a dropped OpenTok session does.
        override fun onLeaveChannel() {
            endUpCall()
        }
    }

    /**
     * The order matters: enter data and the shared instance must be in place before the views and
     * view models are initialized, and the observers are attached last.
     */
    override fun initView() {
        super.initView()

        // IntentCompat reads the typed parcelable in a way that works on old and new API levels.
        mConversationEnterData = intent?.let {
            IntentCompat.getParcelableExtra(it, "extra_conversation_enter_data", ConversationEnterData::class.java)
        }
        mInstantData = ConversationHelper.getInstance().getVideoData()

        // The member's sex is copied to the instance only when the enter data has one; otherwise
        // the instance keeps its current value.
        mConversationEnterData?.let {
            val memberSex = it.memberSex
            if (memberSex != null) {
                mInstantData?.mMemberSex = memberSex
            }
        } ?: run {
            // Missing enter data is logged, the log history is sent to the server, the call ends,
            // and initView returns before the views or view models are initialized.
            val msg = "videoTok mConversationEnterData == null !!!!"
            LogHistoryUtil.addLog(msg)
            val logs = LogHistoryUtil.getLogHistory()
            requestWriteServerLog(logs) {
                /** do nothing */
            }

            endUpCall()

            return
        }

        initializeViews()
        initializeViewModels()
        initializePartnerFavorite()
        initializeCoachMark()
        initializeUrgentTooltip()

        listenObservers()
    }

    abstract fun initializeViews()

    abstract fun listenObservers()

    /**
     * Runs for a fresh call. Gift info is fetched once and stored on the instance, and only the
     * caller gets the gift dialog. A failed request is ignored. The 30-second gift-box animation
     * loop starts here.
     */
    override fun initActivityFromNew() {
        super.initActivityFromNew()
        VideoTokApi.requestGiftItemInfo(
            { data ->
                data?.let {
                    mInstantData?.setGiftItemInfo(it)
                    if (mInstantData?.getIsCaller() == true) {
                        showGiftDialogWithGiftItemInfo()
                    }
                }
            },
            {
            }
        )

        playItemBoxLottieAnimation()
    }

    override fun isPlayingItemLottie(): Boolean = false

    override fun onConnected() { }

    override fun onDisConnected() { }

    override fun onNetworkConnected() { }

    /**
     * Gets its result from three SessionHelper and ConversationHelper checks; the trace follows.
     */
    override fun isAbleToGoOut(): Boolean {
        val isSessionConnecting = SessionHelper.IsSessionConnecting()
        val isConnectingAndPartnerHaveCamera = isSessionConnecting.not() &&
            ConversationHelper.getInstance().checkIsInConversation() &&
            mInstantData?.mPartnerHaveCamera ?: false
        val isControlConnecting = SessionHelper.IsControlSessionConnecting().not()

        // Works out to: IsControlSessionConnecting() is true, and not (IsSessionConnecting() is
        // false while in a conversation whose partner has a camera). For example, control
        // connecting, media not connecting, partner with a camera gives false; the same with no
        // camera gives true.
        return !(isConnectingAndPartnerHaveCamera || isControlConnecting)
    }

    /**
     * Builds the control session query from the caller flag and both membership numbers. A missing
     * server URL or referer ends the call before any connection. After connecting, a disconnect or
     * an error ends the call, and the connected session is handed to SessionHelper.
     */
    override fun connectCallControlSession() {
        val userAgentCode = AppConfig.WEB_VIEW_USER_AGENT_CODE
        val isCaller = (mInstantData as? VideoInstance)?.getIsCaller() ?: false

        val query = BaseControlSession.getVideoCallQueryWithUpdateInfo(
            applicationContext,
            isCaller,
            mConversationEnterData?.memberMembershipNumber.toString(),
            mConversationEnterData?.partnerMembershipNumber.toString(),
            63
        )

        val tokServerUrl = mConversationEnterData?.tokServerUrl ?: run {
            endUpCall()
            return
        }
        val referer = mConversationEnterData?.referer ?: run {
            endUpCall()
            return
        }

        val control = BaseControlSession.Connector(VideoControlSession(), tokServerUrl, referer, query, userAgentCode)
            .videoControlSessionListener(controlSessionListener)
            .onConnect {
            }
            .onDisconnect {
                endUpCall()
            }
            .onError {
                endUpCall()
            }
            .connect()

        SessionHelper.connectControlSession(control)
    }

    /**
     * The transport is chosen from the stored agoraInfo. With no stored info the engine test is
     * false and the OpenTok reconnect runs.
     */
    override fun reconnectSessions() {
        val isAgora = (mInstantData as? VideoInstance)?.agoraInfo?.engine == "Agora"
        mViewModel.setIsAgora(isAgora)

        if (isAgora) {
            agoraEngineReconnectSession()
        } else {
            openTokSessionReconnectSession()
        }
    }

    abstract fun agoraEngineReconnectSession()
    abstract fun openTokSessionReconnectSession()

    /**
     * The floating service gets the same enter data under the same extra key that initView reads.
     */
    override fun getFloatingServiceIntent(): Intent {
        return Intent(this, VideoFloatingForegroundService::class.java).apply {
            putExtra("extra_conversation_enter_data", mConversationEnterData)
        }
    }

    /**
     * markTime runs on the instance before leaving for the floating window.
     */
    override fun onTryGoToFloating() {
        super.onTryGoToFloating()

        (mInstantData as? VideoInstance)?.markTime()
    }

    fun putStateBooleanPreference(key: String, state: Boolean) {
        PreferenceManager.getInstance(applicationContext).put(key, state)
    }

    fun putStateIntPreference(key: String, state: Int) {
        PreferenceManager.getInstance(applicationContext).put(key, state)
    }

    /**
     * Fetches the report list, fills the dialog bundle, then captures the current video into
     * snapshotFilePath. It uses the engine snapshot on Agora and a screenshot otherwise. The
     * dialog is shown on the UI thread only after the capture callback returns.
     */
    @Throws(JSONException::class)
    fun showRequestUrgentDialog() {
        VideoTokApi.requestUrgentList("getReportInfo", "pmchat") { urgentData->
            val data = Bundle()
            data.putParcelable("urgentData", urgentData)
            data.putString("partnerName", mConversationEnterData?.partnerNickname)
            data.putString("partnerMemNo", mConversationEnterData?.partnerMembershipNumber.toString())
            mConversationEnterData?.let {
                data.putInt("localMemNo", it.memberMembershipNumber)

            }
            data.putString("imageFilePath", snapshotFilePath)
            if (mViewModel.isAgora.value == true) {
                SessionHelper.takeSnapShot(snapshotFilePath) {
                    runOnUiThread { showUrgentDialog(data) }
                }
            } else {
                SessionHelper.saveScreenShot(snapshotFilePath) {
                    runOnUiThread { showUrgentDialog(data) }
                }
            }
        }
    }

    /**
     * The dialog's send callback uploads the report together with the snapshot file, falling back
     * to a fixed upload URL when the enter data has none. The dialog is dismissed when the request
     * answers, whatever the outcome. Without enter data nothing is sent.
     */
    private fun showUrgentDialog(data: Bundle) {
        mDialogFragment = showDialogFragment(UrgentVideoTokUserDialog.TAG, UrgentVideoTokUserDialog::class.java, data)
        (mDialogFragment as? UrgentVideoTokUserDialog)?.sendUserUrgent = { reportCode, contents, _ ->
            mConversationEnterData?.let {
                VideoTokApi.requestUrgent(
                    applicationContext,
                    reportCode,
                    "pmchat",
                    contents,
                    it.memberMembershipNumber,
                    it.partnerMembershipNumber.toString(),
                    snapshotFilePath,
                    it.photoUploadUrl ?: "https://photo.upload.example/prg/_app/www/media/media_upload.php"
                ) { _, _ ->
                    runOnUiThread { mDialogFragment?.dismiss() }
                }
            }
        }
    }

    /**
     * Only the flavour with ISFUEGO sends this ad event.
     */
    private fun doFuegoAdEvent() {
        if (BuildConfig.ISFUEGO) {
            AdHelper.doFuegoAdEvent(applicationContext, "speed_chat")
        }
    }

    /**
     * NEW_TASK starts the reward screen in its own task. The elapsed time defaults to 0. The
     * reward data is serialized with Gson. The mission and booster values come straight from the
     * instance.
     */
    override fun startRewardActivity() {
        Intent(this, VideoTokRewardActivity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK

            putExtra("key_video_tok_reward_chat_time", (mInstantData as? VideoInstance)?.getTime() ?: 0)
            putExtra("key_video_tok_reward_data", Gson().toJson((mInstantData as? VideoInstance)?.rewardData))
            putExtra("key_video_tok_reward_mission", (mInstantData as? VideoInstance)?.missionTotalReward)
            putExtra("key_video_tok_reward_mission_event", (mInstantData as? VideoInstance)?.missionEvent)
            putExtra("key_video_tok_booster_buy", (mInstantData as? VideoInstance)?.boosterBuyTotal)
        }.also {
            startActivity(it)
        }
    }

    /**
     * Connects only after the video permissions are granted. On denial it shows a toast and ends
     * the call.
     */
    private fun connectOpenTokSession(config: OpenTokConfig, preferences: OpenTokPreference) {
        checkPermission(object : PermissionListener {
            override fun onPermissionGranted() {
                openTokSessionPermissionGranted(config, preferences)
            }

            override fun onPermissionDenied() {
                ReduceToast.showToast(
                    applicationContext,
                    R.string.permission_denied_open_tok
                )
                endUpCall()
            }
        })
    }

    /**
     * Same permission gate as the OpenTok path, leading to the Agora hook.
     */
    private fun connectAgoraEngine(agoraInfo: AgoraInfo, preferences: AgoraPreference) {
        checkPermission(object : PermissionListener {
            override fun onPermissionGranted() {
                agoraEnginePermissionGranted(agoraInfo, preferences)
            }

            override fun onPermissionDenied() {
                ReduceToast.showToast(
                    applicationContext,
                    R.string.permission_denied_open_tok
                )
                endUpCall()
            }
        })
    }

    abstract fun openTokSessionPermissionGranted(config: OpenTokConfig, preferences: OpenTokPreference)
    abstract fun agoraEnginePermissionGranted(agoraInfo: AgoraInfo, preferences: AgoraPreference)

    /**
     * Runs on the UI thread. The "isChecked" preference records that the request was already made
     * once. On a later attempt, when checkEachPermissions returns a non-empty map, the user is
     * sent to the settings screen instead of being asked again.
     */
    private fun checkPermission(listener: PermissionListener) {
        runOnUiThread {
            val needPermissions = PermissionVersionOption.makeNeedPermissionMap(null, "video")
            val allPermissions = PermissionUtil.checkEachPermissions(
                this@BaseVideoTokActivity,
                needPermissions
            ).toMutableMap()

            PermissionVersionOption.requestTitle = getString(R.string.video_tok_string)
            if (PreferenceManager.getInstance(this@BaseVideoTokActivity)
                    .getBoolean("isChecked") && allPermissions.isNotEmpty()
            ) {
                PermissionUtil.onGoPermissionSetting(
                    this@BaseVideoTokActivity,
                    PermissionConstants.AllPermissionMakeNeed,
                    listener,
                    observer,
                    PermissionVersionOption.requestTitle
                )
            } else {
                PreferenceManager.getInstance(this@BaseVideoTokActivity).put("isChecked", true)
                requestPermissions(PermissionConstants.AllPermissionMakeNeed, listener)
            }
        }
    }

    /**
     * A phone call during a conversation pauses the call timer and tells the server.
     */
    override fun onCallStarted() {
        if (ConversationHelper.getInstance().checkIsInConversation().not()) {
            return
        }

        SessionHelper.sendIfConnected(BaseControlSession.SendMessage.PHONE_CALL_RECEIVED, JSONObject())
        (mInstantData as? VideoInstance)?.pauseTimer(true)
    }

    /**
     * Runs only when the conversation is active and IsSessionConnecting() is true. The stored
     * speaker and mic states, each false when the instance is missing, are re-applied before the
     * timer resumes.
     */
    override fun onCallEnded() {
        if (ConversationHelper.getInstance().checkIsInConversation().not()) {
            return
        }

        if(SessionHelper.IsSessionConnecting().not()) {
            return
        }

        val isOnSpeaker = (mInstantData as? VideoInstance)?.mIsOnSpeaker ?: false
        SessionHelper.setSpeakerOn(
            isOnSpeaker,
            mConversationEnterData?.partnerMembershipNumber
        )

        val isOnMic = (mInstantData as? VideoInstance)?.mIsOnMic ?: false
        SessionHelper.setMicOn(isOnMic)
        (mInstantData as? VideoInstance)?.pauseTimer(false)
    }

    /**
     * Shows a flavour-specific toast and ends the call.
     */
    override fun onNetworkDisconnected() {
        ReduceToast.showToast(
            applicationContext,
            if (BuildConfig.ISFUEGO) {
                R.string.network_receiver_disconnect_network_fuego
            } else {
                R.string.network_receiver_disconnect_network
            }
        )
        endUpCall()
    }

    override fun onCanceled() {
        endUpCall()
    }

    /**
     * Binds the chat list. Tapping an image row opens the viewer at that image's index in
     * imageChatList, and a row not found there (-1) opens nothing. Tapping a promo row opens the
     * gift dialog, sends a like, or opens an ask flow, depending on chatType.
     */
    override fun bindMessageRecyclerView() {
        mChatViewModel.onClickChat = { chatData ->
            when (chatData.viewType) {
                3 -> {
                    val imageList = (mInstantData as? VideoInstance)?.imageChatList
                    imageList?.let { list ->
                        val index = list.indexOf(chatData)
                        if (index > -1) {
                            showImageShowDialog(2, list.size, index)
                        }
                    }
                }
                5 -> {
                    when (chatData.chatType) {
                        Chat.PROMO_CHAT_GIFT_WITH_POPUP_ACTION_MESSAGE.type -> {
                            // Only the caller opens the gift dialog
                            if ((mInstantData as? VideoInstance)?.getIsCaller() == true) {
                                showGiftDialog()
                            }
                        }
                        Chat.PROMO_MESSAGE_LIKE.type -> {
                            sendLike()
                        }
                        // Opens the gift dialog with no page or item selected. Its callback opens
                        // the first-time force dialog using the height in the returned
                        // "dialogHeight".
                        Chat.PROMO_SUGGEST_ASK_MESSAGE.type -> {
                            showGiftDialog(
                                null,
                                null,
                                mConversationEnterData?.partnerNickname,
                                false,
                                { height -> showGiftItemFirstForceDialog(height.getInt("dialogHeight")) },
                                if (isGiftItemBottomDialogFirstOpen) R.style.CustomFullSlideDownAnimationDialog else R.style.CustomDialog,
                                isGiftItemBottomDialogFirstOpen
                            )
                        }
                        Chat.PROMO_ASK_MESSAGE.type -> {
                            // Gift pages are counted from one, so page 3 becomes index 2. An
                            // unknown item code gives a null index.
                            val index =
                                mInstantData?.giftItemInfo?.get(chatData.itemCode)?.page?.minus(1)
                            showGiftDialog(
                                index,
                                chatData.itemCode,
                                mConversationEnterData?.partnerNickname
                            )
                        }
                    }
                }
            }
        }

        mChatAdapter = ChatListAdapter(mChatViewModel)

        val layoutManager = LinearLayoutManager(recyclerViewChat.context, RecyclerView.VERTICAL, false)
        // stackFromEnd keeps a short list against the bottom, next to the input area.
        layoutManager.stackFromEnd = true
        recyclerViewChat.layoutManager = layoutManager
        recyclerViewChat.adapter = mChatAdapter
        // Adds a 4 dp gap under every row.
        recyclerViewChat.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                super.getItemOffsets(outRect, view, parent, state)
                outRect.bottom = CommonUtil.doDpToPx(recyclerViewChat.context, 4f)
            }
        })

        // scroll event listener
        var curAction = 0
        // The previous and current scroll states are kept across callbacks so each change can be
        // judged by what came before it.
        var preAction = 0
        recyclerViewChat.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                enableDispatchTouchEvent = false

                preAction = curAction
                curAction = newState
                // Settling that follows idle or settling is taken as a programmatic scroll to the
                // bottom, so the list counts as pinned and the new-message flag is cleared.
                // Settling after a drag, and idle after a drag or settle, recheck whether the list
                // can still scroll down. For example, a fling that stops mid-list leaves
                // isScrollBottom false.
                when (curAction) {
                    RecyclerView.SCROLL_STATE_SETTLING -> {
                        when (preAction) {
                            RecyclerView.SCROLL_STATE_IDLE, RecyclerView.SCROLL_STATE_SETTLING -> {
                                isScrollBottom = true
                                mChatViewModel.setHaveNewMessage(false)
                            }
                            RecyclerView.SCROLL_STATE_DRAGGING -> {
                                isScrollBottom = !recyclerView.canScrollVertically(1)
                                mChatViewModel.scrollBottom.value = isScrollBottom
                            }
                        }
                    }
                    RecyclerView.SCROLL_STATE_IDLE -> {
                        enableDispatchTouchEvent = true
                        if ((preAction == RecyclerView.SCROLL_STATE_DRAGGING) ||
                            (preAction == RecyclerView.SCROLL_STATE_SETTLING)) {
                            isScrollBottom = !recyclerView.canScrollVertically(1)
                            mChatViewModel.scrollBottom.value = isScrollBottom
                        }
                    }
                }
            }
        })
        // When the list's bounds change, a pinned list is scrolled to the bottom again so the
        // newest row stays visible.
        recyclerViewChat.addOnLayoutChangeListener { view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom ->
            if (isScrollBottom) {
                scrollToBottom()
            }
        }

        // Touch handling on the list is left to the subclass, and its result decides whether the
        // event is consumed.
        recyclerViewChat.setOnTouchListener { view, event ->
            chattingRvSetOnTouchListener(view, event)
        }
    }

    /**
     * Default does nothing; subclasses override it to switch between detail and simple layouts.
     */
    open fun setUiMode(
        isDetailMode: Boolean,
        isOnChat: Boolean = false,
        isOnCoachMark: Boolean = false,
        isMaleCoachMark: Boolean = false,
        isTease: Boolean = false
    ) {
        /* do nothing */
    }

    /**
     * The adapter's click opens the mission dialog only when mission data, reward data and the
     * member nickname are all present. The reward total is passed as the bonus value.
     */
    override fun bindMissionViewPager() {
        mMissionAdapter = MissionListAdapter(mMissionViewModel) {
            (mInstantData as? VideoInstance)?.let { instanceData ->
                instanceData.missionData?.let { missionData ->
                    val missionEvent = instanceData.missionEvent
                    val discountEvent = instanceData.discountMissionEvent
                    instanceData.rewardData?.let { rewardData ->
                        val bonusReward = rewardData.totalReward
                        mConversationEnterData?.memberNickname?.let { nickname ->
                            showMissionDialog(
                                it,
                                missionData,
                                missionEvent,
                                discountEvent,
                                bonusReward,
                                nickname
                            )
                        }
                    }
                }
            }
        }

        missionViewPager.apply {
            adapter = mMissionAdapter

            // A 10 dp margin separates the mission pages.
            val pageMargin = CommonUtil.doDpToPx(context, 10f)
            setPageTransformer(MarginPageTransformer(pageMargin))

            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    mMissionViewModel.setCurrentPage(position)
                }

                override fun onPageScrollStateChanged(state: Int) {
                    super.onPageScrollStateChanged(state)
                    when (state) {
                        // When the pager comes to rest it first jumps without animation to any
                        // page the view model asks for, then schedules the next auto-scroll.
                        ViewPager2.SCROLL_STATE_IDLE -> {
                            mMissionViewModel.getImmediatelyMovePage()?.let {
                                setCurrentItem(it, false)
                            }
                            showNextMissionTimer(mMissionViewModel.getNextMovePage())
                        }
                    }
                }
            })

            // The pager opens at the page index given by tmpAddPageSize, without animation.
            setCurrentItem(mMissionViewModel.tmpAddPageSize, false)
        }
    }

    /**
     * After 5000 ms the pager animates to nextPage. That page is fixed when the job is scheduled,
     * not when it runs.
     */
    fun showNextMissionTimer(nextPage: Int) {
        mRepeatJobHelper.startJob("missionAutoScroll", (5 * 1000).toLong()) {
            with(ViewPagerUtil) {
                missionViewPager.setCurrentItemWithAnimation(nextPage)
            }
        }
    }

    /**
     * Passed to the instance's watermark timer; each tick calls the subclass hook.
     */
    val mWaterMarkListener = object: WaterMarkTimer.WaterMarkListener {
        override fun onWaterMark() {
            waterMarkListenerOnWaterMark()
        }
    }

    abstract fun waterMarkListenerOnWaterMark()

    /**
     * Plays the gift-box animation every 30 seconds by rescheduling itself from inside the job, so
     * it repeats for as long as the helper keeps running that job.
     */
    fun playItemBoxLottieAnimation() {
        mRepeatJobHelper.startJob("itemBoxLottieAnimation", (30 * 1000).toLong()) {
            mAnimationViewModel.playGiftBoxAnimation(true)
            playItemBoxLottieAnimation()
        }
    }

    // ===============================================================
    // View Animation Functions
    // ===============================================================
    open fun toDetailView(onSuccess: () -> Unit) {
        // do nothing
    }

    open fun toSimpleView() {
        // do nothing
    }

    abstract fun chattingRvSetOnTouchListener(view: View, event: MotionEvent?): Boolean

    open fun setUseDoubleFromFloating() {
        // do nothing
    }

    open fun moveToCenter(moveCenter: Boolean) {
        // do nothing
    }

    open fun showKeyboard() {
        // do nothing
    }

    open fun showProfileDialog() {
        // do nothing
    }

    override fun showRewardDetail(show: Boolean) {
        // do nothing
    }

    /**
     * Runs only when the view model allows the target state and neither view is mid-fade. An alpha
     * of exactly 0 or 1 passes, while 0.5 returns. isSwiping stays true for the whole fade, which
     * takes 0 ms in the ISFUEGO flavour and 600 ms otherwise. The UI state changes only when the
     * fade completes.
     */
    fun swipeUi(fromView: View, toView: View, toState: UiState, onSuccess: () -> Unit) {
        // ignore when swiping to the target state is not allowed
        if (!mViewModel.checkAbleToSwipe(toState)) return

        val isFromOpaque = (fromView.alpha == 1f) || (fromView.alpha == 0f)
        val isToOpaque = (toView.alpha == 1f) || (toView.alpha == 0f)
        if (!isFromOpaque || !isToOpaque) return

        mViewModel.isSwiping = true

        AnimationUtil.crossFade(fromView, toView, if (BuildConfig.ISFUEGO) 0 else 600L) {
            mViewModel.updateUiState(toState)
            mViewModel.isSwiping = false
            onSuccess()
        }
    }

    /**
     * The image viewer opens at defaultNumber out of chatListSize. The reference to it is cleared
     * when it closes.
     */
    fun showImageShowDialog(sourceType: Int, chatListSize: Int, defaultNumber: Int, sources: ArrayList<String>? = null) {
        val data = Bundle().apply {
            putInt("sourceType", sourceType)
            putInt("photoCount", chatListSize)
            putInt("defaultPhotoNumber", defaultNumber)
            sources?.let { source ->
                putStringArrayList("source", source)
            }
        }
        // mImageDialog is reset to null by the dialog's dismiss callback.
        mImageDialog = showDialogFragment(ImageShowDialog.TAG, ImageShowDialog::class.java, data).also {
            (it as? ImageShowDialog)?.dismissCallback = {
                mImageDialog = null
            }
        }
    }

    /**
     * Sent only if the control session is connected; the text goes under "msg".
     */
    override fun sendChatMessage(message: String) {
        SessionHelper.sendIfConnected(
            BaseControlSession.SendMessage.SEND_CHAT_MESSAGE,
            JSONObject().put("msg", message)
        )
    }

    // ===============================================================
    // Keyboard Settings
    // ===============================================================
    var keyboardOn = false
    /**
     * Does nothing when no view has focus. keyboardOn is tracked separately and passed to
     * closeCustomPopView.
     */
    override fun hideKeyboard() {
        var view = currentFocus
        view?.let { v ->
            (getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(v.windowToken, 0)
        }
    }

    // CUSTOM_GIFT_ITEM
    var goToGallery = false
    /**
     * isAbleToGoOut() must allow leaving the screen, and a picker already opened from here must
     * have answered, before another one can start.
     */
    fun getPictureImage(data: JSONObject) {
        if (isAbleToGoOut().not()) return
        if (goToGallery) return
        // The flag blocks repeated gallery launches until the picker answers or permission is
        // denied.
        goToGallery  = true
        requestPermissions(PermissionConstants.PhotoPermissions, object : PermissionListener {
            override fun onPermissionGranted() {
                // The caller's "photoCount" and "getCrop" width/height set the picker's count and crop box.
                val pick = CommonUtil.getSafeJsonData("data", data)
                val crop = CommonUtil.getSafeJsonData("getCrop", pick)
                val intent = Intent(this@BaseVideoTokActivity, MultiImageSelectorActivity3::class.java)
                    .putExtra(MultiImageSelectorActivity3.EXTRA_SELECT_COUNT, pick.optInt("photoCount", 1))
                    .putExtra(MultiImageSelectorActivity3.EXTRA_CROP_X, crop.optInt("width"))
                    .putExtra(MultiImageSelectorActivity3.EXTRA_CROP_Y, crop.optInt("height"))
                observer.startActivity(intent) { result ->
                    goToGallery = false
                    // A cancelled pick sends nothing; the flag was already cleared above.
                    if (result.resultCode != RESULT_OK) return@startActivity
                    // Each picked picture goes to the chat as a Base64 JPEG, the form the image rows read.
                    result.data?.getStringArrayListExtra(MultiImageSelectorActivity3.EXTRA_RESULT)?.forEach { path ->
                        val photo = BitmapFactory.decodeFile(path)?.let { ConverterUtil.convertImageToBase64String(it) } ?: return@forEach
                        SessionHelper.sendIfConnected(BaseControlSession.SendMessage.SEND_IMAGE_CHAT_MESSAGE, JSONObject().put("photo", photo))
                    }
                }
            }

            override fun onPermissionDenied() {
                goToGallery = false
            }
        })
    }

    /**
     * SessionHelper decides split or full screen from the engine and the partner's subscribe
     * state. The result is shown, stored on the instance, and sent to the server as "y" or "n".
     */
    fun changeScreenMode() {
        val isSplit = SessionHelper.convertingToSplitViews(
            mViewModel.isAgora.value == true,
            (mInstantData as? VideoInstance)?.mIsSubscribeEnable!!
        )

        if (isSplit) {
            mViewModel.updateScreenUiState(ScreenState.SplitScreenState)
        } else {
            mViewModel.updateScreenUiState(ScreenState.FullScreenState)
        }

        (mInstantData as? VideoInstance)?.mIsSplitScreen = isSplit

        SessionHelper.sendIfConnected(
            BaseControlSession.SendMessage.SEND_SCREEN_MODE,
            JSONObject().put("split", if (isSplit) "y" else "n")
        )
    }

    /**
     * A tap or swipe first closes the coach mark, then any custom pop view; only when neither was
     * open does it change the layout. A tap goes to detail if the view model allows it, otherwise
     * to simple.
     */
    val onSwipeTouchListener = object: OnSwipeTouchListener() {
        override fun onClick() {
            super.onClick()
            if (mViewModel.closeCoachMark()) return
            if (mViewModel.closeCustomPopView(keyboardOn)) return

            if (mViewModel.checkAbleToSwipe(UiState.DetailState)) {
                toDetailView { }
            } else {
                toSimpleView()
            }
        }

        override fun onSwipeToLeft() {
            super.onSwipeToLeft()
            if (mViewModel.closeCoachMark()) return
            if (mViewModel.closeCustomPopView(keyboardOn)) return
            toDetailView { }
        }

        override fun onSwipeToRight() {
            super.onSwipeToRight()
            if (mViewModel.closeCoachMark()) return
            if (mViewModel.closeCustomPopView(keyboardOn)) return
            toSimpleView()
        }
    }

    /**
     * Removes the application-wide activity listener along with this screen.
     */
    protected override fun onDestroy() {
        super.onDestroy()
        setActivityStatusListener(null)
    }

    /**
     * Registered on every resume so picker activities started from here report back.
     */
    protected override fun onResume() {
        super.onResume()
        setActivityStatusListener(activityStatusListener)
    }

    private fun setActivityStatusListener(listener: ActivityStatusListener?) {
        (applicationContext as? BaseApplication)?.setActivityStatusListener(listener)
    }

    /**
     * Tracks the image picker by class name. When it resumes, this screen's onResume is called and
     * setMFlagWorkOut is set to true. When it pauses, the flag goes back to false and this
     * screen's onPause is called.
     */
    private val activityStatusListener: ActivityStatusListener = object: ActivityStatusListener {
        override fun onActivityCreated(_activity: Activity?) { }
        override fun onActivityDestroyed(_activity: Activity?) { }
        override fun onActivityResumed(_activity: Activity?) {
            when(_activity?.javaClass?.simpleName) {
                MultiImageSelectorActivity3::class.simpleName -> {
                    onResume()
                    setMFlagWorkOut(true)
                }
            }
        }
        override fun onActivityPaused(_activity: Activity?) {
            when(_activity?.javaClass?.simpleName) {
                MultiImageSelectorActivity3::class.simpleName -> {
                    setMFlagWorkOut(false)
                    onPause()
                }
            }
        }
    }

    /**
     * Replays the stored rank, booster, like and booster-spend state into the view model. The
     * later hard casts assume the instance is a VideoInstance.
     */
    fun setRankFromFloating() {
        val instanceData = mInstantData ?: return

        mViewModel.setRankBadgeVisibility(instanceData.rankBadgeShow)
        instanceData.rankData?.let { mViewModel.setRankDetail(it) }
        mViewModel.setBoosterIconState(instanceData.rankBoosterOn, instanceData.rankBoosterIconShow, instanceData.rankBoosterRemainCount)
        mViewModel.setBoosterTimerState((mInstantData as VideoInstance).rankBoosterRemainTime)
        val likePercent = (mInstantData as VideoInstance).likePercent
        mViewModel.setLikeUiState(likePercent, (mInstantData as VideoInstance).likeBadgeCount)
        mViewModel.setBoosterBuyValue((mInstantData as VideoInstance).boosterBuyTotal)
    }

    /**
     * Replays the double-mission flag, the mission pages, the auto-scroll timer and any night
     * mission from the stored state.
     */
    fun setMissionFromFloating() {
        val instanceData = mInstantData as? VideoInstance ?: return

        if (instanceData.missionEvent) {
            mViewModel.showMissionDoubleEvent(true)
        }

        instanceData.missionData?.let {
            mMissionViewModel.setItems(it)
            mMissionAdapter?.notifyDataSetChanged()
            showNextMissionTimer(mMissionViewModel.getNextMovePage())
            it.nightMission?.let { nightMissionData ->
                mViewModel.setNightMissionButton(true)
                mViewModel.setNightMissionRemainTime(nightMissionData)
            }
        }
    }

    /**
     * Relies on initView having returned early when enter data is null. The reward view is shown
     * only to a female member who is not the caller. The mute flags come from the engine-specific
     * SessionHelper getters.
     */
    private fun initializeViewModels() {
        mViewModel.init(this)
        mViewModel.setProfile(this, mConversationEnterData!!)

        val showFemaleReward = mConversationEnterData?.memberSex == UserSex.FEMALE &&
            mInstantData?.getIsCaller() == false
        mViewModel.setVisibilityReward(showFemaleReward)

        mAnimationViewModel.init(
            this,
            this
        )

        mViewModel.setMuteMic(if (mViewModel.isAgora.value == true) SessionHelper.getMicState().not() else SessionHelper.getMicOn().not())
        mViewModel.setMuteSound(if (mViewModel.isAgora.value == true) SessionHelper.getSpeakerState().not() else SessionHelper.getSpeakerOn().not())
    }

    /**
     * The favourite control is shown only to male members when the profile dialog is off. The
     * instance's favourite flag is taken from the enter data ("y", any case) only while it is
     * unset, so later changes on the instance are kept.
     */
    private fun initializePartnerFavorite() {
        mConversationEnterData?.let { data ->
            val showFavorite = enableProfileDialog.not() && (mConversationEnterData?.memberSex == UserSex.MALE)
            mViewModel.updatePartnerFavoriteShow(showFavorite)

            if ((mInstantData as? VideoInstance)?.favoritePartner == null) {
                (mInstantData as? VideoInstance)?.favoritePartner = data.favorite.equals("y", true)
            }
            mViewModel.updatePartnerFavorite((mInstantData as? VideoInstance)?.favoritePartner == true)
        }
    }

    /**
     * The coach mark stays enabled on every entry until KEY_COACH_MARK_PLAY is stored as true.
     */
    private fun initializeCoachMark() {
        val preference = PreferenceManager.getInstance(applicationContext)
        val played = preference.getBoolean(KEY_COACH_MARK_PLAY, false)
        if (played.not()) {
            mViewModel.setEnableCoachMark(true)
        }
    }

    /**
     * The tooltip shows for 7 seconds while the stored count is below 3. The count rises on every
     * entry, so a stored 2 still shows the tooltip and saves 3, and later entries keep it hidden.
     */
    private fun initializeUrgentTooltip() {
        val preference = PreferenceManager.getInstance(applicationContext)
        var count = preference.getInt(KEY_SHOW_URGENT_TOOLTIP_COUNT, 0)
        if (count < 3) { 
            mViewModel.setUrgentTooltipVisibility(applicationContext, true)
            CoroutineScope(Dispatchers.Main).launch {
                delay(7000L)
                mViewModel.setUrgentTooltipVisibility(applicationContext, false)
            }
        } else {
            mViewModel.setUrgentTooltipVisibility(applicationContext, false)
        }

        preference.put(KEY_SHOW_URGENT_TOOLTIP_COUNT, ++count)
    }

    var mImageDialog: BaseDialogFragment<*>? = null

    var mChatAdapter: ChatListAdapter? = null

    var mMissionAdapter: MissionListAdapter? = null

    /**
     * The force dialog opens only for a positive height, and the height is passed to it without
     * animation.
     */
    fun showGiftItemFirstForceDialog(dialogHeight: Int) {
        if (dialogHeight > 0) {
            showDialogFragment(
                GiftItemFirstForceDialog.TAG, GiftItemFirstForceDialog::class.java,
                bundleOf(
                    "giftDialogHeight" to dialogHeight
                ), null, R.style.CustomNoAnimationDialog
            )
        }
    }

    /**
     * Requests a like through the control session; the reply callback does nothing.
     */
    fun sendLike() {
        SessionHelper.sendIfConnected(BaseControlSession.SendMessage.REQUEST_SEND_LIKE, JSONObject()) { }
    }

    /**
     * Returns null outside an active conversation or when the item code is unknown.
     */
    override fun getGiftItemByItemCode(itemCode: String): GiftData? {
        if (!ConversationHelper.getInstance().checkIsInConversation()) return null
        return (mInstantData as? VideoInstance)?.giftItemInfo?.get(itemCode)
    }

    /**
     * Scrolls toward the position equal to the chat size and clears the new-message flag.
     * postValue delivers the pinned state on the main thread.
     */
    fun scrollToBottom() {
        recyclerViewChat.smoothScrollToPosition(mChatViewModel.getChatSize())
        mChatViewModel.scrollBottom.postValue(true)
        mChatViewModel.setHaveNewMessage(false)
    }
}
