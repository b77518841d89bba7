/*
 * Holds the display state for an audio call screen as LiveData fields that views observe. It turns
 * call, reward, crystal, mission, rank, booster and heart-gauge data into the strings, flags and
 * drawable ids the screen shows. Callers must first pass a Context through setApplicationContext
 * and then call init with the conversation data and audio instance, because most formatting
 * members read both lateinit properties. Most setters use postValue, so they may run off the main
 * thread, and only the last value posted before dispatch reaches observers; the few that assign
 * value directly must run on the main thread. Mic and speaker changes are also forwarded to the
 * audio data held by the ConversationHelper singleton.
 */
package com.quariria.ui.call.audio.opentoak

import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan

import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.quariria.R
import com.quariria.call.ConversationHelper
import com.quariria.call.data.AudioInstance
import com.quariria.data.model.ConversationEnterData
import com.quariria.data.model.MissionData
import com.quariria.data.model.RankStatsData
import com.quariria.data.model.RewardData
import com.quariria.ui.base.BaseViewModel
import com.quariria.util.ConverterUtil
import com.quariria.util.asLiveData

class AudioTokViewModel : BaseViewModel() {
    private val TAG: String = "AudioTokViewModel"

    /**
     * Stays false until init copies the caller flag from the audio instance.
     */
    var isCaller =false
    /**
     * Must be set before distanceValue, updateTitle(true), updateReward or any crystal update
     * runs; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var applicationContext : Context

    fun setApplicationContext(context: Context) {
        applicationContext = context
    }

    /**
     * Stores the enter data before seeding the rest, so partnerSummaryInfo, distanceValue and
     * updateTitle can read it afterwards.
     */
    fun init(conversationEnterData : ConversationEnterData, audioInstance : AudioInstance) {
        mConversationEnterData = conversationEnterData
        initAudioTokData(audioInstance)
    }

    private fun initAudioTokData(audioInstance : AudioInstance) {
        // Assigns value directly instead of posting, so init must be called on the main thread;
        // the mic and speaker flags start from the audio instance's current state, not from
        // defaults.
        _isOnMic.value = audioInstance.mIsOnMic
        _isOnSpeaker.value = audioInstance.mIsSpeakerMode

        isCaller = audioInstance.getIsCaller()

        // The start argument `length` is evaluated before append runs, so the white span covers
        // exactly the appended text, here 0 to its length; the title starts in the same
        // not-connected form that updateTitle(false) posts.
        _callStateTitle.value = SpannableStringBuilder().apply {
            setSpan(ForegroundColorSpan(Color.WHITE), length, append("상대회원 통화 잠시 정지중!").length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        }
    }


    ///////////////////////////////////////
    // Stats
    ///////////////////////////////////////
    private val _isOnPauseStats = MutableLiveData<Boolean>(false)
    val isOnPauseStats: LiveData<Boolean> = _isOnPauseStats.asLiveData()

    /**
     * Posted, so it can be called from any thread.
     */
    fun setPauseStats(isOnPause: Boolean) {
        _isOnPauseStats.postValue(isOnPause)
    }

    /**
     * Each call registers another observer on the instance's reward stream, bound to the owner's
     * lifecycle, so rewards are formatted only while the owner is active and delivery stops when
     * it is destroyed.
     */
    fun observeReward(audioInstance : AudioInstance, lifecycleOwner: LifecycleOwner) {
        audioInstance.apply {
            rewardLiveData.observe(lifecycleOwner) { reward ->
                updateReward(reward)
            }
        }
    }


    ///////////////////////////////////////
    // Common
    ///////////////////////////////////////
    private val _isAgora = MutableLiveData(false)
    val isAgora: LiveData<Boolean> = _isAgora.asLiveData()

    private val _isOnMic = MutableLiveData<Boolean>()
    val isOnMic: LiveData<Boolean> = _isOnMic.asLiveData()

    private val _isOnSpeaker = MutableLiveData<Boolean>()
    val isOnSpeaker: LiveData<Boolean> = _isOnSpeaker.asLiveData()

    private val _isConnected = MutableLiveData(false)
    val isConnected : LiveData<Boolean> = _isConnected.asLiveData()

    // 대화방 정보
    private val _elapsedTimerText = MutableLiveData("통화시간 : 00분 00초")
    val elapsedTimerText: LiveData<String> = _elapsedTimerText.asLiveData()

    private val _rewardText = MutableLiveData<String>()
    val rewardText: LiveData<String> = _rewardText.asLiveData()

    private val _exhaustCrystalCountText = MutableLiveData<String>()
    val exhaustCrystalCountText: LiveData<String> = _exhaustCrystalCountText.asLiveData()

    private val _haveCrystalCountText = MutableLiveData<String>()
    val haveCrystalCountText: LiveData<String> = _haveCrystalCountText.asLiveData()

    private val _callStateTitle = MutableLiveData<SpannableStringBuilder>()
    val callStateTitle: LiveData<SpannableStringBuilder> = _callStateTitle.asLiveData()

    val partnerSummaryInfo: String
        get() {
            // Builds the gender and age label from the enter data, e.g. a male partner aged 25
            // gives "(남/25세)".
            val partnerInfo = "("+ (if (mConversationEnterData.isPartnerMan) "남" else "여")+"/" + mConversationEnterData.partnerAge + "세)"
            return partnerInfo
        }

    val distanceValue: String
        get() {
            // A positive distance is formatted with the string resource; zero or a negative value
            // falls back to partnerLocation, or to an empty string when that is null.
            if (mConversationEnterData.distance_2 > 0) {
                val distanceFormat = applicationContext.resources.getString(R.string.activity_video_distance)
                return String.format(distanceFormat, mConversationEnterData.distance_2)
            }
            return mConversationEnterData.partnerLocation ?: ""

        }

    /**
     * Set only by init; every getter and title update that reads it throws if init has not run.
     */
    lateinit var mConversationEnterData: ConversationEnterData

    fun setIsAgora(state : Boolean) = _isAgora.postValue(state)

    fun setOnTime(time : String) = _elapsedTimerText.postValue(time)
    
    fun setMicOn(isOn: Boolean) {
        _isOnMic.postValue(isOn)
        // Posts the flag for the screen and also passes it to the singleton's audio data, so the
        // shown state and the audio state stay in step.
        ConversationHelper.getInstance().getAudioData().setMicOn(isOn)
    }

    fun setSpeakerModeOn(isOn: Boolean) {
        _isOnSpeaker.postValue(isOn)
        ConversationHelper.getInstance().getAudioData().setSpeakerModeOn(isOn)
    }

    fun onConnected(isConnected : Boolean) = _isConnected.postValue(isConnected)

    /**
     * Connected builds two spans in one builder: with nickname "Kim" the colored span covers 0 to
     * 3, then the white suffix covers 3 to 10; a null nickname gives an empty colored span.
     * Disconnected posts the fixed white title set in initAudioTokData.
     */
    fun updateTitle(isConnected : Boolean) {
        if (isConnected) {
            _callStateTitle.postValue(
                SpannableStringBuilder().apply {
                    // The nickname color is picked from the partner's gender flag, read through
                    // applicationContext.
                    val partnerGenderColorId = if (mConversationEnterData.isPartnerMan) R.color.dialog_audio_receive_male_info else R.color.dialog_audio_receive_female_info
                    setSpan(ForegroundColorSpan(ContextCompat.getColor(applicationContext, partnerGenderColorId)), length, append(mConversationEnterData.partnerNickname ?: "").length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                    setSpan(ForegroundColorSpan(Color.WHITE), length, append("님과 통화중!").length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                }
            )
        } else {
            _callStateTitle.postValue(
                SpannableStringBuilder().apply {
                    setSpan(ForegroundColorSpan(Color.WHITE), length, append("상대회원 통화 잠시 정지중!").length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                }
            )
        }
    }

    private fun updateReward(rewardData: RewardData) {
        // A negative roomReward means the timeReward is shown instead, e.g. roomReward -1 and
        // timeReward 500 give 500; zero or positive roomReward is used as is.
        val point = if (rewardData.roomReward < 0) rewardData.timeReward else rewardData.roomReward

        val formatValue = applicationContext.resources.getString(R.string.activity_audio_reward_text)
        val formattedString = String.format(formatValue, ConverterUtil.numberToMoney(point))
        _rewardText.postValue(formattedString)
    }

    fun updateCrystal(haveCrystal : Int) {
        _haveCrystalCountText.postValue(
            String.format(
                applicationContext.resources.getString(R.string.dialog_audio_request_crystal_amount),
                haveCrystal.toString()
            )
        )
    }

    /**
     * Posts both the needed and the owned crystal texts; the owned text uses the same resource as
     * updateCrystal, so either call leaves it in the same format.
     */
    fun updateCrystalInfo(haveCrystal: Int, exhaustCrystal : Int) {
        _exhaustCrystalCountText.postValue(
            String.format(
                applicationContext.resources.getString(R.string.dialog_audio_request_crystal_need_desc),
                exhaustCrystal.toString()
            )
        )

        _haveCrystalCountText.postValue(
            String.format(
                applicationContext.resources.getString(R.string.dialog_audio_request_crystal_amount),
                haveCrystal.toString()
            )
        )
    }


    ///////////////////////////////////////
    // 오른쪽 미션 (밤보너스 등) 및 공통
    ///////////////////////////////////////
    private val _specialToastText = MutableLiveData("")
    val specialToastText: LiveData<String> = _specialToastText.asLiveData()

    private val _isSpecialToastVisibility = MutableLiveData(false)
    val isSpecialToastVisibility: LiveData<Boolean> = _isSpecialToastVisibility.asLiveData()

    private var _enableDoubleMission = MutableLiveData(false)
    private var _enableNightMission = MutableLiveData(false)
    private var _nightMissionRemainTime = MutableLiveData("")

    val enableDoubleMission: LiveData<Boolean> = _enableDoubleMission.asLiveData()
    val enableNightMission: LiveData<Boolean> = _enableNightMission.asLiveData()
    val nightMissionRemainTime: LiveData<String> = _nightMissionRemainTime.asLiveData()

    // 남은 시간(분) 텍스트 업데이트 함수
    fun updateNightMissionRemainTime(missionData: MissionData) {
        // Each second count is cut to whole minutes before subtracting, e.g. max 3600 and current
        // 1250 give 60 - 20 = 40 and "40분"; a current time at or past the max gives "완료".
        val remainMinutes = (missionData.timeMaxSecond / 60) - (missionData.timeCurrentSecond / 60)

        val remainMinutesText = if (remainMinutes <= 0) {
            "완료"
        } else {
            "${remainMinutes}분"
        }
        // Assigned directly, so this must run on the main thread, unlike the posted setters.
        _nightMissionRemainTime.value = remainMinutesText
    }

    fun setSpecialToastText(message : String) = _specialToastText.postValue(message)

    fun setVisibilitySpecialToast(isShow : Boolean) = _isSpecialToastVisibility.postValue(isShow)

    fun showDoubleMission(isShow: Boolean) {
        _enableDoubleMission.postValue(isShow)
    }

    fun showNightMission(isShow: Boolean) {
        // Also assigned directly, so calls must come from the main thread.
        _enableNightMission.value = isShow
    }

    ///////////////////////////////////////
    // 상단 랭크 뱃지 관련
    ///////////////////////////////////////

    private val _isShowRankBadge = MutableLiveData(false)
    /**
     * The only rank flag that starts true, so the icon shows by default once the badge itself is
     * made visible.
     */
    private val _showRankBadgeIcon = MutableLiveData(true)
    private val _timeRankScoreValue = MutableLiveData<Int>(0)
    private val _rankScoreValue = MutableLiveData<Int>(0)
    private val _jewelRankScoreValue = MutableLiveData<Int>(0)
    private val _likeRankScoreValue = MutableLiveData<Int>(0)
    private val _boosterBuyValue = MutableLiveData<Int>(0)

    val isShowRankBadge : LiveData<Boolean> = _isShowRankBadge.asLiveData()
    val showRankBadgeIcon : LiveData<Boolean> = _showRankBadgeIcon.asLiveData()
    val rankScoreValue : LiveData<Int> = _rankScoreValue.asLiveData()
    val timeRankScoreValue : LiveData<Int> = _timeRankScoreValue.asLiveData()
    val jewelRankScoreValue : LiveData<Int> = _jewelRankScoreValue.asLiveData()
    val likeRankScoreValue : LiveData<Int> = _likeRankScoreValue.asLiveData()
    val timeRankTitle = "통화시간"
    val boosterBuyValue : LiveData<Int> = _boosterBuyValue.asLiveData()

    fun setRankBadgeVisibility(show: Boolean) {
        _isShowRankBadge.postValue(show)
    }

    fun setRankDetail(rankStatsData: RankStatsData) {
        // Each score is unwrapped with !!, so a null score throws NullPointerException and the
        // posts after it are skipped.
        _likeRankScoreValue.postValue(rankStatsData.likeScore!!)
        _timeRankScoreValue.postValue(rankStatsData.timeScore!!)
        _jewelRankScoreValue.postValue(rankStatsData.crystalScore!!)
        _rankScoreValue.postValue(rankStatsData.totalScore!!)

        // A null rankIcon leaves both drawables unchanged; otherwise both are mapped from the same
        // value so border and effect match.
        rankStatsData.rankIcon?.let { rankIcon ->
            _rankBtnResource.postValue(setRankBtnResource(rankIcon))
            _rankBtnEffectResource.postValue(setRankBtnEffectResource(rankIcon))
        }
    }

    ///////////////////////////////////////
    // 부스터 아이콘 관련
    ///////////////////////////////////////

    private val _isShowBoosterIcon = MutableLiveData<Boolean>(false)
    val isShowBoosterIcon : LiveData<Boolean> = _isShowBoosterIcon.asLiveData()

    private val _isUsingBooster = MutableLiveData<Boolean>(false)
    val isUsingBooster : LiveData<Boolean> = _isUsingBooster.asLiveData()

    private val _remainBoosterCnt = MutableLiveData<String>("")
    val remainBoosterCnt : LiveData<String> = _remainBoosterCnt.asLiveData()

    private val _isShowBoosterTimer = MutableLiveData<Boolean>(false)
    val isShowBoosterTimer : LiveData<Boolean> = _isShowBoosterTimer.asLiveData()

    private val _remainBoosterTime = MutableLiveData<String>("")
    val remainBoosterTime : LiveData<String> = _remainBoosterTime.asLiveData()


    fun setBoosterIconState(isBoosterOn: Boolean, isShowBoosterIcon: Boolean, remainBoosterCount: Int) {
        _isShowBoosterIcon.postValue(isShowBoosterIcon)
        _isUsingBooster.postValue(isBoosterOn)
        // Counts 0 to 99 show as digits; 100 or more and any negative count show "99+", e.g. 150
        // and -1 both give "99+".
        if (remainBoosterCount >= 0 && remainBoosterCount < 100) {
            _remainBoosterCnt.postValue(remainBoosterCount.toString())
        } else {
            _remainBoosterCnt.postValue("99+")
        }
    }

    fun setBoosterTimerState(remainTime: String) {
        // Only the exact string "00:00" hides the timer; any other text such as "00:01" or "0:00"
        // keeps it visible, and the text is posted either way.
        val isOn = remainTime != "00:00"

        _isShowBoosterTimer.postValue(isOn)
        _remainBoosterTime.postValue(remainTime)
    }

    ///////////////////////////////////////
    // 하트 게이지바 관련
    ///////////////////////////////////////

    // 하트 게이지바 퍼센트
    private val _likeProgressPercent = MutableLiveData(0)
    val likeProgressPercent: LiveData<Int> = _likeProgressPercent.asLiveData()

    // 현재 하트 카운트 (알림 배지 숫자)
    private val _likeBadgeCount = MutableLiveData("0")
    val likeBadgeCount: LiveData<String> = _likeBadgeCount.asLiveData()

    // 하트 UI 상태 업데이트 함수 (게이지바 + 카운트)
    fun setLikeUiState(percent: Int, badgeCount: Int) {
        // The percent is posted unchanged, with no clamping to 0..100.
        _likeProgressPercent.postValue(percent)
        _likeBadgeCount.postValue(badgeCount.toString())   // 뱃지에 정수 숫자 표시
    }

    fun setBoosterBuyValue(boosterBuy: Int) {
        _boosterBuyValue.postValue(boosterBuy)
    }

    // ====================================================
    // 부스터 구매 버튼 랭킹 테두리 로직 시작
    // ====================================================

    private val _rankBtnResource = MutableLiveData<Int>()
    val rankBtnResource: LiveData<Int> = _rankBtnResource.asLiveData()

    private val _rankBtnEffectResource = MutableLiveData<Int>()
    val rankBtnEffectResource: LiveData<Int> = _rankBtnEffectResource.asLiveData()

    /**
     * Values 1 to 4 pick the matching effect; any other value, including 0 or 5, falls back to the
     * first. The keys must match setRankBtnResource so the border and its effect stay paired.
     */
    private fun setRankBtnEffectResource(rankIcon: Int): Int {
        return when (rankIcon) {
            1 -> R.drawable.ranking_booster_effect_1
            2 -> R.drawable.ranking_booster_effect_2
            3 -> R.drawable.ranking_booster_effect_3
            4 -> R.drawable.ranking_booster_effect_4
            else -> R.drawable.ranking_booster_effect_1
        }
    }

    /**
     * Same mapping rule as the effect: 1 to 4 pick their border and every other value uses the
     * first one.
     */
    private fun setRankBtnResource(rankIcon: Int): Int {
        return when (rankIcon) {
            1 -> R.drawable.ranking_1
            2 -> R.drawable.ranking_2
            3 -> R.drawable.ranking_3
            4 -> R.drawable.ranking_4
            else -> R.drawable.ranking_1
        }
    }
}
