package com.quariria.ui.call.video.opentok.adapters

import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.quariria.R
import com.quariria.data.model.Mission
import com.quariria.data.model.MissionType
import com.quariria.util.ConverterUtil

/**
 * 미션 진행 상황을 표시하고 클릭 이벤트를 처리하는 ViewHolder
 * 
 * 기능:
 * - 프로그레스바를 통한 미션 진행 상황 시각화 (가중치 기반)
 * - 미션 타입별 진행률 표시 (시간/횟수 구분)
 * - 미션 완료/진행 중 상태에 따른 UI 변경
 * - 야간 미션 색상 다르게 표시
 * - 클릭 이벤트 처리 및 콜백 전달
 * - 굵은 텍스트 스타일링
 */
class MissionItemHolder(
    parent: ViewGroup,
    private val onClick: (mission: MissionType) -> Unit
) : RecyclerView.ViewHolder(
    LayoutInflater.from(parent.context)
        .inflate(
            R.layout.item_mission_button,
            parent, false
        )
) {

    /**
     * This value is set in bind. Until then, a click does nothing.
     */
    private var mMissionType: MissionType? = null
    private val progressBackground: LinearLayout = itemView.findViewById(R.id.progress_mission_background)
    private val textGoal: TextView = itemView.findViewById(R.id.text_goal)                    // 미션 목표 텍스트
    private val imageGoal: ImageView = itemView.findViewById(R.id.image_goal)                 // 미션 목표 아이콘
    private val btnSwipe: ConstraintLayout = itemView.findViewById(R.id.container_swipe_mission_button)  // 미션 버튼 컨테이너
    private val progressView: View = itemView.findViewById(R.id.progress_mission)           // 프로그레스바
    private val textProgressValue: TextView = itemView.findViewById(R.id.text_progress_value)         // 진행률 값

    /**
     * The listener is attached once and reads mMissionType when clicked, so it always follows the
     * most recent bind.
     */
    init {
        btnSwipe.setOnClickListener {
            mMissionType?.let { missionType ->
                onClick(missionType)
            }
        }
    }

    /**
     * ViewHolder 데이터 바인딩
     * 
     * @param mission Mission 데이터 (미션 타입, 현재 카운트, 최대 카운트, 배경/아이콘 드로어블 등)
     * @return 이전 카운트가 갱신된 Mission 데이터
     */
    fun bind(mission: Mission): Mission {
        mMissionType = mission.missionType
        // Clips children to the background's outline so the progress view is drawn inside its
        // shape.
        progressBackground.setClipToOutline(true);
        //야간미션 텍스트 컬러값
        if (mission.missionType == MissionType.MISSION_NIGHT_TIME) {
            // Only night missions set this colour, and no other type resets it, so a recycled
            // holder keeps its previous colour.
            textGoal.setTextColor(ContextCompat.getColor(textGoal.context, R.color.mission_night_second_point_color))
        }
        
        // 기본 UI 설정
        textGoal.apply {
            // Characters 0–2 stay regular. For a 10-character title, indices 3 to 9 are bold.
            text = setBold(mission.getMissionTitle())
            setBackgroundResource(mission.goalBackgroundDrawable)
        }

        imageGoal.setImageResource(mission.drawableIcon)
        btnSwipe.setBackgroundResource(mission.getBackgroundDrawable())
        progressView.setBackgroundResource(mission.progressbarDrawable)

        // 미션 타입별 진행률 표시 (시간/횟수 구분)
        val curCount = when (mission.missionType) {
            //시간 미션
            MissionType.MISSION_DAY_TIME_1H, 
            MissionType.MISSION_DAY_TIME, 
            MissionType.MISSION_DAY_BONUS, 
            MissionType.MISSION_WEEK_TIME, 
            MissionType.MISSION_MONTH_TIME -> {
                // Time missions show currentCount divided by 60, with integer division truncating.
                // For example, 150 shows as 2.
                mission.currentCount / 60
            }
            // Night time uses the same division by 60 as the other time missions.
            MissionType.MISSION_NIGHT_TIME -> {
                mission.currentCount / 60
            }
            else -> {
                mission.currentCount
            }
        }

        textProgressValue.apply {
            // Completion compares the raw currentCount with maxCount, not the divided value that
            // is displayed.
            text = if (mission.currentCount >= mission.maxCount) {
                "완료"  // 목표 달성 시 완료 표시
            } else {
                "$curCount"  // 진행 중인 경우 현재 진행률 표시
            }
        }

        // 야간 미션 진행률 텍스트 컬러값
        if (mission.missionType == MissionType.MISSION_NIGHT_TIME) {
            // This overrides the progress text colour for night missions only.
            textProgressValue.setTextColor(textProgressValue.context.getColor(R.color.mission_daily_new_button_progressbar_color))
        }

        // 프로그레스바의 가중치를 통한 진행률 시각화 (0~100 범위)
        val weightSum = 100.0f
        // Clamps the count to the range 0 to maxCount. For example, 150 with a maxCount of 100
        // becomes 100, so the bar never overflows.
        val parsedCurrentCount = mission.currentCount.coerceAtLeast(0).coerceAtMost(mission.maxCount)
        val layoutParams = (progressView.layoutParams as LinearLayout.LayoutParams).apply {
            // Scales the progress fraction to 0–100. For example, 30 of 120 gives a weight of 25.
            weight = (parsedCurrentCount.toFloat() / mission.maxCount.toFloat() * weightSum)
        }

        // Reassigning layoutParams requests a new layout so the changed weight takes effect.
        progressView.layoutParams = layoutParams

        // 이전 카운트 업데이트
        mission.prevCount = mission.currentCount

        // Returns the same object it was given, now with prevCount equal to currentCount.
        return mission
    }

    /**
     * 텍스트의 인덱스 3부터 끝까지를 굵게 처리
     * 
     * @param text 원본 텍스트
     * @return 스타일이 적용된 SpannableStringBuilder
     */
    private fun setBold(text: String): SpannableStringBuilder {
        return ConverterUtil.setSpannableTextBoldWithRange(text, 3, text.length)
    }
}
