package com.quariria.ui.call.video.opentok

/**
 * Male states take types 1–3 and female states 4–6, each type distinct.
 */
enum class DoubleChargeState(val type: Int) {
    MALE_BASIC(1), //男基本状态
    MALE_IN_USE(2), //男使用状态
    MALE_TO_BE_USED(3), //男即将使用状态
    FEMALE_BASIC(4), //女基本状态
    FEMALE_IN_ACCUMULATE(5), //女蓄力中状态
    FEMALE_TO_BE_ACCUMULATED(6) //女即将蓄力状态
}
