/*
 * Mission kinds, each pairing a period (day, week, month, night) with a category.
 */
package com.quariria.data.model

enum class MissionType {
    MISSION_DAY_TIME_1H,
    MISSION_DAY_TIME,
    MISSION_DAY_BONUS,
    MISSION_WEEK_TIME,
    MISSION_WEEK_GIFT,
    MISSION_MONTH_TIME,
    MISSION_MONTH_GIFT,
    MISSION_NIGHT_TIME
}
