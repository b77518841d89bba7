/*
 * Turns the reward numbers into display strings and visibility flags, held in LiveData for data
 * binding. The activity first calls setApplicationContext and setNavigator, then setRewardInfo,
 * setMissionRewardData, setBoosterBuyShow and setBoosterBuyTotal. All updates use postValue, so
 * they reach observers on the main thread asynchronously. The confirm click hands control back to
 * the activity through the navigator.
 */
package com.quariria.ui.call.audio.reward

import android.content.Context
import android.view.View
import androidx.lifecycle.MutableLiveData
import com.quariria.R
import com.quariria.call.connect.audio.AudioTokRewardNavigator
import com.quariria.data.model.RewardData
import com.quariria.ui.base.BaseViewModel
import com.quariria.util.ConverterUtil
import com.quariria.util.asLiveData

class AudioTokRewardViewModel : BaseViewModel() {
    private val TAG = "AudioTokRewardViewModel"

    /**
     * This is lateinit, so reading it before setNavigator throws; onClickConfirm depends on the
     * activity having called setNavigator in initDataBinding.
     */
    private lateinit var mNavigator: AudioTokRewardNavigator
    private lateinit var applicationContext: Context

    private val _jewelReward = MutableLiveData("")
    val jewelReward = _jewelReward.asLiveData()

    private val _audioCallReward = MutableLiveData("")
    val audioCallReward = _audioCallReward.asLiveData()

    private val _missionReward = MutableLiveData("")
    val missionReward = _missionReward.asLiveData()

    private val _elapsedChatTime = MutableLiveData("")
    val elapsedChatTime = _elapsedChatTime.asLiveData()

    private val _accumulatedReward = MutableLiveData("")
    val accumulatedReward = _accumulatedReward.asLiveData()

    private val _totalAccumulatedReward = MutableLiveData("")
    val totalAccumulatedReward = _totalAccumulatedReward.asLiveData()

    private val _showMissionReward = MutableLiveData(false)
    val showMissionReward = _showMissionReward.asLiveData()

    private val _boosterBuyShow = MutableLiveData(false)
    val boosterBuyShow = _boosterBuyShow.asLiveData()

    private val _boosterBuyTotal = MutableLiveData("")
    val boosterBuyTotal = _boosterBuyTotal.asLiveData()

    fun setApplicationContext(context: Context) {
        applicationContext = context
    }

    fun setNavigator(navigator: AudioTokRewardNavigator) {
        mNavigator = navigator
    }

    /**
     * 設置主播獎勵資料
     *
     * @param conversationTime
     * @param missionReward
     * @param rewardData
     */
    fun setRewardInfo(
            conversationTime: Int,
            missionReward: Int,
            rewardData: RewardData?) {
        // Every string starts empty, and the fields tied to rewardData are only filled when it is
        // non-null.
        _elapsedChatTime.postValue(ConverterUtil.countToTotalMSTime(conversationTime, null))
        _missionReward.postValue(ConverterUtil.numberToMoney(missionReward))
        if (rewardData != null) {
            _jewelReward.postValue(ConverterUtil.numberToMoney(rewardData.crystalReward))
            _audioCallReward.postValue(ConverterUtil.numberToMoney(rewardData.timeReward))
            // This is the sum of the call's three parts, for example timeReward 120 + mission 30 +
            // crystalReward 50 = 200. The next line instead shows rewardData.totalReward as
            // delivered, not computed here.
            _accumulatedReward.postValue(ConverterUtil.numberToMoney(
                    rewardData.timeReward + missionReward + rewardData.crystalReward))
            _totalAccumulatedReward.postValue(ConverterUtil.numberToMoney(rewardData.totalReward))
        }
    }

    /**
     * 設置任務獎勵
     *
     * @param missionReward
     */
    fun setMissionRewardData(missionReward: Int) {
        // This only ever turns the flag on; zero or a negative value leaves it at its initial
        // false.
        if (missionReward > 0) {
            _showMissionReward.postValue(true)
        }
    }

    /**
     * 設置加值商城購買紅利的顯示
     *
     * @param show
     */
    fun setBoosterBuyShow(show: Boolean) {
        _boosterBuyShow.postValue(show)
    }

    /**
     * 設置加值商城購買紅利
     *
     * @param context
     * @param boosterBuyTotal
     */
    fun setBoosterBuyTotal(context: Context, boosterBuyTotal: Int) {
        // The resource string is used as a String.format pattern and filled with the formatted
        // amount.
        val text = context.resources.getString(R.string.activity_booster_buy_text_minus)
        val finalString = String.format(text, ConverterUtil.numberToMoney(boosterBuyTotal))
        _boosterBuyTotal.postValue(finalString)
    }

    /**
     * 關閉按鈕點擊事件
     */
    val onClickConfirm: View.OnClickListener = View.OnClickListener {
        // This calls the activity's finishConversation, the same cleanup used by the timer and the
        // back key.
        mNavigator.finishConversation()
    }
}
