/*
 * Backs a mission popup with LiveData for daily, weekly, monthly and night missions. initViewModel
 * reads the event flags and a serialized MissionType from the arguments, maps the type to a
 * MissionClass, then hands the parcelled MissionStatsData to updateMissionStatsData. That step
 * sets the class flags and button backgrounds, then on the UI thread picks the class's MissionData
 * and renders either the top view plus the daily encore bar, or the night view. Both progress
 * paths end in updateProgressbarWidth, which routes a percentage to the daily or night bar by the
 * current flags. The last stats object is cached in mMissionStatsData so a later class switch can
 * re-render without new data.
 */
package com.quariria.ui.call.mission.viewmodel

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.text.style.StyleSpan
import androidx.core.os.BundleCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import com.quariria.R
import com.quariria.data.model.MissionClass
import com.quariria.data.model.MissionData
import com.quariria.data.model.MissionStatsData
import com.quariria.data.model.MissionType
import com.quariria.ui.base.BaseViewModel
import com.quariria.util.ConverterUtil
import com.quariria.util.asLiveData
import pyxis.uzuki.live.richutilskt.utils.runOnUiThread

class MissionViewModel : BaseViewModel() {

    /**
     * Only one of the four class flags is true after updateMissionClass, because each one compares
     * the class by identity.
     */
    private val _isDaily = MutableLiveData<Boolean>(false)
    val isDaily = _isDaily.asLiveData()

    private val _isWeekly = MutableLiveData<Boolean>(false)
    val isWeekly = _isWeekly.asLiveData()

    /**
     * Not exposed directly; the public isMonthly also requires the month toggle to be visible.
     */
    private val _isMonthly = MutableLiveData<Boolean>(false)

    private val _isNight = MutableLiveData<Boolean>(false)
    val isNight = _isNight.asLiveData()

    /**
     * Holds money-formatted text from ConverterUtil.numberToMoney and stays empty until
     * updateTotalRewardInfo receives a non-null total.
     */
    private val _userTotalReward = MutableLiveData<String>("")
    val userTotalReward = _userTotalReward.asLiveData()

    private val _mMissionClass = MutableLiveData<MissionClass>()
    val mMissionClass = _mMissionClass.asLiveData()

    private val _mMissionData = MutableLiveData<MissionData>()
    val mMissionData = _mMissionData.asLiveData()

    /**
     * Default stats for the class-switching overload of updateMissionStatsData. The three-argument
     * overload replaces it on every call, even with null.
     */
    private var mMissionStatsData: MissionStatsData? = null

    private val _initTimeValue = MutableLiveData<SpannableStringBuilder>()
    val initTimeValue = _initTimeValue.asLiveData()

    private val _doubleMissionEvent = MutableLiveData(false)
    val doubleMissionEvent = _doubleMissionEvent.asLiveData()

    /**
     * Exposed only through discountEvent, which also requires the weekly class.
     */
    private val _discountEvent = MutableLiveData(false)

    private val _monthMissionBtnVisible = MutableLiveData(false)
    val monthMissionBtnVisible = _monthMissionBtnVisible.asLiveData()

    /**
     * Drawable resource ids. These are written with setValue, unlike the class flags, so
     * updateMissionClass must run on the main thread.
     */
    private val _dailyMissionBtnBackground = MutableLiveData<Int>()
    val dailyMissionBtnBackground = _dailyMissionBtnBackground.asLiveData()

    private val _nightMissionBtnBackground = MutableLiveData<Int>()
    val nightMissionBtnBackground = _nightMissionBtnBackground.asLiveData()

    /**
     * A percentage in which 100 means current equals max. For example, 90 of 360 seconds posts
     * 25f.
     */
    private val _dailyMissionBonusProgressValue = MutableLiveData<Float>(0f)
    val dailyMissionBonusProgressValue = _dailyMissionBonusProgressValue.asLiveData()

    private val _dailyMissionBonusProgressText = MutableLiveData<String>("0/0")
    val dailyMissionBonusProgressText = _dailyMissionBonusProgressText.asLiveData()

    private val _dailyMissionBonusGoalText = MutableLiveData<String>()
    val dailyMissionBonusGoalText = _dailyMissionBonusGoalText.asLiveData()

    private val _dailyMissionBonusCompleted = MutableLiveData<Boolean>(false)
    val dailyMissionBonusCompleted = _dailyMissionBonusCompleted.asLiveData()

    private val _isNightMissionCompleted = MutableLiveData<Boolean>(false)
    val isNightMissionCompleted = _isNightMissionCompleted.asLiveData()

    private val _nightMissionImageUrl = MutableLiveData<String>("")
    val nightMissionImageUrl = _nightMissionImageUrl.asLiveData()
    /**
     * The first non-empty URL sticks; setMissionImage ignores every later URL.
     */
    private var mMissionImageUrl: String? = null

    private val _nightMissionRewardValue = MutableLiveData<String>("")
    val nightMissionRewardValue = _nightMissionRewardValue.asLiveData()

    private val _nightMissionGoalText = MutableLiveData<SpannableStringBuilder>()
    val nigthMissionGoalText = _nightMissionGoalText.asLiveData()

    private val _nightMissionGoalTextSize = MutableLiveData<Float>(12f)
    val nightMissionGoalTextSize = _nightMissionGoalTextSize.asLiveData()

    private val _nightMissionProgressText = MutableLiveData<String>("0/0")
    val nightMissionProgressText = _nightMissionProgressText.asLiveData()

    private val _nightMissionProgressValue = MutableLiveData<Float>(0f)
    val nightMissionProgressValue = _nightMissionProgressValue.asLiveData()

    /**
     * Stays -1 until the top view runs; it becomes 0 for a class with no bonus icon.
     */
    private val _bonusIconRes = MutableLiveData<Int>(-1)
    val bonusIconRes = _bonusIconRes.asLiveData()

    private val _bonusTitle = MutableLiveData<String>("")
    val bonusTitle = _bonusTitle.asLiveData()

    private val _bonusComplete = MutableLiveData<Boolean>(false)
    val bonusComplete = _bonusComplete.asLiveData()

    private val _bonusReward = MutableLiveData<String>("")
    val bonusReward = _bonusReward.asLiveData()

    // 이전 미션 상태 저장용
    private var prevMissionData: MissionStatsData? = null
    /**
     * Kept so that a new animation can cancel the one still running.
     */
    private var progressAnimator: ValueAnimator? = null

    /**
     * The getter builds a new mapped LiveData on every access, so an observer must keep the
     * instance it got. The !! calls rely on both sources holding a value, and both start at false.
     */
    val isMonthly: LiveData<Boolean>
        get() = Transformations.map(monthMissionBtnVisible.combine(_isMonthly)) { pair ->
            val monthMissionBtnVisible = pair.first!!
            val isMonthly = pair.second!!
            return@map monthMissionBtnVisible && isMonthly
        }

    /**
     * True only while the discount flag from the arguments is set and the weekly class is active.
     */
    val discountEvent: LiveData<Boolean>
        get() = Transformations.map(_discountEvent.combine(isWeekly)) { pair ->
            val discountEvent = pair.first!!
            val isWeekly = pair.second!!
            return@map discountEvent && isWeekly
        }

    /**
     * Does nothing if args is null, or if missionType is missing or maps to no class; the callback
     * runs only after a class is resolved. The API 33 branch uses the typed getSerializable.
     */
    fun initViewModel(context: Context?, args: Bundle?, callback: (mClass: MissionClass) -> Unit) {
        args?.let { bundle ->
            // 여기서 필요한 초기화 로직 수행
            _doubleMissionEvent.postValue(bundle.getBoolean("isOnEvent"))
            _discountEvent.postValue(bundle.getBoolean("isOnDiscountEvent"))
            var mMissionType: MissionType? = null
            mMissionType = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getSerializable("missionType", MissionType::class.java)
            } else {
                bundle.getSerializable("missionType") as? MissionType
            }

            mMissionType?.let { missionType ->
                val mClass = getMissionClass(missionType)
                mClass?.let { missionClass ->
                    _mMissionClass.postValue(missionClass)

                    // The parcelled stats may be null; the three-argument overload then only
                    // caches the null.
                    updateMissionStatsData(
                        context = context,
                        missionClass = missionClass,
                        missionStatsData = BundleCompat.getParcelable(bundle, "missionData", MissionStatsData::class.java)
                    )
                    callback(missionClass)
                }
            }
        }
    }

    /**
     * A null total is ignored, so the previous text stays.
     */
    fun updateTotalRewardInfo(totalReward: Int?) {
        totalReward?.let { reward ->
            _userTotalReward.postValue(ConverterUtil.numberToMoney(reward))
        }
    }

    /**
     * The default argument is read at call time, so passing only a context and a class re-renders
     * the cached stats for the new class. The inner call passes false, so this path animates the
     * bar.
     */
    fun updateMissionStatsData(context: Context?, missionClass: MissionClass, missionStatsData: MissionStatsData? = mMissionStatsData) {
        updateMissionClass(missionClass)
        runOnUiThread {
            updateMissionStatsData(context = context, missionStats = missionStatsData, false)
        }
    }

    // 미션 상태 업데이트 함수
    fun updateMissionStatsData(context: Context?, missionStats: MissionStatsData?, isInitialize: Boolean = true) {
        if(mMissionClass.value != null && missionStats != null) {
            // A missing monthMission hides the month toggle.
            showMonthMissionToggle(missionStats.monthMission != null)
            updateMissionData(mMissionClass.value!!, missionStats)

            if(isNight.value == false) {
                mMissionData.value?.let { updateMissionView(context, it) }
                updateEncoreMissionView(context, missionStats, isInitialize)
            } else {
                updateNightMissionView(context, missionStats, isInitialize)
            }
        }
        mMissionStatsData = missionStats
    }

    // 월간 미션 전환 버튼 설정
    private fun showMonthMissionToggle(isShow: Boolean) {
        _monthMissionBtnVisible.postValue(isShow)
    }

    // 미션 클래스 업데이트
    private fun updateMissionClass(missionClass: MissionClass) {
        _mMissionClass.postValue(missionClass)
        _isDaily.postValue(missionClass === MissionClass.DAY)
        _isWeekly.postValue(missionClass === MissionClass.WEEK)
        _isMonthly.postValue(missionClass === MissionClass.MONTH)
        _isNight.postValue(missionClass === MissionClass.NIGHT)

        // DAY and NIGHT each highlight their own button and dim the other. Weekly and monthly make
        // both buttons transparent.
        when(missionClass) {
            MissionClass.DAY -> {
                _dailyMissionBtnBackground.setValue(R.drawable.bg_ffffff_round_30)
                _nightMissionBtnBackground.setValue(R.drawable.bg_19ffffff_round_30)
            }
            MissionClass.NIGHT -> {
                _dailyMissionBtnBackground.setValue(R.drawable.bg_19ffffff_round_30)
                _nightMissionBtnBackground.setValue(R.drawable.bg_ffffff_round_30)
            }
            else -> {
                _dailyMissionBtnBackground.setValue(R.drawable.bg_00ffffff_round_30)
                _nightMissionBtnBackground.setValue(R.drawable.bg_00ffffff_round_30)
            }
        }
    }

    // 데이터 업데이트
    private fun updateMissionData(missionClass: MissionClass, missionStats: MissionStatsData) {
        // For MONTH, the !! throws if the stats carry no monthMission.
        _mMissionData.value = when(missionClass) {
            MissionClass.DAY -> {
                missionStats.dayMission
            }
            MissionClass.WEEK -> {
                missionStats.weekMission
            }
            MissionClass.MONTH -> {
                missionStats.monthMission!!
            }
            MissionClass.NIGHT -> {
                missionStats.nightMission
            }
        }
    }

    // 최상단 미션 뷰 업데이트
    private fun updateMissionView(context: Context?, missionData: MissionData) {
        // With a null context none of the top-view values change.
        context?.let { ctx ->
            // 미션 초기화 시간 설정
            val missionInitTime = ConverterUtil.getDateTime(missionData.endDate)
            val missionInitText = String.format(ctx.resources.getString(R.string.dialog_mission_init_time), getMissionTypeText(), missionInitTime)
            // Only the formatted time substring is colored, and the mission-type word fills the
            // first placeholder.
            _initTimeValue.value = ConverterUtil.setSpannableMessage(ctx, missionInitText, R.color.mission_popup_time_point_color, listOf(missionInitTime))

            // 미션 보너스 아이콘 변경
            _bonusIconRes.value = getBonusResIcon()

            // 미션 보너스 타이틀 설정
            _bonusTitle.value = String.format(ctx.resources.getString(R.string.dialog_mission_bonus_title), getMissionTypeText())

            // 일일 미션 달성 마석 설정
            _bonusReward.value = missionData.allReward

            // 미션 완료 스탯 업데이트
            _bonusComplete.value = getMissionCompleteStats(mMissionClass.value ?: MissionClass.DAY, missionData)
        }
    }

    // 보너스 미션 업데이트
    private fun updateEncoreMissionView(context: Context?, missionData: MissionStatsData, isInitialize: Boolean) {
        val dayMission = missionData.dayMission
        context?.let { ctx ->
            // 프로그레스바 애니메이션
            if (!isInitialize) {
                val prevCurrent = prevMissionData?.dayMission?.timeEncoreCurrent ?: 0
                setProgressbarAnimate(prevCurrent, dayMission.timeEncoreCurrent, dayMission.timeEncoreMax)
            }

            // 일일 미션 완료 시 UI 업데이트는 하지 않음
            if (dailyMissionBonusCompleted.value == false) {
                // 프로그레스바 설정
                setProgressbarWidth(dayMission.timeEncoreCurrent, dayMission.timeEncoreMax)

                // 일일 미션 시간 설정
                val progressText = "${ConverterUtil.changeSecondsToMinutes(dayMission.timeEncoreCurrent)} / ${ConverterUtil.changeSecondsToMinutes(dayMission.timeEncoreMax)}"
                _dailyMissionBonusProgressText.postValue(progressText)

                // 일일 미션 달성 보상 설정
                val rewardText = if (getMissionCompleteStats(MissionClass.DAY, missionData.dayMission)) "완료!" else missionData.dayMission.encoreReward
                _dailyMissionBonusGoalText.postValue(rewardText)

                // 일일 미션 완료 여부 확인
                checkBonusMissionCompleted(missionData.dayMission)
            }
        }
    }

    // 보너스 미션 완료 체크
    private fun checkBonusMissionCompleted(missionData: MissionData) {
        // Decides completion from encore seconds alone; for example, 3600 of 3600 completes.
        val isCompleted = missionData.timeEncoreCurrent >= missionData.timeEncoreMax
        if (isCompleted) {
            _dailyMissionBonusCompleted.postValue(true)
            _dailyMissionBonusProgressText.postValue("완료!")
        }
    }

    // 야간 미션 업데이트
    private fun updateNightMissionView(context: Context?, missionData: MissionStatsData, isInitialize: Boolean) {
        // When there is no nightMission, nothing in the night view changes.
        missionData.nightMission?.let { nightMission ->
            context?.let { ctx ->
                // 이미지 URL 설정
                setMissionImage(nightMission.imgUrl)

                // 프로그레스바 애니메이션
                if (!isInitialize) {
                    val prevCurrent = prevMissionData?.nightMission?.timeCurrentSecond ?: 0
                    // Same as the daily path, but it uses the night mission's time seconds.
                    setProgressbarAnimate(prevCurrent, nightMission.timeCurrentSecond, nightMission.timeMaxSecond)
                }

                // 야간 미션 완료 시 UI 업데이트는 하지 않음
                if (_isNightMissionCompleted.value == false) {
                    // 프로그레스바 설정
                    setProgressbarWidth(nightMission.timeCurrentSecond, nightMission.timeMaxSecond)

                    // 미션 완료 여부 설정
                    _isNightMissionCompleted.postValue(getMissionCompleteStats(MissionClass.NIGHT, nightMission))

                    // 야간 미션 보상 설정
                    _nightMissionRewardValue.postValue(String.format(ctx.resources.getString(R.string.dialog_night_mission_title_time), nightMission.timeReward))

                    // 야간 미션 목표 설정
                    _nightMissionGoalText.postValue(updateMissionGoalText(MissionClass.NIGHT, nightMission))

                    // 야간 미션 시간 설정
                    val progressText = "${ConverterUtil.changeSecondsToMinutes(nightMission.timeCurrentSecond)} / ${ConverterUtil.changeSecondsToMinutes(nightMission.timeMaxSecond)}"
                    _nightMissionProgressText.postValue(progressText)
                }
            }
        }
    }

    private fun setMissionImage(url: String?) {
        if(!mMissionImageUrl.isNullOrEmpty()) return
        mMissionImageUrl = url
        url?.let { _nightMissionImageUrl.postValue(it) }
    }

    /**
     * Also posts the goal text size as a side effect: 15f when complete, 12f otherwise.
     */
    private fun updateMissionGoalText(type: MissionClass, missionData: MissionData): SpannableStringBuilder {
        val missionComplete = getMissionCompleteStats(type, missionData)
        val text: String = if (missionComplete)
            "완료!"
        else
            "완료보상\n3만원"
        // Index 4 starts the span after the four-character first word, so it covers the line break
        // and the reward line (characters 4 to 8). When complete, the whole three-character text
        // is styled.
        val mStart = if (missionComplete) 0 else 4
        _nightMissionGoalTextSize.postValue(if (missionComplete) 15f else 12f)
        // 텍스트 볼드 및 크기 처리를 위한 span 생성
        val span = SpannableStringBuilder(text).apply {
            setSpan(StyleSpan(Typeface.BOLD), mStart, text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            // The size is given in dp: 18 for DAY and 15 for every other class.
            setSpan(AbsoluteSizeSpan(if (type == MissionClass.DAY) 18 else 15, true), mStart, text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return span
    }

    // 프로그레스바 애니메이션
    private fun setProgressbarAnimate(prev: Int, current: Int, maxValue: Int) {
        // Clamps both ends to 0..maxValue. For example, prev -5 with max 300 starts at 0.
        val pStart = prev.coerceAtLeast(0).coerceAtMost(maxValue)
        val pEnd = current.coerceAtLeast(0).coerceAtMost(maxValue)

        // 이전 애니메이션 취소
        progressAnimator?.cancel()

        // 새로운 애니메이션 설정
        progressAnimator = ValueAnimator.ofInt(pStart, pEnd).apply {
            duration = 300L
            addUpdateListener { valueAnimator ->
                val animatedValue = valueAnimator.animatedValue as Int
                val progress = (animatedValue.toFloat() / maxValue) * 100
                updateProgressbarWidth(progress)
            }
        }
        progressAnimator?.start()
    }

    // 프로그레스바 너비 설정
    private fun setProgressbarWidth(current: Int, maxValue: Int) {
        // Not clamped here, so 400 of 300 posts about 133.3f.
        val progress = (current.toFloat() / maxValue) * 100
        updateProgressbarWidth(progress)
    }

    // 프로그레스바 너비 업데이트
    private fun updateProgressbarWidth(value: Float) {
        // Weekly and monthly classes have no bar, so their values are dropped.
        if(isDaily.value == true) {
            _dailyMissionBonusProgressValue.postValue(value)
        } else if(isNight.value == true) {
            _nightMissionProgressValue.postValue(value)
        }
    }

    // 현재 진행중인 미션 클래스 반환
    private fun getMissionClass(missionType: MissionType?): MissionClass? {
        // A null or unlisted type yields null, and initViewModel then stops.
        return when(missionType) {
            MissionType.MISSION_DAY_BONUS, MissionType.MISSION_DAY_TIME, MissionType.MISSION_DAY_TIME_1H ->
                MissionClass.DAY
            MissionType.MISSION_WEEK_GIFT, MissionType.MISSION_WEEK_TIME ->
                MissionClass.WEEK
            MissionType.MISSION_MONTH_GIFT, MissionType.MISSION_MONTH_TIME ->
                MissionClass.MONTH
            MissionType.MISSION_NIGHT_TIME ->
                MissionClass.NIGHT
            else -> null
        }
    }

    // 미션 유형 텍스트 얻기
    private fun getMissionTypeText(): String {
        // NIGHT and an unset class give an empty word in the formatted titles.
        return when (mMissionClass.value) {
            MissionClass.DAY -> "일일"
            MissionClass.WEEK -> "주간"
            MissionClass.MONTH -> "월간"
            else -> ""
        }
    }

    // 미션 유형에 따른 아이콘 얻기
    private fun getBonusResIcon(): Int {
        // NIGHT and an unset class give 0.
        return when(mMissionClass.value) {
            MissionClass.DAY -> R.drawable.image_mission_popup_daily_bonus
            MissionClass.WEEK -> R.drawable.image_mission_popup_weekly_bonus
            MissionClass.MONTH -> R.drawable.image_mission_popup_monthly_bonus
            else -> 0
        }
    }

    // 미션 완료 스탯 계산
    private fun getMissionCompleteStats(type: MissionClass, missionData: MissionData): Boolean {
        // The time goal is always required; DAY also needs the encore goal, and every other class
        // needs the jewel count. For example, DAY with time 3600/3600 and encore 1800/3600 gives
        // false.
        val curTime = missionData.timeCurrentSecond >= missionData.timeMaxSecond
        val curEncore = missionData.timeEncoreCurrent >= missionData.timeEncoreMax
        val curJewel = missionData.jewelCurrentCount >= missionData.jewelMaxCount
        return curTime && (if(type === MissionClass.DAY) {
            curEncore
        } else {
            curJewel
        })
    }
}
