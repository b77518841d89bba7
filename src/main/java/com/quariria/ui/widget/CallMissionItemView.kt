/*
 * Shows one mission card with its icon, titles, reward and an animated progress bar, built from a
 * MissionData snapshot. The caller sets missionType and missionClass first, then assigns
 * missionData; that setter builds a Mission value, which turns the type, class and data pair into
 * resources, text and counts, and hands it to updateMissionView. The view keeps the last data it
 * drew in prevMissionData, so the bar animates from the old count to the new one. prevMissionData
 * is cleared when the class changes, and any running animator is replaced on each update and
 * cancelled on detach.
 */
package com.quariria.ui.widget

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.quariria.BuildConfig
import com.quariria.R
import com.quariria.data.model.MissionClass
import com.quariria.data.model.MissionData
import com.quariria.databinding.ViewCallMissionItemBinding
import com.quariria.util.CommonUtil
import com.quariria.util.ConverterUtil

/**
 * Written in code rather than laid out in XML: the inflated binding root is attached in init.
 */
class CallMissionItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    enum class MissionType {
        TIME,
        JEWEL,
    }

    /**
     * Inflated without a parent, so the root gets its layout params only when init adds it with
     * MATCH_PARENT in both directions.
     */
    private val mBinding = ViewCallMissionItemBinding.inflate(LayoutInflater.from(context))

    /**
     * The data last drawn, used as the start point of the next animation; it stays null until the
     * first draw or after a class change.
     */
    private var prevMissionData: MissionData? = null
    private var missionProgressAnimator: ValueAnimator? = null

    /**
     * An immutable pairing of type, class and data; every getter branches on missionType or
     * missionClass, and class-based getters return 0 or an empty string for any class other than
     * DAY, WEEK or MONTH.
     */
    data class Mission(
        val missionType: MissionType,
        val missionClass: MissionClass,
        val missionData: MissionData,
        val prevMissionData: MissionData?
    ) {
        fun getMissionResIcon(): Int {
            return when (missionType) {
                MissionType.TIME -> {
                    when (missionClass) {
                        MissionClass.DAY -> {
                            R.drawable.image_mission_popup_daily_time
                        }
                        MissionClass.WEEK -> {
                            R.drawable.image_mission_popup_weekly_time
                        }
                        MissionClass.MONTH -> {
                            R.drawable.image_mission_popup_monthly_time
                        }
                        else -> {0}
                    }

                }
                MissionType.JEWEL -> {
                    when (missionClass) {
                        MissionClass.DAY -> {
                            R.drawable.image_mission_popup_daily_crystal
                        }
                        MissionClass.WEEK -> {
                            R.drawable.image_mission_popup_weekly_crystal
                        }
                        MissionClass.MONTH -> {
                            R.drawable.image_mission_popup_monthly_crystal
                        }
                        else -> {0}
                    }
                }
            }
        }

        fun getMissionTypeText(): String {
            return when (missionClass) {
                MissionClass.DAY -> {
                    "일일"
                }
                MissionClass.WEEK -> {
                    "주간"
                }
                MissionClass.MONTH -> {
                    "월간"
                }
                else -> {""}
            }
        }

        fun getMissionSubTitleRes(): Int {
            return when (missionType) {
                MissionType.TIME -> {
                    if (BuildConfig.ISFUEGO) R.string.dialog_mission_sub_titme_time_fuego
                    else R.string.dialog_mission_sub_title_time
                }
                MissionType.JEWEL -> {
                    R.string.dialog_mission_sub_title_crystal
                }
            }
        }

        fun getMissionMainTitleRes(): Int {
            return when (missionType) {

                MissionType.TIME -> {
                    if (BuildConfig.ISFUEGO) R.string.dialog_mission_title_time_fuego
                    else R.string.dialog_mission_title_time
                }
                MissionType.JEWEL -> {
                    R.string.dialog_mission_title_crystal
                }
            }
        }

        /**
         * JEWEL goals come from the max jewel count and TIME goals from the max seconds; the
         * result fills the format slot of the main title string.
         */
        fun getMissionGoalText(): String {
            return when (missionType) {
                MissionType.JEWEL -> {
                    ConverterUtil.numberToCount(missionData.jewelMaxCount)!!
                }
                MissionType.TIME -> {
                    ConverterUtil.changeSecondsToHour(missionData.timeMaxSecond)
                }
            }
        }

        fun getProgressBarDrawable(): Int {
            return when (missionClass) {
                MissionClass.DAY -> {
                    R.drawable.dialog_mission_progressbar_daily
                }
                MissionClass.WEEK -> {
                    R.drawable.dialog_mission_progressbar_weekly
                }
                MissionClass.MONTH -> {
                    R.drawable.dialog_mission_progressbar_monthly
                }
                else -> {0}
            }
        }

        /**
         * True once the current value reaches or passes the max, so a current value above the goal
         * also counts as complete.
         */
        fun getMissionComplete(): Boolean {
            return when (missionType) {
                MissionType.TIME -> missionData.timeCurrentSecond >= missionData.timeMaxSecond
                MissionType.JEWEL -> missionData.jewelCurrentCount >= missionData.jewelMaxCount
            }
        }

        /**
         * Elvis binds tighter than >=, so each side falls back to 0 on its own; with no previous
         * data this is 0 >= 0, which is true.
         */
        private fun getPrevMissionComplete(): Boolean {
            return when (missionType) {
                MissionType.TIME -> {
                    prevMissionData?.timeCurrentSecond ?: 0>= prevMissionData?.timeMaxSecond ?: 0
                }
                MissionType.JEWEL -> {
                    prevMissionData?.jewelCurrentCount ?: 0 >= prevMissionData?.jewelMaxCount ?: 0
                }
            }
        }

        /**
         * True only when both the new and the previous snapshot are complete, and also true when
         * there is no previous snapshot but the new one is complete.
         */
        fun getMissionCompleted(): Boolean {
            return getMissionComplete() && getPrevMissionComplete()
        }

        fun getMissionReward(): String {
            return when (missionType) {
                MissionType.JEWEL -> {
                    missionData.jewelReward
                }
                MissionType.TIME -> {
                    missionData.timeReward
                }
            }
        }

        fun getMissionProgressText(): String {
            return when (missionType) {
                MissionType.JEWEL -> {
                    ConverterUtil.numberToCount(missionData.jewelCurrentCount) + " / " + ConverterUtil.numberToCount(missionData.jewelMaxCount)
                }
                MissionType.TIME -> {
                    var currentHour = ConverterUtil.changeSecondsToMinutes(missionData.timeCurrentSecond)
                    var maxHours = ConverterUtil.changeSecondsToMinutes(missionData.timeMaxSecond)
                    currentHour + " / " + maxHours
                }
            }
        }

        /**
         * With no previous snapshot this is 0, so the first draw animates up from an empty bar.
         */
        fun getPrevMissionCurrentCount(): Int {
            return when (missionType) {
                MissionType.JEWEL -> {
                    prevMissionData?.jewelCurrentCount ?: 0
                }
                MissionType.TIME -> {
                    prevMissionData?.timeCurrentSecond ?: 0
                }
            }
        }

        fun getMissionCurrentCount(): Int {
            return when (missionType) {
                MissionType.JEWEL -> {
                    missionData.jewelCurrentCount
                }
                MissionType.TIME -> {
                    missionData.timeCurrentSecond
                }
            }
        }

        fun getMissionMaxCount(): Int {
            return when (missionType) {
                MissionType.JEWEL -> {
                    missionData.jewelMaxCount
                }
                MissionType.TIME -> {
                    missionData.timeMaxSecond
                }
            }
        }
    }

    var missionType: MissionType? = null
    /**
     * Drawing happens before the field is stored and only when missionType is set; missionClass
     * must also be set, otherwise updateMissionView draws nothing but still records the data as
     * previous.
     */
    var missionData: MissionData? = null
        set(value) {
            value?.also { missionData ->
                missionType?.let {
                    updateMissionView(it, missionData)
                }
            }
            field = value
        }

    private var prevMissionClass: MissionClass? = null
    /**
     * Changing the class drops prevMissionData so the next bar animates from zero rather than from
     * another class's count; setting the same class again keeps it.
     */
    var missionClass: MissionClass? = null
        set(value) {
            if (prevMissionClass != value) {
                prevMissionData = null
            }
            prevMissionClass = value
            field = value
        }

    /**
     * Only true applies the discount layout; setting false stores the flag but leaves the badge
     * and margins as they are.
     */
    var enableDiscountEvent: Boolean = false
        set(value) {
            if (value) {
                setDiscountMissionView()
            }
            field = value
        }

    init {
        addView(mBinding.root, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        // Clipping to the outline keeps the children inside the background's outline shape.
        mBinding.missionProgressBarBackground.let {
            it.setClipToOutline(true)
        }
    }

    /**
     * Fills the static fields, applies the completion state at once, then animates the bar; the
     * end callback updates the completion state again only when the new data is complete and the
     * previous data was not.
     */
    private fun updateMissionView(type: MissionType, data: MissionData) {
        mBinding.run {
            missionClass?.let {
                var mission = Mission(type, it, data, prevMissionData)

                imageMissionIcon.setImageResource(mission.getMissionResIcon())
                textSubTitle.text = String.format(resources.getString(mission.getMissionSubTitleRes()), mission.getMissionTypeText())
                textMainTitle.text = String.format(resources.getString(mission.getMissionMainTitleRes()), mission.getMissionGoalText())
                missionProgressBar.setBackgroundResource(mission.getProgressBarDrawable())
                textMissionRewardValue.text = mission.getMissionReward()

                updateProgressbar(mission)

                animateMissionProgress(
                    mission.getPrevMissionCurrentCount(),
                    mission.getMissionCurrentCount(),
                    mission.getMissionMaxCount()
                ) {
                    if (!mission.getMissionCompleted() && mission.getMissionComplete()) {
                        //완료 처리
                        updateProgressbar(mission)
                    }
                }
            }
        }
        // Stored after drawing so the next update animates from this snapshot, even when
        // missionClass was null and nothing was drawn.
        prevMissionData = data
    }

    /**
     * Swaps the progress text for the completion label and shows the completion background and
     * value in place of the reward value; it returns the same Mission it was given.
     */
    internal fun updateProgressbar(mission: Mission): Mission {
        mBinding.run {
            textMissionProgress.text = if (mission.getMissionComplete()) "완료" else mission.getMissionProgressText()

            textMissionProgress.setTextColor(ContextCompat.getColor(context, (if (mission.getMissionComplete()) R.color.black else R.color.white)))
            missionCompleteProgressBarBackground.visibility = if (mission.getMissionComplete()) View.VISIBLE else View.GONE

            missionRewardValue.visibility = if (!mission.getMissionComplete()) View.VISIBLE else View.GONE
            missionCompleteValue.visibility = if (!mission.getMissionComplete()) View.GONE else View.VISIBLE
        }
        return mission
    }

    /**
     * Both ends are clamped into 0..maxValue, so with prev 30, current 70 and max 60 the bar runs
     * from 30 to 60 and reachedMax is true.
     */
    private fun animateMissionProgress(prev: Int, current: Int, maxValue: Int, onComplete: (() -> Unit)? = null) {
      val from = prev.coerceAtLeast(0).coerceAtMost(maxValue)
      val to = current.coerceAtLeast(0).coerceAtMost(maxValue)
      // Uses the raw values, so the callback is attached only for an increase that ends at or past
      // the goal; an update from 70 to 80 with max 60 still counts.
      val reachedMax = prev < current && current >= maxValue

      // Ends any animation still running so two animators never write the width at once; if that
      // animator had a goal listener, cancelling it runs its callback.
      missionProgressAnimator?.cancel()
      missionProgressAnimator = ValueAnimator.ofInt(from, to).apply {
        duration = 300L
        addUpdateListener {
          val value = it.animatedValue as Int
          // The animated value becomes a percentage of maxValue, such as 45 of 60 giving 75.
          updateProgressbarWidth(value.toFloat() / maxValue * 100)
        }
        // The completion callback only fires when this update reaches the goal
        if (reachedMax) {
          addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}

            override fun onAnimationEnd(animation: Animator) {
              onComplete?.invoke()
            }

            // Cancelling also runs the callback, so an animation cut short by a newer update still
            // applies the completion state.
            override fun onAnimationCancel(animation: Animator) {
              onComplete?.invoke()
            }

            override fun onAnimationRepeat(animation: Animator) {}
          })
        }
      }

      missionProgressAnimator?.start()
    }

    /**
     * The percentage becomes the bar's layout weight, so its parent must use LinearLayout params
     * or the cast throws; reassigning layoutParams makes the view lay itself out again.
     */
    private fun updateProgressbarWidth(value: Float) {
        mBinding.run {
            missionProgressBar.layoutParams = missionProgressBar.layoutParams.let {
                (it as LinearLayout.LayoutParams).apply {
                    weight = value
                }
            }
        }
    }

    /**
     * Listeners are removed before cancel, so cancelling here does not run the completion callback
     * on a detached view.
     */
    override fun onDetachedFromWindow() {
        missionProgressAnimator?.removeAllListeners()
        missionProgressAnimator?.removeAllUpdateListeners()
        missionProgressAnimator?.cancel()
        super.onDetachedFromWindow()
    }

    /**
     * Shows the discount badge and arrow and sets the vertical gaps between the title, bar and
     * reward blocks for that layout.
     */
    private fun setDiscountMissionView() {
        mBinding.run {
            imageDiscountBadge.visibility = View.VISIBLE
            imageDiscountArrow.visibility = View.VISIBLE

            setMarginTop(textSubTitle, 4f)
            setMarginTop(textMainTitle, 20f)
            setMarginTop(containerMissionProgressBar, 6f)
            setMarginTop(containerMissionReward, 8f)
        }
    }

    /**
     * Only the top margin changes; the dp value goes through CommonUtil.doDpToPx, and the left,
     * right and bottom margins are copied from the current params, falling back to 0.
     */
    private fun setMarginTop(view: View, marginTop: Float) {
        var params: ConstraintLayout.LayoutParams = view.layoutParams as ConstraintLayout.LayoutParams
        params.setMargins((view.layoutParams as? MarginLayoutParams)?.leftMargin ?: 0, CommonUtil.doDpToPx(view.context, marginTop), (view.layoutParams as? MarginLayoutParams)?.rightMargin ?: 0, (view.layoutParams as? MarginLayoutParams)?.bottomMargin ?: 0)
        view.setLayoutParams(params)
    }
}
