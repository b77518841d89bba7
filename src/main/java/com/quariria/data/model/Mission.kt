/*
 * Describes one mission's progress (a target, a current count and an optional earlier count) and
 * turns its MissionType into what the UI shows: a Korean title and drawable resource IDs for the
 * icon, progress bar, button background, goal background and new badge. Each mapping is a when
 * expression over MissionType with no else branch, so it must name every constant, and adding a
 * constant fails compilation until each mapping handles it.
 */
package com.quariria.data.model

import com.quariria.R
import com.quariria.util.ConverterUtil

/**
 * Equality, hashCode and copy() cover all four constructor properties, including the mutable
 * prevCount, so changing prevCount on an instance already held in a hash-based collection changes
 * its hash code.
 */
data class Mission(
    val missionType: MissionType,
    val maxCount: Int,
    val currentCount: Int,
    var prevCount: Int? = null
) {

    /**
     * Time missions show maxCount divided by 60 with the minute unit, using integer division: 3600
     * gives "일일 60분" and 90 gives "일일 1분", dropping the remainder. Gift missions instead format
     * maxCount through ConverterUtil.numberToCount.
     */
    fun getMissionTitle(): String {
        return when (missionType) {
            MissionType.MISSION_DAY_TIME_1H -> "일일 ${(maxCount / 60)}분"
            // MISSION_DAY_TIME_1H and MISSION_DAY_TIME produce the same title, so only their icons
            // tell them apart.
            MissionType.MISSION_DAY_TIME -> "일일 ${(maxCount / 60)}분"
            MissionType.MISSION_DAY_BONUS -> "보너스 ${(maxCount / 60)}분"
            MissionType.MISSION_WEEK_TIME -> "주간 ${(maxCount / 60)}분"
            MissionType.MISSION_WEEK_GIFT -> "주간 ${ConverterUtil.numberToCount(maxCount)}"
            MissionType.MISSION_MONTH_TIME -> "월간 ${(maxCount / 60)}분"
            MissionType.MISSION_MONTH_GIFT -> "월간 ${ConverterUtil.numberToCount(maxCount)}"
            MissionType.MISSION_NIGHT_TIME -> "심야 ${(maxCount / 60)}분"
        }
    }

    val drawableIcon: Int
        get() = when (missionType) {
            MissionType.MISSION_DAY_TIME_1H -> R.drawable.activity_video_mission_daily_icon_time_1h
            MissionType.MISSION_DAY_TIME -> R.drawable.activity_video_mission_daily_icon_time
            MissionType.MISSION_DAY_BONUS -> R.drawable.activity_video_mission_daily_icon_bonus
            MissionType.MISSION_WEEK_TIME -> R.drawable.activity_video_mission_weekly_icon_time
            MissionType.MISSION_WEEK_GIFT -> R.drawable.activity_video_mission_weekly_icon_crystal
            MissionType.MISSION_MONTH_TIME -> R.drawable.activity_video_mission_monthly_icon_time
            MissionType.MISSION_MONTH_GIFT -> R.drawable.activity_video_mission_weekly_icon_crystal
            MissionType.MISSION_NIGHT_TIME -> R.drawable.img_misson_night
        }

    /**
     * Picks the bar by period: the three daily types share one drawable, the two weekly types
     * another, the two monthly types a third, and night has its own.
     */
    val progressbarDrawable: Int
        get() = when (missionType) {
            MissionType.MISSION_DAY_TIME_1H -> R.drawable.activity_video_tok_mission_buttom_progressbar_daily
            MissionType.MISSION_DAY_TIME -> R.drawable.activity_video_tok_mission_buttom_progressbar_daily
            MissionType.MISSION_DAY_BONUS -> R.drawable.activity_video_tok_mission_buttom_progressbar_daily
            MissionType.MISSION_WEEK_TIME -> R.drawable.activity_video_tok_mission_buttom_progressbar_weekly
            MissionType.MISSION_WEEK_GIFT -> R.drawable.activity_video_tok_mission_buttom_progressbar_weekly
            MissionType.MISSION_MONTH_TIME -> R.drawable.activity_video_tok_mission_button_progressbar_monthly
            MissionType.MISSION_MONTH_GIFT -> R.drawable.activity_video_tok_mission_button_progressbar_monthly
            MissionType.MISSION_NIGHT_TIME -> R.drawable.activity_video_tok_mission_button_progressbar_night
        }

    /**
     * Grouped by period in the same way as progressbarDrawable.
     */
    fun getBackgroundDrawable(): Int {
        return when (missionType) {
            MissionType.MISSION_DAY_TIME_1H -> R.drawable.activity_video_tok_mission_button_daily_background
            MissionType.MISSION_DAY_TIME -> R.drawable.activity_video_tok_mission_button_daily_background
            MissionType.MISSION_DAY_BONUS -> R.drawable.activity_video_tok_mission_button_daily_background
            MissionType.MISSION_WEEK_TIME -> R.drawable.activity_video_tok_mission_button_weekly_background
            MissionType.MISSION_WEEK_GIFT -> R.drawable.activity_video_tok_mission_button_weekly_background
            MissionType.MISSION_MONTH_TIME -> R.drawable.activity_video_tok_mission_button_monthly_background
            MissionType.MISSION_MONTH_GIFT -> R.drawable.activity_video_tok_mission_button_monthly_background
            MissionType.MISSION_NIGHT_TIME -> R.drawable.activity_video_tok_mission_button_night_background
        }
    }

    /**
     * Only MISSION_NIGHT_TIME gets a separate goal background, and all other types share one.
     */
    val goalBackgroundDrawable: Int
        get() = when (missionType) {
            MissionType.MISSION_DAY_TIME_1H -> R.drawable.background_item_swipe_mission_goal
            MissionType.MISSION_DAY_TIME -> R.drawable.background_item_swipe_mission_goal
            MissionType.MISSION_DAY_BONUS -> R.drawable.background_item_swipe_mission_goal
            MissionType.MISSION_WEEK_TIME -> R.drawable.background_item_swipe_mission_goal
            MissionType.MISSION_WEEK_GIFT -> R.drawable.background_item_swipe_mission_goal
            MissionType.MISSION_MONTH_TIME -> R.drawable.background_item_swipe_mission_goal
            MissionType.MISSION_MONTH_GIFT -> R.drawable.background_item_swipe_mission_goal
            MissionType.MISSION_NIGHT_TIME -> R.drawable.background_item_swipe_item_night_mission_goal
        }

    /**
     * Returns the new-badge drawable when enable is true and 0 otherwise; Android never assigns 0
     * as a resource ID, so 0 means no badge.
     */
    fun setMissionBadgeDrawable(enable: Boolean): Int {
        return if (enable) {
            R.drawable.activity_video_mission_new_badge
        } else {
            0
        }

    }
}
