/*
 * Holds the display state for the reward screen shown after a video call: formatted reward
 * amounts, call time and visibility flags, each kept in a private MutableLiveData and exposed to
 * observers only as read-only LiveData. The screen first injects a navigator, then pushes data
 * through the setters. Every setter uses postValue, so it can be called off the main thread, and
 * observers see the value on a later main-thread pass. The two click listeners send the screen's
 * exits back through the navigator.
 */
package com.quariria.ui.call.video.reward

import android.content.Context
import android.view.View

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.quariria.R
import com.quariria.call.connect.video.VideoTokRewardNavigator
import com.quariria.data.model.RewardData
import com.quariria.ui.base.BaseViewModel
import com.quariria.util.ConverterUtil
import com.quariria.util.asLiveData

/**
 * [VideoTokRewardActivity]の初期化クラス
 *
 */
class VideoTokRewardViewModel : BaseViewModel() {

    private val TAG: String = VideoTokRewardViewModel::class.java.simpleName

    /**
     * アクティビティ表示、ナビゲーター
     */
    private lateinit var mNavigator: VideoTokRewardNavigator

    /**
     * イベントURL
     */
    var mEventUrl: String? = null

    /**
     * 通話時間
     */
    private val _elapsedChatTime = MutableLiveData("")
    /**
     * Each public field is typed as LiveData, so observers can read the value but cannot set it;
     * only this class writes through the private underscore field.
     */
    val elapsedChatTime: LiveData<String> = _elapsedChatTime.asLiveData()

    /**
     * 時間報酬
     */
    private val _timeReward = MutableLiveData("")
    val timeReward: LiveData<String> = _timeReward.asLiveData()

    /**
     * 水晶報酬
     */
    private val _crystalReward = MutableLiveData("")
    val crystalReward: LiveData<String> = _crystalReward.asLiveData()

    /**
     * ミッション表示
     */
    private val _isMission = MutableLiveData(false)
    val isMission: LiveData<Boolean> = _isMission.asLiveData()

    /**
     * ミッション報酬
     */
    private val _missionReward = MutableLiveData("")
    val missionReward: LiveData<String> = _missionReward.asLiveData()

    /**
     * ミッションイベント表示
     */
    private val _isMissionEvent = MutableLiveData(false)
    val isMissionEvent: LiveData<Boolean> = _isMissionEvent.asLiveData()

    /**
     * ボーナス報酬表示
     */
    private val _bonusShow = MutableLiveData(false)
    val bonusShow: LiveData<Boolean> = _bonusShow.asLiveData()

    /**
     * ボーナス報酬
     */
    private val _bonusReward = MutableLiveData("")
    val bonusReward: LiveData<String> = _bonusReward.asLiveData()

    /**
     * ルーム報酬
     */
    private val _roomReward = MutableLiveData("")
    val roomReward: LiveData<String> = _roomReward.asLiveData()

    /**
     * 合計報酬
     */
    private val _totalReward = MutableLiveData("")
    val totalReward: LiveData<String> = _totalReward.asLiveData()

    /**
     * ブースター購入費表示
     */
    private val _boosterBuyShow = MutableLiveData(false)
    val boosterBuyShow: LiveData<Boolean> = _boosterBuyShow.asLiveData()

    /**
     * ブースター購入費
     */
    private val _boosterBuyTotal = MutableLiveData("")
    val boosterBuyTotal: LiveData<String> = _boosterBuyTotal.asLiveData()

    /**
     * イベント表示
     */
    private val _isEvent = MutableLiveData(false)
    val isEvent: LiveData<Boolean> = _isEvent.asLiveData()

    /**
     * アプリケーションコンテキスト
     */
    private var applicationContext: Context? = null

    /**
     * アプリケーションコンテキストの設定
     *
     * @param context コンテキスト
     */
    fun setApplicationContext(context: Context) {
        applicationContext = context
    }

    /**
     * アクティビティ表示、ナビゲーター設定
     *
     * @param navigator アクティビティ表示、ナビゲーター
     */
    fun setNavigator(navigator: VideoTokRewardNavigator) {
        // This must run before either click listener fires, because mNavigator is lateinit and
        // reading it unset throws UninitializedPropertyAccessException.
        mNavigator = navigator
    }

    /**
     * 報酬等設定
     *
     * @param time 通話秒時間
     * @param rewardData 報酬データ
     * @param eventUrl イベントURL
     */
    fun setRewardData(time: Int, rewardData: RewardData?, eventUrl: String?) {
        // 通話時間を設定
        _elapsedChatTime.postValue(ConverterUtil.countToTotalMSTime(time, null))
        // When rewardData is null, all reward strings keep their previous values (initially ""),
        // but the call time and event state below are still updated.
        rewardData?.let {
            // 報酬設定
            _timeReward.postValue(ConverterUtil.numberToMoney(it.timeReward))
            _crystalReward.postValue(ConverterUtil.numberToMoney(it.crystalReward))
            _bonusReward.postValue(ConverterUtil.numberToMoney(it.bonusReward))
            // ルーム報酬がある場合は、使用し、なければ時間報酬と水晶報酬の合計する
            val roomRewardValue =
                if (it.roomReward > 0) it.roomReward else it.timeReward + it.crystalReward
            // A positive roomReward is shown as is; otherwise the sum is shown. For example,
            // roomReward 0, timeReward 120 and crystalReward 30 gives 150, while roomReward 200
            // gives 200 whatever the others are.
            _roomReward.postValue(ConverterUtil.numberToMoney(roomRewardValue))
            _totalReward.postValue(ConverterUtil.numberToMoney(it.totalReward))
        }
        mEventUrl = eventUrl
        // The event flag is true only for a non-null, non-empty URL, so null and "" both hide the
        // event.
        _isEvent.postValue(!eventUrl.isNullOrEmpty())
    }

    /**
     * ボーナス報酬を表示
     *
     * @param show 報酬表示ON/OFF
     */
    fun setBonusShow(show: Boolean) {
        _bonusShow.postValue(show)
    }

    /**
     * ミッション報酬を設定
     *
     * @param mission ミッション報酬
     */
    fun setMissionRewardData(mission: Int) {
        // A mission value of zero or less does nothing; it does not reset _isMission to false, so
        // an earlier positive call stays visible.
        if (mission > 0) {
            _isMission.postValue(true)
            _missionReward.postValue(ConverterUtil.numberToMoney(mission))
        }
    }

    /**
     * ミッションイベントを表示
     *
     * @param show 表示ON/OFF
     */
    fun setMissionEventShow(show: Boolean) {
        _isMissionEvent.postValue(show)
    }

    /**
     * ブースター購入費表示
     *
     * @param show 表示ON/OFF
     */
    fun setBoosterBuyShow(show: Boolean) {
        _boosterBuyShow.postValue(show)
    }

    /**
     * ブースター購入費設定
     *
     * @param context コンテキスト
     * @param total 購入費
     */
    fun setBoosterBuyTotal(context: Context, total: Int) {
        val text = context.resources.getString(R.string.activity_booster_buy_text_minus)
        // The money text is inserted into the format string resource, using the context passed in
        // rather than the stored one.
        _boosterBuyTotal.postValue(String.format(text, ConverterUtil.numberToMoney(total)))
    }

    /**
     * 確認ボタンタップ
     */
    val onClickConfirm = View.OnClickListener {
        // Confirm always ends the conversation through the navigator.
        mNavigator.finishConversation()
    }

    /**
     * イベントボタンタップ
     */
    val onClickEvent = View.OnClickListener {
        if (!mEventUrl.isNullOrEmpty()) {
            mNavigator.goToEventUrl(mEventUrl!!)
        }
        // The conversation is finished whether or not an event URL was opened, so tapping the
        // event button always leaves this screen.
        mNavigator.finishConversation()
    }

}
