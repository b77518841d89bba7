/*
 * Runs a video call screen on top of either an OpenTok session or an Agora engine, chosen by the
 * view model's isAgora flag. Button taps, session callbacks and keyboard changes are routed to
 * SessionHelper, to the view models and to dialogs. Call state that must outlive the screen (mic
 * and speaker, warning layer, chat, reward, double-charge state) is written into mInstantData as a
 * VideoInstance, and initActivityFromFloating reads it back. Binding must happen in
 * initDataBinding before the chat list and mission pager are used. One of the permission-granted
 * callbacks must run before the session or engine exists.
 */
package com.quariria.ui.call.video.opentok

import android.app.AlertDialog
import android.content.Context
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.RelativeLayout
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import com.quariria.R
import com.quariria.call.ConversationHelper
import com.quariria.call.data.VideoInstance
import com.quariria.call.engine.AgoraVideoEngine
import com.quariria.call.session.NewOpenTokSession
import com.quariria.call.session.SessionHelper
import com.quariria.call.session.base.BaseControlSession
import com.quariria.call.videoconfig.AgoraPreference
import com.quariria.call.videoconfig.OpenTokConfig
import com.quariria.call.videoconfig.OpenTokPreference
import com.quariria.data.model.AgoraInfo
import com.quariria.data.model.GiftData
import com.quariria.data.model.ProfileData
import com.quariria.data.model.RewardData
import com.quariria.data.model.UserSex
import com.quariria.databinding.ActivityVideoCallBinding
import com.quariria.ui.call.video.base.BaseVideoTokActivity
import com.quariria.ui.call.video.dialog.ProfileInTokDialog
import com.quariria.ui.call.video.opentok.viewmodels.AnimationViewModel
import com.quariria.ui.call.video.opentok.viewmodels.ChatItemViewModel
import com.quariria.ui.call.video.opentok.viewmodels.MissionItemViewModel
import com.quariria.ui.dialog.OnSingleClickListener
import com.quariria.ui.dialog.SimpleDialogNavigator
import com.quariria.ui.widget.animation.WebpAnimationType
import com.quariria.ui.widget.recyclerview.CustomFadingEdgeRecyclerView
import com.quariria.util.AnimationUtil
import com.quariria.util.CommonUtil
import com.quariria.util.PreferenceManager
import com.quariria.util.SafeClick
import com.quariria.util.keyboardobserver.KeyboardObserver
import com.quariria.util.monitor.CallStateMonitor
import kotlinx.coroutines.launch
import org.json.JSONObject
import kotlin.random.Random

/**
 * Supplies the concrete layout, bindings and session wiring that BaseVideoTokActivity needs, and
 * reacts to its control-session, watermark and swipe hooks.
 */
class VideoTokActivity : BaseVideoTokActivity<ActivityVideoCallBinding>() {
    /**
     * Assigned in initDataBinding from the detail layout, so reading it before binding throws
     * UninitializedPropertyAccessException.
     */
    override lateinit var recyclerViewChat: CustomFadingEdgeRecyclerView
    override lateinit var missionViewPager: ViewPager2
    /**
     * The viewModels() delegates scope each view model to this activity, so the same instances are
     * returned across configuration changes.
     */
    override val mViewModel: VideoTokViewModel by viewModels()
    override val mChatViewModel: ChatItemViewModel by viewModels()
    override val mMissionViewModel: MissionItemViewModel by viewModels()
    override val mAnimationViewModel: AnimationViewModel by viewModels()
    /**
     * Stays null until openTokSessionPermissionGranted or agoraEnginePermissionGranted creates it
     * with the onCallStarted and onCallEnded callbacks.
     */
    protected override var mCallStateMonitor: CallStateMonitor? = null
    /**
     * Plain listener, without the SafeClick debounce, for the like button and the urgent-tooltip
     * confirm button.
     */
    override val onClickListener: View.OnClickListener = View.OnClickListener { v ->
        when (v.id) {
            R.id.btn_like -> {
                sendLike()
            }

            R.id.btn_urgent_tooltip_confirm -> {
                mViewModel.setUrgentTooltipVisibility(applicationContext, false)
            }
        }
    }
    /**
     * Debounced listener for every other control in the layout.
     */
    override val onSingleClickListener: SafeClick.OnSafeClickListener =
        object : SafeClick.OnSafeClickListener {
            override fun onClick(v: View) {
                // When closeCustomPopView reports that it closed a popup, the tap is consumed and
                // no button action runs.
                if (mViewModel.closeCustomPopView(keyboardOn, v.id)) return
                when (v.id) {
                    R.id.btn_urgent -> {
                        this@VideoTokActivity.showRequestUrgentDialog()
                    }

                    R.id.btn_hide_coach_mark -> {
                        mViewModel.updateUiState(UiState.DetailState)
                    }

                    R.id.btn_hide_tease_coach_mark -> {
                        // A missing memberSex or missing enter data counts as not male here.
                        val isMale = mConversationEnterData?.memberSex == UserSex.MALE
                        mViewModel.updateUiState(UiState.CoachMarkState(isMale, true))
                    }

                    R.id.btn_activate_coach_mark -> {
                        // The coach-mark flag is persisted before the state switch.
                        PreferenceManager.getInstance(applicationContext)
                            .put("coachMarkPlay", true)
                        val isMale = mConversationEnterData?.memberSex == UserSex.MALE
                        mViewModel.updateUiState(UiState.CoachMarkState(isMale, false))
                    }

                    R.id.btn_chat_scroll -> {
                        scrollToBottom()
                    }

                    // The warning is cleared in the view model and also in the VideoInstance.
                    // initActivityFromFloating reads mWarningLayerVisibility, so skipping the
                    // instance update would bring the warning back after a floating round trip.
                    R.id.container_warning_layer -> {
                        mViewModel.showWarningLayer(false, "")
                        (mInstantData as? VideoInstance)?.apply {
                            mWarningLayerVisibility = false
                            mWarningMessage = ""
                        }
                    }

                    // Asks for confirmation before ending. Only the positive button calls
                    // endUpCall, and because the dialog is cancelable, back or an outside tap
                    // dismisses it without ending the call.
                    R.id.btn_call_done -> {
                        val alertDialog =
                            AlertDialog.Builder(this@VideoTokActivity)
                        alertDialog.setMessage(R.string.activity_video_tok_end_up_double_check)
                        alertDialog.setCancelable(true)
                        alertDialog.setNegativeButton("취소") { dialog, _ ->
                            dialog.dismiss()
                        }
                        alertDialog.setPositiveButton("종료") { dialog, _ ->
                            this@VideoTokActivity.endUpCall()
                            dialog.dismiss()
                        }
                        alertDialog.create().show()
                    }

                    R.id.btn_chat -> {
                        // In SimpleState the detail layout must be swiped in first, so the
                        // keyboard is shown through ShowKeyboardAction once the swipe succeeds. In
                        // any other state it opens at once.
                        if (mViewModel.uiState.value == UiState.SimpleState) {
                            this@VideoTokActivity.toDetailView(ShowKeyboardAction(this@VideoTokActivity))
                        } else {
                            this@VideoTokActivity.showKeyboard()
                        }
                    }

                    R.id.btn_send -> {
                        mViewModel.sendMessage(mBinding.editTextChat)
                    }

                    R.id.btn_mic -> {
                        // The two back ends answer in opposite sense. micMute reports whether the
                        // mic is muted, so it is negated, while toggleMic reports whether it is
                        // on. result therefore always means "mic on". For example, micMute returns
                        // true, so result is false, isOnMic is stored as false and setMuteMic
                        // receives true.
                        val result =
                            if (mViewModel.isAgora.value == true) {
                                !SessionHelper.micMute()
                            } else {
                                SessionHelper.toggleMic()
                            }
                        PreferenceManager.getInstance(applicationContext)
                            .put("isOnMic", result)
                        (mInstantData as? VideoInstance)?.apply {
                            setMicOn(result)
                        }
                        mViewModel.setMuteMic(!result)
                    }

                    R.id.btn_sound -> {
                        // Same pattern as the mic: Agora mutes the speaker for the partner's
                        // membership number and the result is negated into "speaker on", while
                        // OpenTok's toggleSound already returns the on state.
                        val result =
                            if (mViewModel.isAgora.value == true) {
                                !SessionHelper.speakerMute(mConversationEnterData?.partnerMembershipNumber)
                            } else {
                                SessionHelper.toggleSound()
                            }
                        PreferenceManager.getInstance(applicationContext)
                            .put("isOnSpeaker", result)
                        (mInstantData as? VideoInstance)?.apply {
                            setSpeakerOn(result)
                        }
                        mViewModel.setMuteSound(!result)
                    }

                    R.id.btn_gift_box -> {
                        val instance = mConversationEnterData
                        val nickname = instance?.partnerNickname
                        // Opens the gift dialog addressed only by the partner's nickname; the
                        // other arguments are null, 0 or false.
                        this@VideoTokActivity.showGiftDialog(
                            null,
                            null,
                            nickname,
                            false,
                            null,
                            0,
                            false
                        )
                    }

                    R.id.btn_gallery -> {
                        this@VideoTokActivity.setMFlagWorkOut(true)
                        // Builds the request
                        // {"data":{"type":"gallery","photoCount":1,"getCrop":{"width":1,"height":1}}}
                        // for a single picture with a 1-by-1 crop.
                        val jBase = JSONObject()
                        val jData = JSONObject()
                        jData.put("type", "gallery")
                        jData.put("photoCount", 1)
                        val jCrop = JSONObject()
                        jCrop.put("width", 1)
                        jCrop.put("height", 1)
                        jData.put("getCrop", jCrop)
                        jBase.put("data", jData)
                        this@VideoTokActivity.getPictureImage(jBase)
                    }

                    R.id.btn_ranking -> {
                        (mInstantData as? VideoInstance)?.rankData?.let {
                            this@VideoTokActivity.showNewRankingScoreDialog(it)
                        }
                    }

                    R.id.btn_reward -> {
                        this@VideoTokActivity.showRewardDetail(true)
                    }

                    R.id.btn_show_profile -> {
                        // When the profile dialog is disabled, male members toggle the favorite
                        // directly. isFavorite is the new value: favoritePartner false gives true.
                        // A missing instance or a null favoritePartner makes the comparison false,
                        // so the request asks for false.
                        if (enableProfileDialog) {
                            this@VideoTokActivity.showProfileDialog()
                        } else {
                            if (mConversationEnterData?.memberSex == UserSex.MALE) {
                                val isFavorite =
                                    (mInstantData as? VideoInstance)?.favoritePartner?.not() == true
                                mConversationEnterData?.let { data ->
                                    VideoTokApi.requestPartnerFavorite(
                                        this@VideoTokActivity,
                                        data.memberMembershipNumber.toString(),
                                        data.stringMemberSex,
                                        data.partnerMembershipNumber.toString(),
                                        data.partnerSex,
                                        isFavorite,
                                        FavoritePartnerUpdateFunction(
                                            this@VideoTokActivity,
                                            isFavorite
                                        )
                                    )
                                }
                            }
                        }
                    }

                    R.id.btn_cam_turn -> {
                        // Agora switches cameras and reports through CameraPreferenceFunction;
                        // OpenTok toggles the camera without a callback.
                        if (mViewModel.isAgora.value == true) {
                            SessionHelper.switchCamera(CameraPreferenceFunction(this@VideoTokActivity))
                        } else {
                            SessionHelper.toggleCamera()
                        }
                    }

                    R.id.btn_show_mini -> {
                        mViewModel.toggleSmallVideoStateShow()
                    }

                    R.id.btn_video_small -> {
                        SessionHelper.refreshViews()
                    }

                    R.id.btn_booster -> {
                        (mInstantData as? VideoInstance)?.let { instance ->
                            val rankData = instance.rankData ?: return@let
                            val rewardData = instance.rewardData ?: return@let
                            this@VideoTokActivity.showUseBoosterDialog(
                                rankData,
                                instance.rankBoosterOn,
                                instance.rankBoosterRemainCount,
                                instance.rankBoosterRemainTime,
                                rewardData.totalReward,
                                instance.rankBoosterBuyUrl,
                                instance.rankBoosterBasePrice,
                                "pm"
                            )
                        }
                    }

                    R.id.btn_pip_mode -> {
                        this@VideoTokActivity.goToFloatingScreen()
                    }

                    R.id.btn_split_mode -> {
                        // Split mode changes only when isAbleToGoOut allows it.
                        if (!this@VideoTokActivity.isAbleToGoOut()) return
                        this@VideoTokActivity.changeScreenMode()
                    }

                    R.id.btn_first_buy -> {
                        // mGoToPurchase is set first and goToFloatingScreen follows, both in one
                        // block posted to the UI thread.
                        runOnUiThread {
                            this@VideoTokActivity.mGoToPurchase = true
                            this@VideoTokActivity.goToFloatingScreen()
                        }
                    }

                    R.id.container_use_double -> {
                        this@VideoTokActivity.clickUseDoubleButton()
                    }
                }
            }
        }

    /**
     * Attaches the listeners and the three view models to the layout, then takes the chat list and
     * mission pager from the detail include. The two bind calls depend on those fields, so they
     * must stay after the assignments. The !! assumes layoutUiDetail is present in this layout.
     */
    override fun initDataBinding() {
        mBinding.apply {
            lifecycleOwner = this@VideoTokActivity
            singleClickListener = this@VideoTokActivity.onSingleClickListener
            clickListener = this@VideoTokActivity.onClickListener
            swipeTouchListener = this@VideoTokActivity.onSwipeTouchListener
            viewModel = this@VideoTokActivity.mViewModel
            chatViewModel = this@VideoTokActivity.mChatViewModel
            animationViewModel = this@VideoTokActivity.mAnimationViewModel
        }

        recyclerViewChat = mBinding.layoutUiDetail!!.recyclerViewChat
        missionViewPager = mBinding.layoutUiDetail!!.missionViewPager

        bindMessageRecyclerView()
        bindMissionViewPager()
    }

    /**
     * Rebuilds the full screen from the VideoInstance kept while the call was floating. The timer
     * is restarted so each tick pushes the time into the view model.
     */
    override fun initActivityFromFloating() {
        super.initActivityFromFloating()
        mInstantData?.restartTimer(this.mTimerListener) { value ->
            mViewModel.setTime(this, value)
        }

        // Agora renders into bigVideoView and OpenTok into videoViewBig, matching the behind
        // containers handed to the two builders below.
        if (mViewModel.isAgora.value == true)
            mBinding.bigVideoView.visibility = View.VISIBLE
        else
            mBinding.videoViewBig.visibility = View.VISIBLE

        mViewModel.showWaterMark(true, (mInstantData as VideoInstance).mUserId)
        (mInstantData as? VideoInstance)?.showWaterMark(mWaterMarkListener)
        mViewModel.showWarningLayer(
            (mInstantData as VideoInstance).mWarningLayerVisibility,
            (mInstantData as VideoInstance).mWarningMessage
        )

        // The spinner is hidden and the full or split screen mode stored in the instance is
        // restored.
        val isSplitScreen = (mInstantData as VideoInstance).mIsSplitScreen
        mAnimationViewModel.showLoadingSpinner(false)
        mViewModel.updateScreenUiState(
            if (isSplitScreen) ScreenState.SplitScreenState else ScreenState.FullScreenState
        )
        // The chat list is refilled from the instance inside changeDataItemSet, then scrolled to
        // the newest message.
        mChatAdapter?.changeDataItemSet({
            val chatItemList = (mInstantData as? VideoInstance)?.chatItemList
            mChatViewModel.setItems(chatItemList)
            scrollToBottom()
        })

        // Missing data falls back to an empty RewardData and a mission reward of 0.
        val rewardData = (mInstantData as? VideoInstance)?.rewardData ?: RewardData()
        mViewModel.setRewardValue(rewardData)
        val missionTotalReward = (mInstantData as? VideoInstance)?.missionTotalReward ?: 0
        mViewModel.setMissionRewardValue(missionTotalReward)

        // The instance stores "on" flags while the view model takes "mute" flags, hence the
        // negation. A missing instance counts as off, so both show as muted.
        mViewModel.setMuteMic(!((mInstantData as? VideoInstance)?.mIsOnMic ?: false))
        mViewModel.setMuteSound(!((mInstantData as? VideoInstance)?.mIsOnSpeaker ?: false))

        this@VideoTokActivity.setRankFromFloating()
        this@VideoTokActivity.setMissionFromFloating()
        this@VideoTokActivity.setUseDoubleFromFloating()

        val firstBuyEvent = (mInstantData as? VideoInstance)?.firstBuyEvent ?: false
        mViewModel.setFirstBuyEvent(firstBuyEvent)

        playItemBoxLottieAnimation()
    }

    /**
     * The gift view plays item animations and the random view plays room effects; both must have
     * their types set before any playWebpAnimation call.
     */
    override fun initializeViews() {
        mBinding.layoutUiAnimation!!.animationViewGiftItemWebp.setAnimationType(
            WebpAnimationType.GIFT_ITEM_ANIMATION
        )
        mBinding.layoutUiAnimation!!.animationViewRandomWebp.setAnimationType(
            WebpAnimationType.ROOM_EFFECT_ANIMATION
        )
        mBinding.btnVideoBig.setLayoutHeight()
    }

    /**
     * Ties mRepeatJobHelper to the activity lifecycle and starts two collectors in lifecycleScope,
     * which run until the activity is destroyed. The keyboard observer keeps keyboardOn current
     * for toSimpleView and closeCustomPopView.
     */
    override fun listenObservers() {
        lifecycle.addObserver(mRepeatJobHelper)
        lifecycleScope.launch {
            mViewModel.uiState.collect(
                UiStateCollector(this@VideoTokActivity)
            )
        }

        lifecycleScope.launch {
            mViewModel.screenState.collect(
                ScreenStateCollector(this@VideoTokActivity)
            )
        }

        KeyboardObserver(this).listen { isOpen ->
            keyboardOn = isOpen
            mViewModel.toggleKeyboard(isOpen)
        }
    }

    private var showKeyboardInSimpleState = false
    /**
     * Restores the double-charge button after returning from floating. It returns early unless
     * useDoubleEvent is set, then pushes the stored type and label to the view model and replays
     * the matching animation segment.
     */
    override fun setUseDoubleFromFloating() {
        if (!(mInstantData as? VideoInstance)?.useDoubleEvent!!) return

        val chargeType =
            (mInstantData as? VideoInstance)?.mDoubleChargeType ?: 0
        val chargeLabel =
            (mInstantData as? VideoInstance)?.mDoubleChargeLabel ?: ""
        mViewModel.setUseDoubleState(chargeType, chargeLabel)

        runOnUiThread {
            val button = mBinding.btnUseDouble
            // A running animation is cancelled before its frame range changes.
            if (button.isPlaying) button.cancelAnimation()
            // Each state owns a 90-frame segment of one Lottie file: 0–89 basic (both sexes),
            // 90–179 male to be used, 180–269 male in use, 270–359 female to be accumulated,
            // 360–449 female accumulating. An unknown type keeps the previous range but still
            // plays.
            when (chargeType) {
                DoubleChargeState.MALE_IN_USE.type -> {
                    button.setMinAndMaxFrame(180, 269)
                }

                DoubleChargeState.MALE_TO_BE_USED.type -> {
                    button.setMinAndMaxFrame(90, 179)
                }

                DoubleChargeState.MALE_BASIC.type,
                DoubleChargeState.FEMALE_BASIC.type -> {
                    button.setMinAndMaxFrame(0, 89)
                }

                DoubleChargeState.FEMALE_IN_ACCUMULATE.type -> {
                    button.setMinAndMaxFrame(360, 449)
                }

                DoubleChargeState.FEMALE_TO_BE_ACCUMULATED.type -> {
                    button.setMinAndMaxFrame(270, 359)
                }
            }
            button.playAnimation()
        }
    }

    /**
     * Detail and simple layouts are mutually exclusive, and the chat input replaces the bottom
     * controls. Coach marks are only touched in detail mode. Males see only the regular coach mark
     * and ignore isTease. For females with isOnCoachMark set, isTease true shows the regular mark
     * and false shows the tease mark; without isOnCoachMark, both are hidden.
     */
    override fun setUiMode(
        isDetail: Boolean,
        isOnChat: Boolean,
        isOnCoachMark: Boolean,
        isMale: Boolean,
        isTease: Boolean,
    ) {
        mBinding.layoutUiDetail!!.root.visibility = if (isDetail) View.VISIBLE else View.GONE
        mBinding.layoutUiSimple!!.root.visibility = if (isDetail) View.GONE else View.VISIBLE
        mBinding.containerInputChat.visibility = if (isOnChat) View.VISIBLE else View.GONE
        mBinding.containerBottomControl.visibility = if (isOnChat) View.GONE else View.VISIBLE

        if (isDetail) {
            if (isMale) {
                mBinding.layoutUiCoachMark!!.root.visibility =
                    if (isOnCoachMark) View.VISIBLE else View.GONE
                mBinding.layoutUiTeaseCoachMark!!.root.visibility = View.GONE
            } else {
                if (isOnCoachMark) {
                    if (isTease) {
                        mBinding.layoutUiCoachMark!!.root.visibility = View.VISIBLE
                        mBinding.layoutUiTeaseCoachMark!!.root.visibility = View.GONE
                    } else {
                        mBinding.layoutUiCoachMark!!.root.visibility = View.GONE
                        mBinding.layoutUiTeaseCoachMark!!.root.visibility = View.VISIBLE
                    }
                } else {
                    mBinding.layoutUiCoachMark!!.root.visibility = View.GONE
                    mBinding.layoutUiTeaseCoachMark!!.root.visibility = View.GONE
                }
            }

            // INVISIBLE rather than GONE keeps the name tag's space in the layout while chatting.
            mBinding.layoutUiAnimation!!.animationGiftItemNameTagObject.visibility =
                if (isOnChat) View.INVISIBLE else View.VISIBLE
        }
    }

    /**
     * Switches the gift box button between bottom alignment with a 50dp bottom margin and top
     * alignment with a 350dp top margin, converting dp to pixels for the button's context.
     */
    override fun moveToCenter(isCenter: Boolean) {
        // 기본 위치: bottomMargin=50, topMargin=0, layout_alignParentBottom=true
        // 중앙 위치: bottomMargin=0, topMargin=350, layout_alignParentTop=true
        val btnGiftBoxParams = mBinding.btnGiftBox.layoutParams as? RelativeLayout.LayoutParams
        if (isCenter) {
            btnGiftBoxParams?.removeRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
            btnGiftBoxParams?.bottomMargin = CommonUtil.doDpToPx(mBinding.btnGiftBox.context, 0f)
            btnGiftBoxParams?.addRule(RelativeLayout.ALIGN_PARENT_TOP)
            btnGiftBoxParams?.topMargin = CommonUtil.doDpToPx(mBinding.btnGiftBox.context, 350f)
        } else {
            btnGiftBoxParams?.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
            btnGiftBoxParams?.bottomMargin = CommonUtil.doDpToPx(mBinding.btnGiftBox.context, 50f)
            btnGiftBoxParams?.topMargin = CommonUtil.doDpToPx(mBinding.btnGiftBox.context, 0f)
            btnGiftBoxParams?.removeRule(RelativeLayout.ALIGN_PARENT_TOP)
        }
        // Removing and re-adding the button with the edited params makes the container lay it out
        // again under the new rules.
        mBinding.containerGiftBox.removeView(mBinding.btnGiftBox)
        mBinding.containerGiftBox.addView(mBinding.btnGiftBox, btnGiftBoxParams)
    }

    /**
     * Does nothing while the keyboard is open, while the session is not connecting, or while a
     * swipe is still running. This keeps swipes from overlapping.
     */
    override fun toSimpleView() {
        if (this.keyboardOn) return
        if (!SessionHelper.IsSessionConnecting()) return
        if (mViewModel.isSwiping) return

        val currentLayout = mBinding.layoutUiDetail!!.root
        val nextLayout = mBinding.layoutUiSimple!!.root
        val toState = UiState.SimpleState

        swipeUi(
            fromView = currentLayout,
            toView = nextLayout,
            toState = toState,
            ToSimpleViewCallback
        )
    }

    /**
     * Unlike toSimpleView, this does not check the keyboard. onSuccess is passed into the swipe
     * callback, so it runs only if the swipe completes.
     */
    override fun toDetailView(onSuccess: () -> Unit) {
        if (!SessionHelper.IsSessionConnecting()) return
        if (mViewModel.isSwiping) return

        val currentLayout = mBinding.layoutUiSimple!!.root
        val nextLayout = mBinding.layoutUiDetail!!.root
        val toState = UiState.DetailState

        swipeUi(
            fromView = currentLayout,
            toView = nextLayout,
            toState = toState,
            ToDetailViewCallback(onSuccess)
        )
    }

    /**
     * Posted to the UI thread so control-session callbacks can call it from another thread. The
     * dialog cannot be cancelled and closes only through its single button.
     */
    override fun controlSessionOnGetAlert(message: String) {
        runOnUiThread {
            val alertDialog =
                AlertDialog.Builder(this@VideoTokActivity)
            alertDialog.setTitle("빠른대화")
            alertDialog.setMessage(message)
            alertDialog.setCancelable(false)
            alertDialog.setPositiveButton("확인") { dialog, _ ->
                dialog.dismiss()
            }
            alertDialog.create().show()
        }
    }

    /**
     * Plays the score animation in the detail layout only when rankData is present.
     */
    override fun controlSessionOnGetAddedRankScoreAni(score: String) {
        (mInstantData as? VideoInstance)?.rankData?.let {
            val container = mBinding.layoutUiDetail!!.containerRankingScoreAnimation
            mAnimationViewModel.playRankingScoreAnimation(score, it, container)
        }
    }

    /**
     * nowState and isUse are read before the instance is updated at the end. The posted block
     * compares against the old values even if the update runs first. The segment is replayed
     * unless the type is unchanged while a double event is already active. For example, old
     * MALE_TO_BE_USED with useDoubleEvent true and new MALE_IN_USE plays frames 180–269.
     */
    override fun controlSessionOnGetScaleButton(type: Int, label: String) {
        mViewModel.setUseDoubleState(type, label)
        val nowState = (mInstantData as? VideoInstance)?.mDoubleChargeType
        val isUse = (mInstantData as? VideoInstance)?.useDoubleEvent

        runOnUiThread {
            val button = mBinding.btnUseDouble
            if (nowState == type && isUse == true) return@runOnUiThread
            when (type) {
                DoubleChargeState.MALE_IN_USE.type -> {
                    button.setMinAndMaxFrame(180, 269)
                }

                DoubleChargeState.MALE_TO_BE_USED.type -> {
                    button.setMinAndMaxFrame(90, 179)
                }

                DoubleChargeState.MALE_BASIC.type,
                DoubleChargeState.FEMALE_BASIC.type -> {
                    button.setMinAndMaxFrame(0, 89)
                }

                DoubleChargeState.FEMALE_IN_ACCUMULATE.type -> {
                    button.setMinAndMaxFrame(360, 449)
                }

                DoubleChargeState.FEMALE_TO_BE_ACCUMULATED.type -> {
                    button.setMinAndMaxFrame(270, 359)
                }
            }
            button.playAnimation()
        }

        (mInstantData as? VideoInstance)?.apply {
            useDoubleEvent = true
            mDoubleChargeType = type
            mDoubleChargeLabel = label
        }
    }

    /**
     * Unknown items, or any lookup made outside a conversation, are dropped. itemType 1 plays as
     * webp. Other items are queued as Lottie only while the gift layer is shown, with itemMaxCombo
     * passed along with the combo.
     */
    override fun controlSessionOnReceiveCrystal(itemCode: String, combo: Int) {
        runOnUiThread {
            val itemInfo = this.getGiftItemByItemCode(itemCode) ?: return@runOnUiThread
            if (itemInfo.itemType == 1) {
                val webpView = mBinding.layoutUiAnimation!!.animationViewGiftItemWebp
                mAnimationViewModel.playWebpAnimation(itemCode, combo, webpView)
            } else {
                val giftLayer = mBinding.layoutUiAnimation!!.root
                if (giftLayer.isShown) {
                    mAnimationViewModel.addLottieAnimation(itemCode, combo, itemInfo.itemMaxCombo)
                    mAnimationViewModel.playGiftLottieAnimation()
                }
            }
        }
    }

    /**
     * Creates the call-state monitor, then builds an OpenTok session bound to the four video
     * containers and this activity's listener, and hands it to SessionHelper to connect with the
     * given preferences.
     */
    override fun openTokSessionPermissionGranted(
        openTokConfig: OpenTokConfig,
        preferences: OpenTokPreference
    ) {
        mCallStateMonitor = CallStateMonitor(
            applicationContext,
            ::onCallStarted,
            ::onCallEnded
        )

        val builder = NewOpenTokSession.Builder(
            applicationContext,
            openTokConfig,
            mConversationEnterData?.memberMembershipNumber.toString(),
            mConversationEnterData?.partnerMembershipNumber.toString(),
            true // 성별이 무엇이든 first 값은 true
        )
        // The small view is the above container and the big view the behind one; the top and
        // bottom views are passed as separate containers.
        val session = builder.aboveContainer(mBinding.videoViewSmall)
            .behindContainer(mBinding.videoViewBig)
            .setNewVideoListener(openTokSessionListener)
            .topContainer(mBinding.videoViewTop)
            .bottomContainer(mBinding.videoViewBottom)
            .build()

        SessionHelper.connectOpenTokSession(preferences, session)
    }

    /**
     * On the UI thread, puts the publisher above again and restarts the session with the stored
     * subscriber flag. It then reconnects the control session, each step reporting through its own
     * callback object.
     */
    override fun openTokSessionReconnectSession() {
        runOnUiThread {
            SessionHelper.setPublisherAbove(true)
            SessionHelper.restartNewSession(
                isSubscriberEnable = (mInstantData as? VideoInstance)?.mIsSubscribeEnable!!,
                OpenTokRebuildFunction(this@VideoTokActivity)
            )

            SessionHelper.restartConnectedControlSession(
                OpenTokReconnectSessionFunction(this@VideoTokActivity)
            )
        }
    }

    /**
     * Agora counterpart of the OpenTok setup. A missing partner membership number becomes 0.
     */
    override fun agoraEnginePermissionGranted(
        agoraInfo: AgoraInfo,
        preferences: AgoraPreference
    ) {
        mCallStateMonitor = CallStateMonitor(
            applicationContext,
            ::onCallStarted,
            ::onCallEnded
        )

        val builder = AgoraVideoEngine.Builder(
            applicationContext,
            agoraInfo,
            mConversationEnterData?.partnerMembershipNumber ?: 0
        )
        val engine = builder.aboveContainer(mBinding.smallVideoView)
            .behindContainer(mBinding.bigVideoView)
            .setAgoraListener(agoraEngineListener)
            .topContainer(mBinding.topVideoView)
            .bottomContainer(mBinding.bottomVideoView)
            .build()

        SessionHelper.createVideoEngine(preferences, engine)
    }

    /**
     * Mirrors openTokSessionReconnectSession for the Agora engine: publisher above, engine restart
     * with the stored subscriber flag, then a control session reconnect.
     */
    override fun agoraEngineReconnectSession() {
        runOnUiThread {
            SessionHelper.setPublisherAbove(true)
            SessionHelper.restartVideoEngine(
                isSubscriberEnable = (mInstantData as? VideoInstance)?.mIsSubscribeEnable!!,
                AgoraEngineRebuildFunction(this@VideoTokActivity)
            )

            SessionHelper.restartConnectedControlSession(
                AgoraReconnectSessionFunction(this@VideoTokActivity)
            )
        }
    }

    /**
     * When enableDispatchTouchEvent is set, touches on the chat list are forwarded to btnVideoBig
     * and its result is returned, so gestures pass through the list. Otherwise false lets the list
     * handle them normally.
     */
    override fun chattingRvSetOnTouchListener(v: View, event: MotionEvent?): Boolean {
        return if (this.enableDispatchTouchEvent) {
            // 부모 View가 터치 이벤트를 가로채지 못하게 함
            v.parent.requestDisallowInterceptTouchEvent(true)
            // 터치 이벤트를 btnVideoBig으로 전달
            mBinding.btnVideoBig.dispatchTouchEvent(event)
        } else false
    }

    override fun controlSessionOnPlayRandomWebAnimation(itemCode: String, combo: Int) {
        runOnUiThread {
            // itemType이 1인 아이템만 webp animation으로 재생한다
            val itemInfo = this.getGiftItemByItemCode(itemCode)
            if (itemInfo?.itemType == 1) {
                val easterEggView = mBinding.layoutUiAnimation!!.animationViewRandomWebp
                mAnimationViewModel.playWebpAnimation(itemCode, combo, easterEggView)
            }
        }
    }

    /**
     * Moves the watermark to a random point that keeps the text inside its container: x lies in
     * [0, container width − text width] and y in [0, container height − label height]. For
     * example, width 1080 and text 200 give maxX 880, and nextFloat 0.5 puts x at 440.
     */
    override fun waterMarkListenerOnWaterMark() {
        val maxX =
            (mBinding.containerWaterMark.width - mBinding.tvWaterMark.paint.measureText((mInstantData as? VideoInstance)?.mUserId))
        val randomX = Random.nextFloat().times(maxX)
        val maxY = (mBinding.containerWaterMark.height - mBinding.tvWaterMark.height)
        val randomY = Random.nextFloat().times(maxY)
        mBinding.tvWaterMark.apply { x = randomX; y = randomY }
    }

    /**
     * Sends {"msg": chatMessage} as SEND_CHAT_MESSAGE, only when SessionHelper reports a
     * connection.
     */
    override fun sendChatMessage(chatMessage: String) {
        val type = BaseControlSession.SendMessage.SEND_CHAT_MESSAGE
        val data = JSONObject().put("msg", chatMessage)
        SessionHelper.sendIfConnected(type, data)
    }

    /**
     * Fades the reward detail in or out over 300 ms, then records its visibility in the view
     * model.
     */
    override fun showRewardDetail(show: Boolean) {
        when (show) {
            true -> {
                AnimationUtil.fadeIn(mBinding.layoutUiDetail!!.viewRewardDetail, 300L)
            }

            false -> {
                AnimationUtil.fadeOut(mBinding.layoutUiDetail!!.viewRewardDetail, 300)
            }
        }

        mViewModel.setRewardVisibility(show)
    }

    /**
     * True while either the item Lottie or its name-tag Lottie is playing.
     */
    override fun isPlayingItemLottie(): Boolean {
        return mBinding.layoutUiAnimation!!.animationGiftItemLottie.isPlaying ||
                mBinding.layoutUiAnimation!!.animationGiftItemNameTagObject.isPlaying
    }

    /**
     * Returns null outside a conversation, without a VideoInstance, or when the code has no entry
     * in giftItemInfo.
     */
    override fun getGiftItemByItemCode(itemCode: String): GiftData? {
        if (!ConversationHelper.getInstance().checkIsInConversation()) return null
        return (mInstantData as? VideoInstance)?.giftItemInfo?.get(itemCode)
    }

    override fun getLayoutResourceId(): Int {
        return R.layout.activity_video_call
    }

    override fun onConnected() {

    }

    override fun onDisConnected() {

    }

    /**
     * The field takes focus first, because showSoftInput acts on the focused view.
     */
    override fun showKeyboard() {
        mBinding.editTextChat.requestFocus()
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(mBinding.editTextChat, 0)
    }

    /**
     * Fetches the partner profile asynchronously, then shows ProfileInTokDialog with it. The
     * favorite toggle appears only for male members, and the current favorite state falls back to
     * false. The dialog's favorite, photo and dismiss callbacks are wired after it is shown.
     */
    override fun showProfileDialog() {
        mConversationEnterData
            ?.let { conversationData ->
                VideoTokApi.requestProfileInfo(
                    conversationData.partnerMembershipNumber
                ) { data: ProfileData? ->
                    val isFavorite =
                        (mInstantData as? VideoInstance)?.favoritePartner ?: false

                    val bundle = Bundle().apply {
                        putParcelable("profileData", data)
                        putBoolean("isShowFavorite", mConversationEnterData?.memberSex == UserSex.MALE)
                        putBoolean("isFavoritePartner", isFavorite)
                        putFloat("distance", conversationData.distance_2)
                    }
                    mDialogFragment =
                        showDialogFragment(ProfileInTokDialog.TAG, ProfileInTokDialog::class.java, bundle)
                    (mDialogFragment as? ProfileInTokDialog)?.apply {
                        requestFavorite = RequestPartnerFavoriteFunction(
                            this@VideoTokActivity,
                            conversationData
                        )
                        showImageDetail = ShowPhotoListFunction(this@VideoTokActivity)
                        dismissCallback = ProfileDialogDismissFunction(this@VideoTokActivity)
                    }
                }
            }
    }

    /**
     * Male states ask for a yes or no, and only "yes" forwards the current state through
     * sendScaleChargeState. Female states only inform, with a single button. Every button clears
     * mDoubleChargeDialog, and a null or unknown state shows nothing.
     */
    private fun clickUseDoubleButton() {
        val state = (mInstantData as? VideoInstance)?.mDoubleChargeType
        when (state) {
            DoubleChargeState.MALE_BASIC.type -> {
                mDoubleChargeDialog =
                    showSimpleDialog(
                        2003,
                        getString(R.string.use_double_use_double_male),
                        true,
                        R.string.common_no,
                        R.string.common_yes,
                        object : SimpleDialogNavigator {
                            override fun onClickLeftButton(requestCode: Int) {
                                mDoubleChargeDialog = null
                            }

                            override fun onClickRightButton(requestCode: Int) {
                                mViewModel.sendScaleChargeState(state)
                                mDoubleChargeDialog = null
                            }
                        }
                    )
            }

            DoubleChargeState.MALE_TO_BE_USED.type,
            DoubleChargeState.MALE_IN_USE.type -> {
                mDoubleChargeDialog =
                    showSimpleDialog(
                        2003,
                        getString(R.string.use_double_cancel_male),
                        true,
                        R.string.common_no,
                        R.string.common_yes,
                        object : SimpleDialogNavigator {
                            override fun onClickLeftButton(requestCode: Int) {
                                mDoubleChargeDialog = null
                            }

                            override fun onClickRightButton(requestCode: Int) {
                                mViewModel.sendScaleChargeState(state)
                                mDoubleChargeDialog = null
                            }
                        }
                    )
            }

            DoubleChargeState.FEMALE_BASIC.type -> {
                mDoubleChargeDialog =
                    showSimpleDialog(
                        2003,
                        getString(R.string.use_double_use_double_female),
                        true,
                        object : OnSingleClickListener {
                            override fun onSingleBtnClick(requestCode: Int) {
                                mDoubleChargeDialog = null
                            }
                        }
                    )
            }

            DoubleChargeState.FEMALE_TO_BE_ACCUMULATED.type -> {
                mDoubleChargeDialog =
                    showSimpleDialog(
                        2003,
                        getString(R.string.use_double_wait_start_female),
                        true,
                        object : OnSingleClickListener {
                            override fun onSingleBtnClick(requestCode: Int) {
                                mDoubleChargeDialog = null
                            }
                        }
                    )
            }

            DoubleChargeState.FEMALE_IN_ACCUMULATE.type -> {
                mDoubleChargeDialog =
                    showSimpleDialog(
                        2003,
                        getString(R.string.use_double_cancel_female),
                        true,
                        object : OnSingleClickListener {
                            override fun onSingleBtnClick(requestCode: Int) {
                                mDoubleChargeDialog = null
                            }
                        }
                    )
            }
        }
    }

    companion object {
        private const val TAG = "VideoTokActivity"
    }
}
