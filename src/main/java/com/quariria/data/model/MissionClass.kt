/*
 * Lists the four mission periods: day, week, month and night.
 */
package com.quariria.data.model

enum class MissionClass {
    DAY,
    WEEK,
    MONTH,
    NIGHT
}
