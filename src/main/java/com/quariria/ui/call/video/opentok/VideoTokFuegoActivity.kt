/*
 * Runs a video-call screen that can sit on either an OpenTok session or an Agora engine. It hands
 * its layout containers to SessionHelper when permissions are granted, and rebuilds them the same
 * way on reconnect. It answers control-session events with gift animations, rank-score animations,
 * alerts and watermark moves. The UI switches between a detail and a simple container through
 * swipeUi, driven by VideoTokViewModel's uiState and screenState flows. Most buttons are wired
 * with setFirstClickEvent plus a check() lambda that asks the view model to close custom pop views
 * first. keyboardOn, written by the keyboard observer, gates swipes and those checks.
 */
package com.quariria.ui.call.video.opentok

import android.app.AlertDialog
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
import com.quariria.data.model.RankStatsData
import com.quariria.data.model.UserSex
import com.quariria.databinding.ActivityVideoCallFuegoBinding
import com.quariria.ui.call.video.base.BaseVideoTokActivity
import com.quariria.ui.call.video.dialog.NewRankingBoosterDialog
import com.quariria.ui.call.video.dialog.ProfileInVideoCallDialog
import com.quariria.ui.call.video.dialog.VideoTokSettingBottomDialog
import com.quariria.ui.call.video.opentok.viewmodels.AnimationViewModel
import com.quariria.ui.call.video.opentok.viewmodels.ChatItemViewModel
import com.quariria.ui.call.video.opentok.viewmodels.MissionItemViewModel
import com.quariria.ui.dialog.FuegoMultiPurposeDialog
import com.quariria.ui.dialog.SimpleDialogNavigator
import com.quariria.ui.widget.animation.WebpAnimationType
import com.quariria.ui.widget.recyclerview.CustomFadingEdgeRecyclerView
import com.quariria.util.AnimationUtil
import com.quariria.util.CommonUtil
import com.quariria.util.PreferenceManager
import com.quariria.util.ReduceToast
import com.quariria.util.SafeClick
import com.quariria.util.setFirstClickEvent
import com.quariria.util.keyboardobserver.KeyboardObserver
import com.quariria.util.monitor.CallStateMonitor
import kotlinx.coroutines.launch
import org.json.JSONObject
import kotlin.random.Random

/**
 * Concrete Fuego variant of BaseVideoTokActivity: it supplies the view models, the
 * binding-specific views and the handlers for session and engine callbacks.
 */
class VideoTokFuegoActivity : BaseVideoTokActivity<ActivityVideoCallFuegoBinding>() {
    companion object {
        private const val TAG = "VideoTokFuegoActivity"
    }

    /**
     * Does nothing. The buttons are wired in addOnClickListener instead, mostly through
     * setFirstClickEvent; btnLike alone uses a plain setOnClickListener.
     */
    override val onClickListener: View.OnClickListener = View.OnClickListener {}
    // 이중 클릭 방지
    override val onSingleClickListener: SafeClick.OnSafeClickListener = object : SafeClick.OnSafeClickListener {
        // Left empty for the same reason: clicks are routed through setFirstClickEvent rather than
        // this listener.
        override fun onClick(v: View) {}
    }
    /**
     * Kept so the end-call dialog's own buttons and onDestroy can dismiss the same instance;
     * onDestroy clears it.
     */
    private var mMultiPurposeDialog: FuegoMultiPurposeDialog? = null

    override fun getLayoutResourceId(): Int = R.layout.activity_video_call_fuego
    /**
     * All four view models come from viewModels(), so they are scoped to this activity and survive
     * configuration changes together.
     */
    override val mViewModel: VideoTokViewModel by viewModels()
    override val mChatViewModel: ChatItemViewModel by viewModels()
    override val mMissionViewModel: MissionItemViewModel by viewModels()
    override val mAnimationViewModel: AnimationViewModel by viewModels()
    // 채팅 리사이클러 뷰
    override lateinit var recyclerViewChat: CustomFadingEdgeRecyclerView
    // 미션 아이템 뷰 페이저
    override lateinit var missionViewPager: ViewPager2
    
    /**
     * Reads "isFirstOpen" with a default of true, so a fresh install counts as a first open.
     * checkAndShowGiftDialog later sets the field to false in memory; nothing in this class writes
     * the key back.
     */
    override fun initData() {
        isGiftItemBottomDialogFirstOpen = PreferenceManager.getInstance(applicationContext)
            .getBoolean("isFirstOpen", true)
    }

    /**
     * Gives the two webp views different animation types. controlSessionOnReceiveCrystal plays
     * into the gift-item view, and controlSessionOnPlayRandomWebAnimation plays into the random
     * view.
     */
    override fun initializeViews() {
        // 아이템 웹뷰 설정
        mBinding.animationUiContainer.animationViewGiftItemWebp.setAnimationType(
            WebpAnimationType.GIFT_ITEM_ANIMATION
        )
        mBinding.animationUiContainer.animationViewRandomWebp.setAnimationType(
            WebpAnimationType.ROOM_EFFECT_ANIMATION
        )
    }

    /**
     * Only isDetail and isOnChat change visibility here. Example: isDetail=true and isOnChat=false
     * shows the detail container, bottom controls, setting and chat buttons, and hides the simple
     * container and chat input. With isOnChat=true the bottom controls give way to the input
     * container.
     */
    override fun setUiMode(
        isDetail: Boolean,
        isOnChat: Boolean,
        isOnCoachMark: Boolean,
        isMale: Boolean,
        isTease: Boolean
    ) {
        mBinding.apply {
            // 디테일 or 심플 UI 설정
            detailUiContainer.root.visibility = if (isDetail) View.VISIBLE else View.GONE
            simpleUiContainer.root.visibility = if (isDetail) View.GONE else View.VISIBLE
            // 채팅 입력 UI 설정
            inputChatContainer.visibility = if (isOnChat) View.VISIBLE else View.GONE
            controlContainer.bottomControlContainer.visibility =
                if (isOnChat) View.GONE else View.VISIBLE
            controlContainer.btnSetting.visibility = if (isDetail) View.VISIBLE else View.GONE
            // Written as a negated condition, but it gives the same result as btnSetting: both
            // buttons appear only in detail mode.
            controlContainer.btnChat.visibility = if (!isDetail) View.GONE else View.VISIBLE
        }
    }

    /**
     * Moves the gift box button between two vertical anchors: the parent top with a 350dp top
     * margin, or the parent bottom with a 50dp bottom margin. If the params are not RelativeLayout
     * params, the safe cast yields null and every step is skipped.
     */
    override fun moveToCenter(isCenter: Boolean) {
        mBinding.apply {
            val layoutParams = controlContainer.btnGiftBox.layoutParams as? RelativeLayout.LayoutParams

            if(isCenter) {
                // The opposite rule is removed and its margin zeroed first. If both
                // ALIGN_PARENT_TOP and ALIGN_PARENT_BOTTOM were kept, the view would span between
                // the two edges, and a leftover margin would shift it.
                layoutParams?.removeRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                layoutParams?.bottomMargin = CommonUtil.doDpToPx(controlContainer.btnGiftBox.context, 0f)
                layoutParams?.addRule(RelativeLayout.ALIGN_PARENT_TOP)
                layoutParams?.topMargin = CommonUtil.doDpToPx(controlContainer.btnGiftBox.context, 350f)
            } else {
                // The bottom branch mirrors the center branch, so repeated toggles never pile up
                // rules or margins.
                layoutParams?.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                layoutParams?.bottomMargin = CommonUtil.doDpToPx(controlContainer.btnGiftBox.context, 50f)
                layoutParams?.topMargin = CommonUtil.doDpToPx(controlContainer.btnGiftBox.context, 0f)
                layoutParams?.removeRule(RelativeLayout.ALIGN_PARENT_TOP)
            }
        }
    }

    /**
     * Sets the binding variables and lifecycle owner so that LiveData-backed expressions in the
     * layout update. It also fills the two lateinit views before the bind calls, because reading a
     * lateinit property before it is assigned throws UninitializedPropertyAccessException.
     */
    override fun initDataBinding() {
        mBinding.apply {
            lifecycleOwner = this@VideoTokFuegoActivity
            swipeTouchListener = this@VideoTokFuegoActivity.onSwipeTouchListener
            viewModel = mViewModel
            chatViewModel = mChatViewModel
            animationViewModel = mAnimationViewModel
            
            // 채팅 리사이클러뷰 바인딩
            recyclerViewChat = detailUiContainer.chattingRecyclerView
            missionViewPager = detailUiContainer.missionViewPager
            bindMessageRecyclerView()
            bindMissionViewPager()
        }

        // 클릭 리스너 추가
        addOnClickListener()

        // 연결 중 토스트
        ReduceToast.showToast(applicationContext, R.string.activity_video_tok_connecting)
    }

    /**
     * Registers mRepeatJobHelper with the lifecycle and starts two collectors in lifecycleScope,
     * so both stop when the activity is destroyed.
     */
    override fun listenObservers() {
        // Life Cycle 등록
        lifecycle.addObserver(mRepeatJobHelper)

        // UiState observing
        lifecycleScope.launch {
            // Each collect suspends for as long as its flow runs. That is why uiState and
            // screenState each get their own launch: in one coroutine, the second collect would
            // wait for the first to finish.
            mViewModel.uiState.collect(UiStateCollector(this@VideoTokFuegoActivity))
        }

        lifecycleScope.launch {
            // screenState is handled by ScreenStateCollector, separately from the detail and
            // simple switching done by UiStateCollector.
            mViewModel.screenState.collect(ScreenStateCollector(this@VideoTokFuegoActivity))
        }

        // 키보드 on / off 옵저버
        KeyboardObserver(this).listen { isOpen ->
            // 현재 키보드 상태 저장
            keyboardOn = isOpen

            // 키보드 열림, 닫힘 상태 전달
            mViewModel.toggleKeyboard(isOpen)
        }
    }

    /**
     * Swipes from detail to simple. The call is ignored while the keyboard is open, while
     * SessionHelper reports no connecting session, or while a swipe is already running, so
     * overlapping swipes cannot start.
     */
    override fun toSimpleView() {
        // 키보드가 켜져있으면 터치가 불가능
        if (keyboardOn) return
        // Return if session not connected
        if (!SessionHelper.IsSessionConnecting()) return
        // Return if currently swiping
        if (mViewModel.isSwiping) return

        swipeUi(
            fromView = mBinding.detailUiContainer.root,
            toView = mBinding.simpleUiContainer.root,
            toState = UiState.SimpleState,
            onSuccess = FuegoToSimpleViewCallback
        )
    }

    /**
     * Unlike toSimpleView, this does not check the keyboard. When a guard returns early, onSuccess
     * is never called, so upKeyBoard's keyboard request is dropped as well.
     */
    override fun toDetailView(onSuccess: () -> Unit) {
        // Return if session not connected
        if (!SessionHelper.IsSessionConnecting()) return
        // Return if currently swiping
        if (mViewModel.isSwiping) return

        swipeUi(
            fromView = mBinding.simpleUiContainer.root,
            toView = mBinding.detailUiContainer.root,
            toState = UiState.DetailState,
            onSuccess = FuegoToDetailViewCallback(onSuccess)
        )
    }

    override fun controlSessionOnGetAlert(message: String) {
        // The dialog is built inside runOnUiThread, so it runs on the main thread whichever thread
        // delivers the alert. It cannot be cancelled, so only its single positive button closes
        // it.
        runOnUiThread {
            val builder = AlertDialog.Builder(this@VideoTokFuegoActivity)
            builder.setTitle("Fuego")
            builder.setMessage(message)
            builder.setCancelable(false)
            builder.setPositiveButton("확인") { dialog, _ ->
                dialog.dismiss()
            }
            builder.create().show()
        }
    }

    /**
     * Plays only when mInstantData is a VideoInstance with non-null rankData. In every other case
     * the score is silently ignored.
     */
    override fun controlSessionOnGetAddedRankScoreAni(score: String) {
        (mInstantData as? VideoInstance)
            ?.rankData
            ?.let {
                val rankingScoreAnimation =
                    mBinding.controlContainer.rankingScoreAnimation
                mAnimationViewModel.playRankingScoreAnimation(score, it, rankingScoreAnimation)
            }
    }

    override fun controlSessionOnReceiveCrystal(itemCode: String, combo: Int) {
        // The gift is looked up by item code. When no gift is found, which includes being outside
        // a conversation, nothing plays. itemType 1 goes to the webp view, and any other type goes
        // to the Lottie queue.
        runOnUiThread {
            getGiftItemByItemCode(itemCode)?.let {
                if (it.itemType == 1) {// 웹피 애니메이션
                    val animationViewGiftItemWebp =
                        mBinding.animationUiContainer.animationViewGiftItemWebp
                    mAnimationViewModel.playWebpAnimation(
                        itemCode,
                        combo,
                        animationViewGiftItemWebp
                    )
                } else { // 로티 애니메이션
                    // 애니메이션 레이아웃이 보이는 경우에만 추가
                    if (mBinding.animationUiContainer.root.isShown) {
                        // Queues the animation with the item's max combo and then starts playback.
                        // This is skipped while the animation container is not shown, so hidden
                        // gifts are not queued.
                        mAnimationViewModel.addLottieAnimation(itemCode, combo, it.itemMaxCombo)
                        mAnimationViewModel.playGiftLottieAnimation()
                    }
                }
            }
        }
    }

    override fun openTokSessionPermissionGranted(
        openTokConfig: OpenTokConfig,
        preferences: OpenTokPreference
    ) {
        // A new CallStateMonitor is created on each grant, and its callbacks forward to
        // onCallStarted and onCallEnded.
        mCallStateMonitor = CallStateMonitor(applicationContext, { onCallStarted() }, { onCallEnded() })

        // OpenTok uses the *FullVideoView and *SplitVideoView containers: small above, big behind,
        // and top and bottom for split mode. If conversation data is null, toString on the null
        // number produces the text "null".
        SessionHelper.connectOpenTokSession(
            preferences,
            NewOpenTokSession
                .Builder(
                    applicationContext,
                    openTokConfig,
                    mConversationEnterData?.memberMembershipNumber.toString(),
                    mConversationEnterData?.partnerMembershipNumber.toString(),
                    true // 오픈톡 커스텀 렌더러 사용
                )
                .aboveContainer(mBinding.smallFullVideoView)
                .behindContainer(mBinding.bigFullVideoView)
                .setNewVideoListener(openTokSessionListener)
                .topContainer(mBinding.topSplitVideoView)
                .bottomContainer(mBinding.bottomSplitVideoView)
                .build()
        )
    }

    /**
     * Reconnect order: put the publisher back in the above slot, rebuild the media session, then
     * restart the control session. The !! needs mInstantData to be a VideoInstance with a non-null
     * mIsSubscribeEnable; otherwise a NullPointerException is thrown before anything restarts.
     */
    override fun openTokSessionReconnectSession() {
        runOnUiThread {
            SessionHelper.setPublisherAbove(true)

            // 재연결 진행
            SessionHelper.restartNewSession(
                (mInstantData as? VideoInstance)?.mIsSubscribeEnable!!,
                OpenTokRebuilder(this@VideoTokFuegoActivity),
            )
            SessionHelper.restartConnectedControlSession(OpenTokReconnector(this@VideoTokFuegoActivity))
        }
    }

    /**
     * Same flow as the OpenTok grant, but it uses the separate smallVideoView, bigVideoView,
     * topVideoView and bottomVideoView containers. A missing partner number becomes 0.
     */
    override fun agoraEnginePermissionGranted(agoraInfo: AgoraInfo, preferences: AgoraPreference) {
        mCallStateMonitor = CallStateMonitor(applicationContext, { onCallStarted() }, { onCallEnded() })
        SessionHelper.createVideoEngine(
            preferences,
            AgoraVideoEngine
                .Builder(
                    applicationContext,
                    agoraInfo,
                    mConversationEnterData?.partnerMembershipNumber ?: 0
                )
                .aboveContainer(mBinding.smallVideoView)
                .behindContainer(mBinding.bigVideoView)
                .setAgoraListener(agoraEngineListener)
                .topContainer(mBinding.topVideoView)
                .bottomContainer(mBinding.bottomVideoView)
                .build()
        )
    }

    /**
     * Mirrors openTokSessionReconnectSession, with the Agora rebuilder and reconnector, and the
     * same !! requirement on mIsSubscribeEnable.
     */
    override fun agoraEngineReconnectSession() {
        runOnUiThread {
            SessionHelper.setPublisherAbove(true)

            // 재연결 진행
            SessionHelper.restartVideoEngine(
                (mInstantData as? VideoInstance)?.mIsSubscribeEnable!!,
                AgoraEngineRebuilder(this@VideoTokFuegoActivity),
            )
            SessionHelper.restartConnectedControlSession(AgoraReconnector(this@VideoTokFuegoActivity))
        }
    }

    /**
     * While dispatch is enabled, touches on the chat list are passed to bigVideoViewContainer, and
     * the result is whether that container consumed them. The parent is told not to intercept, so
     * it does not take the gesture over. When dispatch is disabled, the method returns false and
     * the event stays unconsumed.
     */
    override fun chattingRvSetOnTouchListener(v: View, event: MotionEvent?): Boolean {
        return if (enableDispatchTouchEvent) {
            v.parent.requestDisallowInterceptTouchEvent(true)
            mBinding.bigVideoViewContainer.dispatchTouchEvent(event)
        } else {
            false
        }
    }

    override fun controlSessionOnPlayRandomWebAnimation(itemCode: String, combo: Int) {
        runOnUiThread {
            // Only webp items (itemType 1) play, and only on the random-effect view. Other types
            // and unknown codes are ignored.
            val giftItem =  getGiftItemByItemCode(itemCode)

            if (giftItem?.itemType == 1) {
                // 웹피 애니메이션
                val animationViewRandomWebp =
                    mBinding.animationUiContainer.animationViewRandomWebp
                mAnimationViewModel.playWebpAnimation(
                    itemCode,
                    combo,
                    animationViewRandomWebp
                )
            }
        }
    }

    /**
     * Moves the watermark to a random spot in its container. Example: a 1000×500 container, text
     * 200 wide and 40 high gives x in [0, 800) and y in [0, 460). The text width is measured from
     * mUserId with the TextView's own paint.
     */
    override fun waterMarkListenerOnWaterMark() {
        val containerWidth = mBinding.waterMarkContainer.width
        val containerHeight = mBinding.waterMarkContainer.height
        val textHeight = mBinding.tvWaterMark.height
        val paint = mBinding.tvWaterMark.paint
        val textWidth = paint.measureText((mInstantData as? VideoInstance)?.mUserId)

        val randomX = Random.nextFloat() * (containerWidth - textWidth)
        val randomY = Random.nextFloat() * (containerHeight - textHeight)

        mBinding.tvWaterMark.x = randomX
        mBinding.tvWaterMark.y = randomY
    }

    override fun sendChatMessage(chatMessage: String) {
        // The message is wrapped as {"msg": chatMessage} and passed to
        // SessionHelper.sendIfConnected under SEND_CHAT_MESSAGE.
        SessionHelper.sendIfConnected(
            BaseControlSession.SendMessage.SEND_CHAT_MESSAGE,
            JSONObject().put("msg", chatMessage)
        )
    }

    override fun showRewardDetail(show: Boolean) {
        // Takes the reward panel from whichever container uiState currently shows, because each
        // container has its own copy.
        val reward = if (mViewModel.uiState.value == UiState.DetailState) {
            mBinding.detailUiContainer.rewardDetail.root
        } else {
            mBinding.simpleUiContainer.rewardDetail.root
        }

        // Acts only when profileSex is true and rewardTimer has reached zero or below. It then
        // flips the panel against isShowRewardDetail: a 300ms fade-in if the panel is not shown, a
        // fade-out if it is. The new flag is stored after that. The show argument does not change
        // which way it flips.
        if (mViewModel.profileSex.value == true && mViewModel.rewardTimer.value!! <= 0) {
            if (mViewModel.isShowRewardDetail.value != true) {
                AnimationUtil.fadeIn(reward, 300)
            } else {
                AnimationUtil.fadeOut(reward, 300)
            }

            mViewModel.setRewardVisibility(mViewModel.isShowRewardDetail.value != true)
        }
    }

    /**
     * Each handler gets a check() lambda, which runs closeCustomPopView when clicked. Buttons
     * passed to check (gallery, send, new message) send their own id as exceptButtonId; the others
     * send null.
     */
    private fun addOnClickListener() {
        mBinding.apply {
            // The small video container runs RefreshViewsAction rather than an inline lambda.
            smallVideoViewContainer.setFirstClickEvent(lifecycleScope, this@VideoTokFuegoActivity.check(), action = RefreshViewsAction)

            btnGallery.setFirstClickEvent(lifecycleScope, this@VideoTokFuegoActivity.check(btnGallery)) {
                openGallery()
            }
            btnSendMessage.setFirstClickEvent(lifecycleScope, this@VideoTokFuegoActivity.check(btnSendMessage)) {
                mViewModel.sendMessage(etChat)
            }
            warningContainer.setFirstClickEvent(lifecycleScope, this@VideoTokFuegoActivity.check()) {
                clickWarningMessage()
            }
            btnClose.setFirstClickEvent(lifecycleScope, this@VideoTokFuegoActivity.check()) {
                openCallEndDialog()
            }
            
            controlContainer.apply {
                btnSetting.setFirstClickEvent(lifecycleScope, this@VideoTokFuegoActivity.check()) {
                    openSetting()
                }
                btnChat.setFirstClickEvent(lifecycleScope, this@VideoTokFuegoActivity.check()) {
                    upKeyBoard()
                }
                btnBooster.setFirstClickEvent(lifecycleScope, this@VideoTokFuegoActivity.check()) {
                    openRankingBoosterDialog()
                }
                // Like is wired directly, so it skips setFirstClickEvent and the check() call the
                // other buttons go through.
                btnLike.setOnClickListener {sendLike()}
                btnGiftBox.setFirstClickEvent(lifecycleScope, this@VideoTokFuegoActivity.check()) {
                    checkAndShowGiftDialog()
                }
            }

            detailUiContainer.apply {
                tvNickName.setFirstClickEvent(lifecycleScope, this@VideoTokFuegoActivity.check()) {
                    openProfile()
                }
                rewardContainer.root.setFirstClickEvent(lifecycleScope, this@VideoTokFuegoActivity.check()) {
                    showRewardDetail(true)
                }
                btnShowSmallVideo.setFirstClickEvent(lifecycleScope, this@VideoTokFuegoActivity.check()) {
                    mViewModel.toggleSmallVideoStateShow()
                }
                goNewMessage.setFirstClickEvent(lifecycleScope, this@VideoTokFuegoActivity.check(goNewMessage)) {
                    scrollToBottom()
                }
            }

            // The simple container's reward button shares showRewardDetail, which chooses the
            // panel from the current uiState.
            simpleUiContainer.rewardContainer.root.setFirstClickEvent(lifecycleScope, this@VideoTokFuegoActivity.check()) {
                showRewardDetail(true)
            }
        }
    }

    /**
     * Runs on each click: a null v means no specific view; keyboardOn is read as it stands then.
     */
    private fun check(v: View? = null): () -> Boolean = { mViewModel.closeCustomPopView(
        isKeyboardOn = keyboardOn,
        exceptButtonId = v?.id
    ) }

    /**
     * True while either the gift Lottie or its name-tag Lottie is playing.
     */
    override fun isPlayingItemLottie() = mBinding.animationUiContainer.animationGiftItemLottie.isPlaying || mBinding.animationUiContainer.animationGiftItemNameTagObject.isPlaying

    /**
     * Returns null outside a conversation, when mInstantData is not a VideoInstance, or when the
     * code is missing from giftItemInfo.
     */
    override fun getGiftItemByItemCode(itemCode: String): GiftData? {
        if (!ConversationHelper.getInstance().checkIsInConversation()) {
            return null
        }

        return (mInstantData as? VideoInstance)?.giftItemInfo?.get(itemCode)
    }

    private fun upKeyBoard() {
        // In the simple state, the keyboard is requested only after the swipe to detail succeeds,
        // through the toDetailView callback.
        if (mViewModel.uiState.value == UiState.SimpleState) {
            toDetailView { showKeyboard() }
        } else {
            showKeyboard()
        }
    }

    override fun showKeyboard() {
        // Focus is taken first so the input method has a focused target to attach to.
        // showSoftInput is called with no flags.
        mBinding.etChat.requestFocus()
        val inputMethodManager = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.showSoftInput(mBinding.etChat, 0)
    }

    private fun openSetting() {
        // Dispatches on the dialog result's "RESULT_KEY". A null bundle or an unknown key falls
        // through the when without any effect.
        showDialogFragment(VideoTokSettingBottomDialog.TAG, VideoTokSettingBottomDialog::class.java, null, callback = { bundle ->
            run {
                val key = bundle?.getString("RESULT_KEY")
                when (key) {
                    // 마이크 on / off 클릭
                    "SET_MIC" -> {
                        // Agora negates micMute()'s result, while OpenTok uses toggleMic() as is.
                        // Either way, changed is treated as "mic on" by the instance, the view
                        // model (as the inverse mute flag) and the "isOnMic" preference.
                        val changed = if (mViewModel.isAgora.value == true) {
                            !SessionHelper.micMute()
                        } else {
                            SessionHelper.toggleMic()
                        }

                        (mInstantData as? VideoInstance)?.setMicOn(changed)
                        mViewModel.setMuteMic(!changed)
                        putStateBooleanPreference("isOnMic", changed)
                    }

                    // 스피커 on / off 클릭
                    "SET_SPEAKER" -> {
                        // Same pattern as the mic. Agora's speakerMute takes the partner's
                        // membership number, and the outcome is stored in "isOnSpeaker".
                        val changed = if (mViewModel.isAgora.value == true) {
                            !SessionHelper.speakerMute(mConversationEnterData?.partnerMembershipNumber)
                        } else {
                            SessionHelper.toggleSound()
                        }

                        (mInstantData as? VideoInstance)?.setSpeakerOn(changed)
                        mViewModel.setMuteSound(!changed)
                        putStateBooleanPreference("isOnSpeaker", changed)
                    }

                    // 카메라 전환
                    "SET_CAMERA" -> {
                        // Agora switches camera with a CameraIdPreferenceWriter attached; OpenTok
                        // only calls toggleCamera.
                        if (mViewModel.isAgora.value == true) {
                            SessionHelper.switchCamera(CameraIdPreferenceWriter(this@VideoTokFuegoActivity))
                        } else {
                            SessionHelper.toggleCamera()
                        }
                    }

                    // 화면 구도 설정
                    "SET_DIVIDER" -> {
                        // The screen layout changes only when isAbleToGoOut() allows it.
                        if (isAbleToGoOut()) {
                            changeScreenMode()
                        }
                    }

                    // 상대 유저 신고
                    "OPEN_REPORT" -> {
                        // Reporting only shows a toast here.
                        ReduceToast.showToast(applicationContext, R.string.dialog_urgent_complete)
                    }
                }
            }
        })
    }

    /**
     * The dialog opens only when mInstantData is a VideoInstance with both rankData and rewardData
     * present. The reserves count comes from rewardData.totalReward, and fastSlct is always "pm".
     */
    private fun openRankingBoosterDialog() {
        (mInstantData as? VideoInstance)
            ?.apply {
                rankData?.let { rank ->
                    rewardData?.let { reward ->
                        showRankingBoosterDialog(
                            rankData = rank,
                            isBoosterOn = rankBoosterOn,
                            boosterRemainCnt = rankBoosterRemainCount,
                            boosterRemainTime = rankBoosterRemainTime,
                            remainReservesCount = reward.totalReward,
                            boosterBuyUrl = rankBoosterBuyUrl,
                            boosterBasePrice = rankBoosterBasePrice,
                            fastSlct = "pm"
                        )
                    }
                }
            }
    }

    private fun showRankingBoosterDialog(
        rankData: RankStatsData,
        isBoosterOn: Boolean,
        boosterRemainCnt: Int,
        boosterRemainTime: String,
        remainReservesCount: Int,
        boosterBuyUrl: String,
        boosterBasePrice: Int,
        fastSlct: String
    ) {
        // Each argument is packed into the Bundle under a fixed string key for
        // NewRankingBoosterDialog.
        val bundle = Bundle()
        bundle.putParcelable("rankData", rankData)
        bundle.putBoolean("isBoosterOn", isBoosterOn)
        bundle.putInt("remainBoosterCount", boosterRemainCnt)
        bundle.putString("remainBoosterTime", boosterRemainTime)
        bundle.putInt("remainReservesCount", remainReservesCount)
        bundle.putString("boosterBuyUrl", boosterBuyUrl)
        bundle.putInt("boosterBasePrice", boosterBasePrice)
        bundle.putString("fastSlct", fastSlct)
        // The dismiss callback clears mDialogFragment, so the activity does not keep a dismissed
        // dialog as its current one.
        mDialogFragment = showDialogFragment(NewRankingBoosterDialog.TAG, NewRankingBoosterDialog::class.java, bundle)
        (mDialogFragment as? NewRankingBoosterDialog)?.dismissCallback = {
            mDialogFragment = null
        }
    }

    private fun checkAndShowGiftDialog() {
        // The first open uses the full slide-down style and isFirstOpen=true; later opens use
        // CustomDialog. The callback clears the flag and passes "dialogHeight" (0 if absent) to
        // showGiftItemFirstForceDialog.
        showGiftDialog(
            partnerMemberName = mConversationEnterData?.partnerNickname,
            style =
            if (isGiftItemBottomDialogFirstOpen) {
                R.style.CustomFullSlideDownAnimationDialog
            } else {
                R.style.CustomDialog
            },
            isFirstOpen = isGiftItemBottomDialogFirstOpen,
            callback = { bundle ->
                isGiftItemBottomDialogFirstOpen = false

                val height = bundle.getInt("dialogHeight")
                showGiftItemFirstForceDialog(height)
            }
        )
    }

    private fun openProfile() {
        // When enableProfileDialog is false, only a male member does anything here: he toggles the
        // partner as favorite. Any other member gets no action.
        if (enableProfileDialog) {
            showProfileDialog()
        } else if (mConversationEnterData?.memberSex == UserSex.MALE) {
            // The new value is true only when favoritePartner is exactly false. Example: false
            // gives true (add), true gives false (remove), and null gives false.
            val isFavorite = (mInstantData as? VideoInstance)?.favoritePartner == false
            mConversationEnterData?.let {
                VideoTokApi.requestPartnerFavorite(this, it.memberMembershipNumber.toString(), it.stringMemberSex, it.partnerMembershipNumber.toString(), it.partnerSex, isFavorite) {
                    // The view model and the instance are updated only inside the request's
                    // callback, so the UI changes after the API call completes.
                    mViewModel.updatePartnerFavorite(isFavorite)
                    (mInstantData as? VideoInstance)?.favoritePartner = isFavorite
                }
            }
        }
    }

    override fun showProfileDialog() {
        // Requests the partner's profile first, then opens the dialog with both the profile and
        // the conversation data. An image-detail action is attached for the dialog to use.
        mConversationEnterData?.let { conversation ->
            VideoTokApi.requestProfileInfo(conversation.partnerMembershipNumber, true) { profileData ->
                val bundle = Bundle()
                bundle.putParcelable("profileData", profileData)
                bundle.putParcelable("conversationData", conversation)
                mDialogFragment = showDialogFragment(ProfileInVideoCallDialog.TAG, ProfileInVideoCallDialog::class.java, bundle)
                (mDialogFragment as? ProfileInVideoCallDialog)?.showImageDetail = ShowImageDialogAction(this)
            }
        }
    }

    private fun openCallEndDialog() {
        // Dialog id 6001. The left button only dismisses; the right button ends the call and then
        // dismisses.
        val message = getString(R.string.dialog_multi_purpose_end_call)
        mMultiPurposeDialog = showFuegoSimpleDialog(
            dialogId = 6001,
            message = message,
            isNormal = true,
            navigator = object : SimpleDialogNavigator {
                override fun onClickLeftButton(id: Int) {
                    mMultiPurposeDialog?.dismiss()
                }

                override fun onClickRightButton(id: Int) {
                    endUpCall()
                    mMultiPurposeDialog?.dismiss()
                }
            }
        )
    }

    private fun openGallery() {
        // The work-out flag is set before the picker is requested. The request is
        // {"data":{"type":"gallery","photoCount":1,"getCrop":{"width":1,"height":1}}}.
        setMFlagWorkOut(true)
        val bundle = JSONObject()
        val data = JSONObject()
        data.put("type", "gallery")
        data.put("photoCount", 1)
        val crop = JSONObject()
        crop.put("width", 1)
        crop.put("height", 1)
        data.put("getCrop", crop)
        bundle.put("data", data)
        getPictureImage(bundle)
    }

    private fun clickWarningMessage() {
        // Hides the warning in the view model and clears the instance's copy, so both hold the
        // same hidden, empty state.
        mViewModel.showWarningLayer(show = false, message = "")
        (mInstantData as? VideoInstance)?.apply {
            mWarningLayerVisibility = false
            mWarningMessage = ""
        }
    }

    /**
     * No action on control connect or disconnect in this variant.
     */
    override fun onConnected() {}

    override fun onDisConnected() {}

    override fun onDestroy() {
        // The multi-purpose dialog is dismissed and released after the base teardown, so the
        // activity no longer holds a reference to it.
        super.onDestroy()
        
        // 다이얼로그 메모리 해제
        mMultiPurposeDialog?.dismiss()
        mMultiPurposeDialog = null
    }

    /**
     * Scale-button events are ignored in this variant.
     */
    override fun controlSessionOnGetScaleButton(type: Int, label: String) {}
}
