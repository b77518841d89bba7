/*
 * Holds the display state of a video call screen as LiveData and StateFlow fields that the view
 * observes, while the screen pushes call, reward, ranking, mission and booster events in through
 * the setter methods. Most setters use postValue, so observers see the new value on a later
 * main-thread pass rather than at once. The UI mode and screen mode are kept as current/previous
 * pairs, so the chat keyboard can switch to ChattingState for a while and then return to the mode
 * it interrupted. init must supply the navigator before chat sending, reward-detail closing or
 * keyboard hiding can reach the screen. The listeners and text watcher at the end are meant to be
 * attached to the chat input and to swipeable views.
 */
package com.quariria.ui.call.video.opentok

import android.content.Context
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import com.quariria.BuildConfig
import com.quariria.R
import com.quariria.call.session.SessionHelper
import com.quariria.call.session.base.BaseControlSession
import com.quariria.data.model.ConversationEnterData
import com.quariria.data.model.MissionData
import com.quariria.data.model.RankStatsData
import com.quariria.data.model.RewardData
import com.quariria.ui.base.BaseViewModel
import com.quariria.util.AppConfig
import com.quariria.util.ConverterUtil
import com.quariria.util.DebugLog
import com.quariria.util.asLiveData
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import org.json.JSONObject

class VideoTokViewModel : BaseViewModel() {
    private val TAG = "VideoTokViewModel"

    /**
     * Stays null until init is called; every call goes through ?., so before then sends, popup
     * closing and keyboard hiding are silently dropped.
     */
    private var mNavigator: VideoTokNavigator? = null

    /**
     * While true, checkAbleToSwipe refuses every swipe and blockTouchListener consumes touches;
     * init resets it to false.
     */
    var isSwiping: Boolean = false
    /**
     * When true, closeCoachMark still reports the coach mark as open but leaves the UI state
     * unchanged.
     */
    var isTeaseCoachMarkOn: Boolean = false


    // ------------------- UI 관리 -------------------
    private var prevUiState: UiState = UiState.DetailState
    /**
     * prevUiState holds the last state set through updateUiState, and toggleKeyboard(false)
     * restores it; ChattingState is written only here and never into prevUiState.
     */
    private val _uiState: MutableStateFlow<UiState> = MutableStateFlow(UiState.DetailState)
    val uiState: StateFlow<UiState> = _uiState

    private var prevScreenState: ScreenState = ScreenState.FullScreenState
    /**
     * Changed only through updateScreenUiState, which also swaps the split button icon and the
     * small-video button visibility.
     */
    private val _screenState: MutableStateFlow<ScreenState> = MutableStateFlow(ScreenState.FullScreenState)
    val screenState: StateFlow<ScreenState> = _screenState

    private val _isMale = MutableLiveData<Boolean>()
    val isMale = _isMale.asLiveData()

    /**
     * Holds the formatted elapsed call time, which setTime writes as M:S or H:M:S.
     */
    private val _timer = MutableLiveData<String>("00:00") // 수신 통화 계산용
    val timer = _timer.asLiveData()

    private val _isAgora = MutableLiveData<Boolean>(false)
    val isAgora = _isAgora.asLiveData()

    /**
     * The user's own show/hide choice for the small preview, kept apart from blocking, so lifting
     * a block brings back whatever the user last chose.
     */
    private var prevSmallVideoViewShow = true
    private val _smallVideoVisibility = MutableLiveData<Boolean>(prevSmallVideoViewShow)
    val smallVideoVisibility = _smallVideoVisibility.asLiveData()

    private val _smallVideoClickable = MutableLiveData<Boolean>(true)
    val smallVideoClickable = _smallVideoClickable.asLiveData()

    /**
     * Up icon while the preview is shown, down icon while hidden, block icon while blocked.
     */
    private val _smallVideoBtnStateRes = MutableLiveData<Int>(R.drawable.mine_view_up)
    val smallVideoBtnStateRes = _smallVideoBtnStateRes.asLiveData()

    private val _smallVideoBtnVisibility = MutableLiveData<Boolean>(true)
    val smallVideoBtnVisibility = _smallVideoBtnVisibility.asLiveData()

    private val _splitVideoBtnStateRes = MutableLiveData<Int>(R.drawable.btn_div_mode)
    val splitVideoBtnStateRes = _splitVideoBtnStateRes.asLiveData()

    private val _profileNickname = MutableLiveData<String>()
    val profileNickname = _profileNickname.asLiveData()

    private val _profileSex = MutableLiveData<Boolean>(false)
    val profileSex = _profileSex.asLiveData()

    private val _profileInfo = MutableLiveData<String>()
    val profileInfo = _profileInfo.asLiveData()

    private val _showProfileFavorite = MutableLiveData<Boolean>(false)
    val showProfileFavorite = _showProfileFavorite.asLiveData()

    private val _partnerFavorite = MutableLiveData<Boolean>(false)
    val partnerFavorite = _partnerFavorite.asLiveData()

    private val _profileImage = MutableLiveData<String>()
    val profileImage = _profileImage.asLiveData()
    /**
     * Stays 0 until setProfile chooses the male or female placeholder avatar from the partner's
     * sex.
     */
    private val _profileImageDefaultRes = MutableLiveData<Int>(0)
    val profileImageDefaultRes = _profileImageDefaultRes.asLiveData()

    // 원스토어 앱 여부 체크
    val showReport = AppConfig.isOneStoreApp

    // ------------------- 채팅 -------------------
    private val _isShowUrgentTooltip = MutableLiveData<Boolean>(false)
    val isShowUrgentTooltip = _isShowUrgentTooltip.asLiveData()

    private val _urgentTooltipSpannableText = MutableLiveData<SpannableStringBuilder>()
    val urgentTooltipSpannableText = _urgentTooltipSpannableText.asLiveData()

    /**
     * Starts in the off icon because the chat input starts empty; ISFUEGO builds use the
     * message-style icon set.
     */
    private val _sendImageRes = MutableLiveData<Int>(if(BuildConfig.ISFUEGO) R.drawable.btn_send_msg_off else R.drawable.btn_send_off)
    val sendImageRes = _sendImageRes.asLiveData()

    // ------------------- 보상 -------------------
    private val _rewardTimer = MutableLiveData<Int>(20) // 초
    /**
     * Seconds left before the reward is credited, counting 20 down to 0 while setTime receives
     * counts of 20 or less.
     */
    val rewardTimer = _rewardTimer.asLiveData()

    /**
     * Placeholder for the first 20 seconds; setTime replaces it with the formatted resource
     * string.
     */
    private val _rewardTimerMessage = MutableLiveData<String>("20초 후 적립")
    val rewardTimerMessage = _rewardTimerMessage.asLiveData()

    private val _showReward = MutableLiveData<Boolean>(false)
    val showReward = _showReward.asLiveData()

    private val _isShowRewardDetail = MutableLiveData<Boolean>(false)
    val isShowRewardDetail = _isShowRewardDetail.asLiveData()

    private val _rewardValue = MutableLiveData<String>()
    val rewardValue = _rewardValue.asLiveData()

    private val _timeRewardValue = MutableLiveData<Int>(0)
    val timeRewardValue = _timeRewardValue.asLiveData()

    private val _jewelRewardValue = MutableLiveData<Int>(0)
    val jewelRewardValue = _jewelRewardValue.asLiveData()

    private val _missionRewardValue = MutableLiveData<Int>(0)
    val missionRewardValue = _missionRewardValue.asLiveData()

    private val _bonusRewardValue = MutableLiveData<Int>(0)
    val bonusRewardValue = _bonusRewardValue.asLiveData()

    private val _boosterBuyValue = MutableLiveData<Int>(0)
    val boosterBuyValue = _boosterBuyValue.asLiveData()

    // ------------------- 랭킹 -------------------
    private val _isShowRankBadge = MutableLiveData<Boolean>(false)
    val isShowRankBadge = _isShowRankBadge.asLiveData()

    private val _rankScoreValue = MutableLiveData<Int>(0)
    val rankScoreValue = _rankScoreValue.asLiveData()

    private val _timeRankScoreValue = MutableLiveData<Int>(0)
    val timeRankScoreValue = _timeRankScoreValue.asLiveData()

    private val _jewelRankScoreValue = MutableLiveData<Int>(0)
    val jewelRankScoreValue = _jewelRankScoreValue.asLiveData()

    private val _likeRankScoreValue = MutableLiveData<Int>(0)
    val likeRankScoreValue = _likeRankScoreValue.asLiveData()

    // ------------------- 미션 -------------------
    private val _isBoosterActive = MutableLiveData<Boolean>(false)
    val isBoosterActive = _isBoosterActive.asLiveData()

    private val _showMissionState = MutableLiveData<Boolean>(false)
    private val _showMissionDoubleEvent = MutableLiveData<Boolean>(false)
    val showMissionDoubleEvent: LiveData<Boolean>
        get() = Transformations.map(_showMissionState.combine(_showMissionDoubleEvent)) { it.first!! && it.second!! }

    private val _showNightMission = MutableLiveData<Boolean>(false)
    val showNightMission = _showNightMission.asLiveData()


    /**
     * Whole minutes left as text, or 완료 once none remain; set by setNightMissionRemainTime.
     */
    private val _nightMissionRemainTime = MutableLiveData<String>("0분") // 분 계산 (초 단위는 제거)
    val nightMissionRemainTime = _nightMissionRemainTime.asLiveData()

    private val _showFirstBuyEvent = MutableLiveData<Boolean>(false)
    val showFirstBuyEvent = _showFirstBuyEvent.asLiveData()

    // ------------------- 이벤트 스트림 -------------------
    private val _muteMic = MutableLiveData<Boolean>(false)
    val muteMic = _muteMic.asLiveData()

    private val _muteSound = MutableLiveData<Boolean>(false)
    val muteSound = _muteSound.asLiveData()

    private val _showWaterMark = MutableLiveData<Boolean>(false)
    val showWaterMark = _showWaterMark.asLiveData()

    private val _showWarningLayer = MutableLiveData<Boolean>(false)
    val showWarningLayer = _showWarningLayer.asLiveData()

    private val _onWaterMarkUserId = MutableLiveData<String>("")
    /**
     * Posted together with the watermark flag, so the id is replaced even when the watermark is
     * hidden.
     */
    val onWaterMarkUserId = _onWaterMarkUserId.asLiveData()

    private val _warningMessage = MutableLiveData<String>("")
    val warningMessage = _warningMessage.asLiveData()

    // ------------------- 더블 -------------------
    private val _useDoubleVisibility = MutableLiveData<Boolean>(false)
    val useDoubleVisibility = _useDoubleVisibility.asLiveData()

    private val _useDoubleRemainTimeText = MutableLiveData<String>("")
    val useDoubleRemainTimeText = _useDoubleRemainTimeText.asLiveData()

    private val _useDoubleRemainTimeVisibility = MutableLiveData<Boolean>(false)
    val useDoubleRemainTimeVisibility = _useDoubleRemainTimeVisibility.asLiveData()

    private val _enableCoachMark = MutableLiveData<Boolean>(false)
    val enableCoachMark = _enableCoachMark.asLiveData()

    fun init(navigator: VideoTokNavigator) {
        // Call before any event that needs the screen; it also clears a swiping flag left set from
        // an earlier use.
        mNavigator = navigator
        isSwiping = false
    }

    fun setProfile(context: Context, conversationEnterData: ConversationEnterData) {
        _profileNickname.postValue(conversationEnterData.partnerNickname.toString())
        // A positive distance_2 is formatted into the distance resource string; otherwise the
        // partner location is used, and a null location becomes an empty string.
        val location = if(conversationEnterData.distance_2 > 0) context.resources.getString(R.string.notification_receive_video_tok_distance).format(conversationEnterData.distance_2) else conversationEnterData.partnerLocation ?: ""
        // For example partnerAge 25 with distance_2 of 0 and a null location gives "25세 " with a
        // trailing space.
        val extraInfo = "${conversationEnterData.partnerAge}세 $location"
        _profileSex.postValue(conversationEnterData.isPartnerMan)
        _profileInfo.postValue(extraInfo)
        _profileImage.postValue(conversationEnterData.partnerProfileImageUrl ?: "")
        _profileImageDefaultRes.postValue(if(conversationEnterData.isPartnerMan) R.drawable.activity_video_partner_avatar_male else R.drawable.activity_video_partner_avatar_female)
    }

    // 코치마크 닫기
    fun closeCoachMark(): Boolean {
        // The returned flag tells the caller whether a coach mark was showing, so a back press can
        // be treated as consumed even when isTeaseCoachMarkOn keeps it open.
        val isCoach = _uiState.value is UiState.CoachMarkState
        if(isCoach && !isTeaseCoachMarkOn){
            updateUiState(UiState.DetailState)
        }
        return isCoach
    }

    // ------------------- UI 관리 -------------------
    fun checkAbleToSwipe(uiState: UiState): Boolean {
        // Only a swap between DetailState and SimpleState is allowed: from Detail the target must
        // be Simple and the reverse; chat, coach mark or any other current state refuses, as does
        // an active swipe.
        if(isSwiping){
            return false
        }

        return when(_uiState.value) {
            is UiState.DetailState -> uiState is UiState.SimpleState
            is UiState.SimpleState -> uiState is UiState.DetailState
            else -> false
        }
    }

    fun updateUiState(uiState: UiState) {
        // Recording the state as previous means a later keyboard close returns here instead of to
        // an older mode.
        prevUiState = uiState
        _uiState.value = uiState
    }

    fun toggleKeyboard(isOn: Boolean) {
        // Opening shows ChattingState without touching prevUiState; closing restores it, so
        // Simple, then keyboard on, then off ends in Simple again.
        _uiState.value = if (isOn) UiState.ChattingState else prevUiState
    }

    fun updateScreenUiState(screenState: ScreenState) {
        // Split mode gets the full-mode icon, so the button shows the mode it switches to, and the
        // small-video button is hidden there; other ScreenState kinds only update the flow.
        prevScreenState = screenState
        _screenState.value = screenState
        if (screenState is ScreenState.SplitScreenState) {
            _splitVideoBtnStateRes.postValue(R.drawable.btn_full_mode)
            _smallVideoBtnVisibility.postValue(false)
        }else if (screenState is ScreenState.FullScreenState) {
            _splitVideoBtnStateRes.postValue(R.drawable.btn_div_mode)
            _smallVideoBtnVisibility.postValue(true)
        }
    }

    fun toggleSmallVideoStateShow(): Boolean {
        // Flips the stored preference rather than the current visibility, then applies it and
        // returns the new value for the caller.
        val isShow = !prevSmallVideoViewShow
        setSmallVideoStateShow(isShow)

        return isShow
    }

    private fun setSmallVideoStateShow(isShow: Boolean) {
        // Preference, button icon and visibility are updated together, so they always agree after
        // this call.
        prevSmallVideoViewShow = isShow
        updateSmallVideoBtnState(if (isShow) R.drawable.mine_view_up else R.drawable.video_call_mine_view_down)
        setVisibilitySmallVideo(isShow)
    }

    /**
     * 미리보기 차단
     * @param isBlock 차단 여부
     * @param isFromFuego 영상 차단시 파라미터에 따라 버튼을 직접 지정
     */
    fun setSmallVideoStateBlock(isBlock: Boolean, isFromFuego: Boolean = false) {
        if(isBlock){
            // Blocking hides the preview and disables its button without touching
            // prevSmallVideoViewShow, which unblocking then reads back.
            setVisibilitySmallVideo(false)
            updateSmallVideoBtnState(if(isFromFuego) R.drawable.video_call_mine_view_down else R.drawable.mine_view_block)
            setClickableSmallVideoBtn(false)
        }else{
            // Reapplies the remembered choice, so a preview hidden before the block stays hidden
            // afterwards.
            setSmallVideoStateShow(prevSmallVideoViewShow)
            setClickableSmallVideoBtn(true)
        }
    }

    fun showWaterMark(show: Boolean, userId: String) {
        _showWaterMark.postValue(show)
        _onWaterMarkUserId.postValue(userId)
    }

    fun showWarningLayer(show: Boolean, message: String) {
        _showWarningLayer.postValue(show)
        _warningMessage.postValue(message)
    }

    private fun updateSmallVideoBtnState(stateRes: Int) {
        _smallVideoBtnStateRes.postValue(stateRes)
    }

    private fun setClickableSmallVideoBtn(isClickable: Boolean) {
        _smallVideoClickable.postValue(isClickable)
    }
    private fun setVisibilitySmallVideo(isVisible: Boolean) {
        _smallVideoVisibility.postValue(isVisible)
    }

    fun setUserSex(isMale: Boolean) {
        _isMale.postValue(isMale)
    }

    // ------------------- 수신 통화 관리 -------------------
    fun setTime(context: Context, count: Int) {
        // The value is the hour within a day: 3725 gives 1 and picks H:M:S, 125 gives 0 and picks
        // M:S, and 86400 wraps to 0.
        val day = (count % (24 * 3600)) / 3600
        val result = if (day > 0){ ConverterUtil.countToHMSTime(count) }else{ ConverterUtil.countToMSTime(count) }
        // If the converter returns null the method returns here, and the reward countdown is not
        // updated for that tick.
        _timer.postValue(result ?: return)

        // Runs only for the first 20 seconds: count 5 posts 15, count 20 posts 0, and later counts
        // leave 0 in place.
        if(count <= 20) {
            // 보상 타이머
            val timer = 20 - count
            _rewardTimer.postValue(timer)
            _rewardTimerMessage.postValue(context.resources.getString(R.string.activity_video_reward_timer).format(timer))
        }
    }

    fun setIsAgora(state: Boolean) {
        _isAgora.postValue(state)
    }

    // ------------------- 보상 -------------------
    fun setRewardVisibility(visibility: Boolean) {
        _isShowRewardDetail.postValue(visibility)
    }

    fun setVisibilityReward(isVisible: Boolean) {
        _showReward.postValue(isVisible)
    }

    fun setRewardValue(reward: RewardData) {
        // Only the room reward is formatted as a money string; the other parts stay raw ints, and
        // mission and booster values come from their own setters.
        _rewardValue.postValue(ConverterUtil.numberToMoney(reward.roomReward))
        _timeRewardValue.postValue(reward.timeReward)
        _jewelRewardValue.postValue(reward.crystalReward)
        _bonusRewardValue.postValue(reward.bonusReward)
    }

    fun setMissionRewardValue(missionReward: Int) {
        _missionRewardValue.postValue(missionReward)
    }

    fun setBoosterBuyValue(boosterBuy: Int) {
        _boosterBuyValue.postValue(boosterBuy)
    }

    fun sendMessage(editText: EditText?) {
        // Trimmed text decides whether anything is sent; whitespace-only input counts as empty.
        val chatText = editText?.text?.trim()
        if(editText != null && chatText != null && chatText.isNotEmpty()) {
            mNavigator?.sendChatMessage(editText.text?.trim().toString())
            DebugLog.i(TAG, "sendMessage ${editText.text?.trim()}")
        }else{
            DebugLog.i(TAG, "sendMessage 내용 없음")
        }

        // Clearing runs on both branches, so whitespace-only input is removed even though nothing
        // was sent.
        editText?.text?.clear()
    }

    fun setRankBadgeVisibility(isVisible: Boolean) {
        _isShowRankBadge.postValue(isVisible)
    }

    fun setRankDetail(rankStatsData: RankStatsData) {
        // With a null rankIcon the badge and effect icons keep their previous values, while all
        // four scores are still updated.
        rankStatsData.rankIcon?.let {
            _rankBtnResource.postValue(setRankBtnResource(it))
            _rankBtnEffectResource.postValue(setRankBtnEffectResource(it))
        }
        _likeRankScoreValue.postValue(rankStatsData.likeScore)
        _timeRankScoreValue.postValue(rankStatsData.timeScore)
        _jewelRankScoreValue.postValue(rankStatsData.crystalScore)
        _rankScoreValue.postValue(rankStatsData.totalScore)
    }

    fun setEnableSend(enable: Boolean) {
        // The on icon is shown only while setEnableSend receives true, which customTextWatcher
        // passes for non-blank input.
        _sendImageRes.postValue(if(enable) {
            if(BuildConfig.ISFUEGO) R.drawable.btn_send_msg_on else R.drawable.btn_send_on
        }else{
            if(BuildConfig.ISFUEGO) R.drawable.btn_send_msg_off else R.drawable.btn_send_off
        })
    }

    fun setNightMissionRemainTime(missionData: MissionData) {
        // Each side is divided down to whole minutes first: a maximum of 3600 and current 1790
        // give 60 - 29 = 31, shown as 31분; current at or past the maximum shows 완료.
        val minute = (missionData.timeMaxSecond / 60) - (missionData.timeCurrentSecond / 60)
        val str = if (minute <= 0) "완료" else "${minute}분"

        _nightMissionRemainTime.postValue(str)
    }

    fun setNightMissionButton(isShow: Boolean) {
        _showNightMission.postValue(isShow)
    }
    fun setFirstBuyEvent(isShow: Boolean) {
        _showFirstBuyEvent.postValue(isShow)
    }
    fun showMissionState(isShow: Boolean) {
        _showMissionState.postValue(isShow)
    }

    fun showMissionDoubleEvent(isShow: Boolean) {
        _showMissionDoubleEvent.postValue(isShow)
    }


    fun setMuteMic(isOn: Boolean) {
        _muteMic.postValue(isOn)
    }

    fun setMuteSound(isOn: Boolean) {
        _muteSound.postValue(isOn)
    }

    fun closeCustomPopView(isKeyboardOn: Boolean, exceptButtonId: Int? = null): Boolean {
        // The result says whether the reward detail was open and has been asked to close, letting
        // the caller treat the touch as consumed.
        val isCLose = _isShowRewardDetail.value == true
        if(isCLose) {
            mNavigator?.showRewardDetail(false)
        }

        val isExcept = keyboardExcept(exceptButtonId)
        // The keyboard is hidden unless the touched view is one of the chat controls that must
        // keep it open.
        if (isKeyboardOn && !isExcept) {
            mNavigator?.hideKeyboard()
        }

        return isCLose
    }

    /**
     * 키보드 유지 예외
     */
    private fun keyboardExcept(exceptButtonId: Int? = null): Boolean {
        // Chat scroll, gallery, send and new-message views keep the keyboard up; a null id matches
        // nothing, so the keyboard is hidden.
        val exceptArray = listOf(R.id.btn_chat_scroll, R.id.btn_gallery, R.id.btn_send, R.id.goNewMessage, R.id.btnGallery, R.id.btnSendMessage)
        return exceptButtonId != null && exceptArray.contains(exceptButtonId)
    }

    fun updatePartnerFavoriteShow(isShow: Boolean) {
        _showProfileFavorite.postValue(isShow)
    }

    fun updatePartnerFavorite(isFavorite: Boolean) {
        _partnerFavorite.postValue(isFavorite)
    }

    fun setEnableCoachMark(show: Boolean) {
        _enableCoachMark.postValue(show)
    }

    val onKeyListener: View.OnKeyListener = View.OnKeyListener { v, keyCode, event ->
        if (keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_UP) {
            // A view that is not an EditText becomes null here, so sendMessage only logs that
            // there was no content.
            sendMessage(v as? EditText)
            true
        } else false
    }

    /**
     * Consumes touches while a swipe is running, which keeps other views from reacting during the
     * transition.
     */
    val blockTouchListener = View.OnTouchListener { view, event -> isSwiping }

    /**
     * Consumes every touch, so a view with this listener never scrolls.
     */
    val disableScroll = View.OnTouchListener { v, event -> true }

    val customTextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }

        override fun afterTextChanged(s: Editable?) {
            // 채팅 보내기 버튼 활성화/비활성화
            // EditText 변경감지
            val isActive = s?.trim()?.isNotEmpty() == true
            setEnableSend(isActive)
        }
    }

    /**
     * Both rank icons have no value until setRankDetail receives a non-null rankIcon.
     */
    private val _rankBtnResource = MutableLiveData<Int>()
    val rankBtnResource = _rankBtnResource.asLiveData()

    private val _rankBtnEffectResource = MutableLiveData<Int>()
    val rankBtnEffectResource = _rankBtnEffectResource.asLiveData()

    // 부스터 아이콘
    private val _isShowBoosterIcon = MutableLiveData<Boolean>(false)
    val isShowBoosterIcon = _isShowBoosterIcon.asLiveData()

    private val _isUsingBooster = MutableLiveData<Boolean>(false)
    val isUsingBooster = _isUsingBooster.asLiveData()

    // 부스터 아이콘 - 남은 부스터 카운트
    private val _isShowBoosterCntBadge = MutableLiveData<Boolean>(false)
    val isShowBoosterCntBadge = _isShowBoosterCntBadge.asLiveData()

    private val _remainBoosterCnt = MutableLiveData<String>("")
    val remainBoosterCnt = _remainBoosterCnt.asLiveData()

    // 부스터 아이콘 - 남은 완성 시간
    private val _isShowBoosterTimer = MutableLiveData<Boolean>(false)
    val isShowBoosterTimer = _isShowBoosterTimer.asLiveData()

    private val _remainBoosterTime = MutableLiveData<String>("")
    val remainBoosterTime = _remainBoosterTime.asLiveData()

    private fun setRankBtnEffectResource(rankIcon: Int): Int {
        // Ranks 1 to 4 map to their own effect drawables; any other value falls back to the rank 1
        // effect.
        var resId = R.drawable.ranking_booster_effect_1

        when(rankIcon){
            1 -> resId = R.drawable.ranking_booster_effect_1
            2 -> resId = R.drawable.ranking_booster_effect_2
            3 -> resId = R.drawable.ranking_booster_effect_3
            4 -> resId = R.drawable.ranking_booster_effect_4
        }

        return resId
    }

    private fun setRankBtnResource(rankIcon: Int): Int {
        // Ranks 1 to 4 map to their own badges; any other value falls back to the rank 1 badge.
        var resId = R.drawable.ranking_1

        when(rankIcon){
            1 -> resId = R.drawable.ranking_1
            2 -> resId = R.drawable.ranking_2
            3 -> resId = R.drawable.ranking_3
            4 -> resId = R.drawable.ranking_4
        }

        return resId
    }

    fun setBoosterIconState(isUsingBooster: Boolean, isShowBoosterBadge: Boolean, remainBoosterCnt: Int) {
        _isShowBoosterIcon.postValue(isShowBoosterBadge)
        _isUsingBooster.postValue(isUsingBooster)
        // Counts 0 to 99 are shown as digits; 120 and also negative counts such as -1 show "99+".
        if(remainBoosterCnt in 0..99) {
            _remainBoosterCnt.postValue(remainBoosterCnt.toString())
        }else{
            _remainBoosterCnt.postValue("99+")
        }
    }

    fun setBoosterTimerState(remainTime: String) {
        // Only the exact text 00:00 hides the timer; any other string, such as 0:00, keeps it
        // shown.
        val isShow = remainTime != "00:00"
        _isShowBoosterTimer.postValue(isShow)
        _remainBoosterTime.postValue("$remainTime")
    }

    // ------------------- 좋아요 -------------------
    private val _likeProgressPercent = MutableLiveData<Int>(0)
    val likeProgressPercent = _likeProgressPercent.asLiveData()

    private val _likeBadgeCount = MutableLiveData<String>("0")
    val likeBadgeCount = _likeBadgeCount.asLiveData()

    private val _likeBadgeCountVisibility = MutableLiveData<Boolean>(false)
    val likeBadgeCountVisibility = _likeBadgeCountVisibility.asLiveData()

    fun setLikeUiState(likeCount: Int, likeLeft: Int) {
        // likeCount is posted unchanged as the progress percent, so the caller must pass a value
        // already on that scale.
        _likeProgressPercent.postValue(likeCount)
        _likeBadgeCount.postValue(likeLeft.toString())
    }

    fun setUrgentTooltipVisibility(context: Context, isVisible: Boolean) {
        // The styled text is built on every call but posted only when visible, so hiding keeps the
        // previous text in the LiveData.
        val spannableText = ConverterUtil.setSpannableText(
            context,
            context.resources.getString(R.string.urgent_tooltip_text2),
            R.color.color_gray_dark_6,
            context.resources.getString(R.string.urgent_tooltip_bold_text)
        )
        _isShowUrgentTooltip.postValue(isVisible)
        if(isVisible) _urgentTooltipSpannableText.postValue(spannableText)
    }

    fun setUseDoubleState(type: Int, label: String){
        // Any call shows the double indicator; type only decides whether the remaining-time label
        // is shown.
        _useDoubleVisibility.postValue(true)
        if (type == DoubleChargeState.MALE_BASIC.type ||
            type == DoubleChargeState.MALE_BASIC.type ||
            type == DoubleChargeState.FEMALE_BASIC.type ||
            type == DoubleChargeState.FEMALE_IN_ACCUMULATE.type
        ) {
            // Basic and accumulate types hide the label and clear its text; the final else hides
            // it but keeps the last text.
            _useDoubleRemainTimeVisibility.postValue(false)
            _useDoubleRemainTimeText.postValue("")
        } else if (type == DoubleChargeState.MALE_TO_BE_USED.type ||
            type == DoubleChargeState.FEMALE_TO_BE_ACCUMULATED.type
        ) {
            _useDoubleRemainTimeVisibility.postValue(true)
            // The to-be-used and to-be-accumulated types show the caller's label as the remaining
            // time.
            _useDoubleRemainTimeText.postValue(label)
        } else {
            _useDoubleRemainTimeVisibility.postValue(false)
        }
    }

    fun sendScaleChargeState(scaleType: Int) {
        // MALE_BASIC asks the session to start the charge scale, MALE_IN_USE or MALE_TO_BE_USED
        // asks it to stop, and any other type sends nothing; both requests carry an empty JSON
        // payload.
        if (scaleType == DoubleChargeState.MALE_BASIC.type) {
            SessionHelper.sendIfConnected(
                BaseControlSession.SendMessage.SEND_SCALE_USE_REQUEST,
                JSONObject()
            )
        } else if (scaleType == DoubleChargeState.MALE_IN_USE.type ||
            scaleType == DoubleChargeState.MALE_TO_BE_USED.type
        ) {
            SessionHelper.sendIfConnected(
                BaseControlSession.SendMessage.SEND_SCALE_STOP_REQUEST,
                JSONObject()
            )
        }
    }
}
