/*
 * Holds mutable reward counts that can travel between Android components as a Parcelable, and
 * updateRewardInfo overwrites all five at once.
 */
package com.quariria.data.model

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

/**
 * 리워드 정보
 */
@Parcelize
data class RewardData(
    var timeReward : Int = 0, // 시간 리워드
    var crystalReward : Int = 0, // 크리스탈 리워드
    var bonusReward : Int = 0, // 보너스 리워드
    var roomReward : Int = 0, // 방 리워드
    var totalReward: Int = 0  // 리워드 총합
) : Parcelable {

    /**
     * totalReward is stored as passed, not summed from the other counts, and bonusReward becomes 0
     * whenever a caller omits it.
     */
    fun updateRewardInfo(timeReward: Int, crystalReward: Int, roomReward: Int, totalReward: Int, bonusReward: Int = 0) {
        this.timeReward = timeReward
        this.crystalReward = crystalReward
        this.roomReward = roomReward
        this.bonusReward = bonusReward
        this.totalReward = totalReward
    }
}
