/*
 * Per-call audio state built on BaseInstance: reward totals exposed as LiveData, speaker mode, and
 * chat and crystal counters. create resets all of it for a new call, while clear resets only the
 * counters and speaker mode.
 */
package com.quariria.call.data

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.quariria.call.data.base.BaseInstance
import com.quariria.data.model.AgoraInfo
import com.quariria.data.model.RewardData
import com.quariria.util.asLiveData

import org.json.JSONObject

class AudioInstance : BaseInstance() {
    private val mReward = MutableLiveData(
        RewardData()
    )

    var mIsSpeakerMode = false
    var tempChatSize = 0
    var agoraInfo : AgoraInfo? = null

    var exhaustCrystalCount = 0

    var isOnPauseStats = false

    fun setSpeakerModeOn(isOn: Boolean) {
        mIsSpeakerMode = isOn
    }

    fun updateRewardInfo(timeReward: Int, crystalReward: Int, roomReward: Int, totalReward: Int) {
        // Mutates the current RewardData in place and reposts the same object so observers
        // refresh; if the value is null, apply yields null and null is posted.
        mReward.value?.apply {
            updateRewardInfo(timeReward, crystalReward, roomReward, totalReward)
        }.also {
            mReward.postValue(it)
        }
    }

    val rewardLiveData: LiveData<RewardData> get() = mReward.asLiveData()

    val rewardData: RewardData? get() = mReward.value

    override fun checkShowReward(): Boolean {
        if(mIsCaller)return false
        // Only the callee can see a reward; missing values count as zero, so time 0 plus crystal 3
        // returns true, and room and total rewards are ignored.
        return ((mReward.value?.timeReward) ?: 0) + ((mReward.value?.crystalReward) ?: 0) > 0
    }

    override fun create(isCaller: Boolean, data: JSONObject?) {
        super.create(isCaller, data)

        // postValue is applied later on the main thread, so rewardData may briefly return the
        // previous call's object right after create.
        mReward.postValue(RewardData())
        mIsSpeakerMode = false
        mPartnerHaveCamera = true
        tempChatSize = 0
        tokTypeTitle = "빠른통화"
        exhaustCrystalCount = 0
    }

    override fun clear() {
        super.clear()
        mIsSpeakerMode = false
        tempChatSize = 0
        exhaustCrystalCount = 0
    }

}
