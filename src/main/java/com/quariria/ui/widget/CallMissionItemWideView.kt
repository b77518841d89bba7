/*
 * Renders one timed mission as a card. Each assignment to missionData uses missionTime to pick
 * either the one-hour or the cumulative counters of MissionData. It then fills the title, icon,
 * background, reward and progress texts, and animates the progress bar from the previous
 * snapshot's seconds to the new ones. The previous snapshot is kept in prevMissionData, so each
 * update animates only the change and can tell whether the goal was just reached. Only one
 * animator runs at a time: it is cancelled before a new one starts and when the view is detached.
 */
package com.quariria.ui.widget

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.quariria.BuildConfig
import com.quariria.R
import com.quariria.data.model.MissionData
import com.quariria.databinding.ViewCallMissionItemWideBinding
import com.quariria.util.ConverterUtil

class CallMissionItemWideView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated without a parent; init attaches the root to this layout with match-parent size.
     */
    private val mBinding = ViewCallMissionItemWideBinding.inflate(LayoutInflater.from(context))

    var missionData: MissionData? = null
        set(value) {
            // Rendering runs before the field is stored, and a null value leaves the views as they
            // were while still clearing the property.
            value?.let { updateMissionView(it) }
            field = value
        }

    private var prevMissionData: MissionData? = null

    private var missionProgressAnimator: ValueAnimator? = null

    /**
     * Read on every update to choose the counters; changing it does not redraw until missionData
     * is set again.
     */
    var missionTime: Int = 0 //시간 순서 (1: 1시간 미션, 그 외: 누적 미션)

    init {
        missionTime = 1
        addView(mBinding.root, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        // Clips children to the container's background outline so the growing bar is drawn inside
        // its shape.
        mBinding.missionProgressBarBackground.clipToOutline = true
    }

    private fun updateMissionView(missionData: MissionData) {

        val mission = Mission(missionData, missionTime, prevMissionData)

        val bgRes: Int
        val iconRes: Int

        // These stay 0 when there is no previous snapshot, so the first update animates from an
        // empty bar.
        var previousDurationSeconds = 0
        var currentDurationSeconds = 0
        var maxDurationSeconds = 0

        if(context != null){
            val missionTitle = context.resources?.getString(if (BuildConfig.ISFUEGO) R.string.dialog_mission_title_time_fuego else R.string.dialog_mission_title_time_text)
            if (missionTime == 1) { //1시간 데이터 정보
                bgRes = R.drawable.bg_dac9ff_round_12
                iconRes = R.drawable.item_chat_mission_message_daily_time_1h
                previousDurationSeconds = prevMissionData?.time1hCurrentSecond ?: 0
                currentDurationSeconds = missionData.time1hCurrentSecond
                maxDurationSeconds = missionData.time1hMaxSecond
            } else { //누적 데이터 정보
                bgRes = R.drawable.bg_d792ff_round_12
                iconRes = R.drawable.item_chat_mission_message_daily_time
                previousDurationSeconds = prevMissionData?.timeCurrentSecond ?:0
                currentDurationSeconds = missionData.timeCurrentSecond
                maxDurationSeconds = missionData.timeMaxSecond
            }

            // The title template receives the goal converted by ConverterUtil.changeSecondsToHour;
            // a missing string resource falls back to an empty template.
            mBinding.textMissionTitle.text = String.format(missionTitle ?:"",  ConverterUtil.changeSecondsToHour(maxDurationSeconds))
            mBinding.missionProgressBar.setBackgroundResource(R.drawable.dialog_mission_progressbar_daily)
            mBinding.container.setBackgroundResource(bgRes)
            mBinding.imageMissionIcon.setImageResource(iconRes)
            mBinding.textMissionReward.text = updateMissionGoalText(missionTime, missionData)
            // Texts and the check icon show the new state at once; the animation below only moves
            // the bar.
            updateProgressbar(mission)

            animateMissionProgress(
                previousDurationSeconds,
                currentDurationSeconds,
                maxDurationSeconds
            ) {
                // Runs only when this update crosses the goal, meaning the current data is
                // complete but the previous snapshot was not, and re-applies the completed text
                // and icon after the bar has filled.
                if (!mission.getMissionCompleted() && mission.getMissionComplete()) {
                    updateProgressbar(mission)
                }
            }
        }

        // Stored after rendering so the next assignment animates from these values, even when the
        // block above was skipped.
        prevMissionData = missionData
    }

    /**
     * Shows the finished label and check icon when the goal is reached, otherwise the progress
     * text; returns the same Mission so callers can chain.
     */
    internal fun updateProgressbar(mission: Mission): Mission {
        mBinding.textMissionProgress.text = if (mission.getMissionComplete()) "완료" else mission.getMissionProgressText()
        mBinding.ivComplete.visibility = if (mission.getMissionComplete()) VISIBLE else GONE
        return mission
    }

    data class Mission(
        val missionData: MissionData,
        val missionTime: Int,
        val prevMissionData: MissionData?
    ) {
        fun getMissionComplete(): Boolean {
            return if (missionTime == 1) {
                missionData.time1hCurrentSecond >= missionData.time1hMaxSecond
            } else {
                missionData.timeCurrentSecond >= missionData.timeMaxSecond
            }
        }

        /**
         * With no previous snapshot both sides default to 0, and 0 >= 0 counts the previous state
         * as complete.
         */
        private fun getPrevMissionComplete(): Boolean {
            return if (missionTime == 1) {
                val prev = prevMissionData?.time1hCurrentSecond ?: 0
                prev >= (prevMissionData?.time1hMaxSecond ?: 0)
            } else {
                val prev = prevMissionData?.timeCurrentSecond ?: 0
                prev >= (prevMissionData?.timeMaxSecond ?: 0)
            }
        }

        /**
         * True only when both snapshots are at or past the goal, that is, the mission was already
         * finished before this update.
         */
        fun getMissionCompleted(): Boolean {
            return getMissionComplete() && getPrevMissionComplete()
        }

        /**
         * Formats as current / goal, each converted by ConverterUtil.changeSecondsToMinutes from
         * the counters that missionTime selects.
         */
        fun getMissionProgressText(): String {
            return "${ConverterUtil.changeSecondsToMinutes(if (missionTime == 1) missionData.time1hCurrentSecond else missionData.timeCurrentSecond)} / ${ConverterUtil.changeSecondsToMinutes(if (missionTime == 1) missionData.time1hMaxSecond else missionData.timeMaxSecond)}"
        }
    }

    private fun animateMissionProgress(
        prev: Int,
        current: Int,
        maxValue: Int,
        onComplete: (() -> Unit)? = null
    ) {
        // Both ends are clamped to 0..maxValue; for example prev 3000, current 3700 and max 3600
        // animate from 3000 to 3600.
        val startValue = prev.coerceAtLeast(0).coerceAtMost(maxValue)
        val endValue = current.coerceAtLeast(0).coerceAtMost(maxValue)
        // Set only for an increase that reaches the goal: true in the example above, false for
        // 3600 to 3600 or for any decrease.
        val completing = prev < current && current >= maxValue
        
        // Cancelling an earlier animator that had a completion listener runs its onComplete
        // through onAnimationCancel.
        missionProgressAnimator?.cancel()
        
        val animator = ValueAnimator.ofInt(startValue, endValue).apply {
            duration = 300
            addUpdateListener { animation ->
                val animatedValue = animation.animatedValue as Int
                // Converts the animated seconds into a 0..100 weight; 1800 of 3600 gives 50.
                val progressPercent = (animatedValue.toFloat() / maxValue) * 100
                updateProgressbarWidth(progressPercent)
            }
            if (completing) {
                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {}
                    override fun onAnimationRepeat(animation: Animator) {}
                    override fun onAnimationEnd(animation: Animator) {
                        onComplete?.invoke()
                    }

                    // A cancelled animation still delivers the completion callback, so replacing
                    // it mid-run does not lose the completed state.
                    override fun onAnimationCancel(animation: Animator) {
                        onComplete?.invoke()
                    }
                })
            }
        }
        missionProgressAnimator = animator
        animator.start()
    }

    private fun updateProgressbarWidth(value: Float) {
        mBinding.missionProgressBar.run {
            // The cast requires the bar's parent to be a LinearLayout; the weight is set to the
            // percent, and assigning layoutParams again triggers a new layout pass.
            val layoutParams = mBinding.missionProgressBar.layoutParams as LinearLayout.LayoutParams
            layoutParams.weight = value
            this.layoutParams = layoutParams
        }
    }

    private fun updateMissionGoalText(type: Int, missionData: MissionData): SpannableStringBuilder {
        val completeState = getMissionCompleteStats(type, missionData)
        // Completion is tested by getMissionCompleteStats, the same comparison
        // Mission.getMissionComplete makes.
        val goalText = if (completeState) "완료" else "완료보상\n${if (type == 1) missionData.time1hReward else missionData.timeReward}"

        // 텍스트 스타일 설정
        val textSize = if (completeState) 15f else 12f
        // For the unfinished text the styled part begins at offset 4, after the four-character
        // label; when complete, the whole text is styled.
        val index = if (completeState) 0 else 4
        mBinding.textMissionReward.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize)

        val rewardText = SpannableStringBuilder(goalText).apply {
            // "완료보상" 뒤의 보상 부분(완료 시 전체)에 스타일 적용
            setSpan(StyleSpan(Typeface.BOLD), index, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            // The 15 dip span enlarges the reward part above the 12 dip size that is set on the
            // view for the unfinished layout.
            setSpan(AbsoluteSizeSpan(15, true), index, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        return rewardText
    }

    private fun getMissionCompleteStats(type: Int, missionData: MissionData): Boolean {
        return if (type == 1) {
            // 1시간 미션 진행 상태
            missionData.time1hCurrentSecond >= missionData.time1hMaxSecond
        } else {
            // 누적 미션 진행 상태
            missionData.timeCurrentSecond >= missionData.timeMaxSecond
        }
    }

    override fun onDetachedFromWindow() {
        // Remove all listeners first to avoid callbacks being triggered during cancel()
        missionProgressAnimator?.removeAllListeners()
        missionProgressAnimator?.removeAllUpdateListeners()
        missionProgressAnimator?.cancel()
        super.onDetachedFromWindow()
    }
}
