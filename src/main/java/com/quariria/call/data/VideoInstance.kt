/*
 * Per-call video state built on BaseInstance: rewards, double-charge event flags, warning layer
 * data, a watermark timer and a countdown fed by RequestUserTimerState. startAskJob must run
 * before setTimer, because setTimer collects the timer flow of the state that startAskJob creates.
 * create builds a fresh watermark timer and resets the event and reward fields, and clear hides
 * the watermark and resets the same fields.
 */
package com.quariria.call.data

import com.quariria.call.WaterMarkTimer
import com.quariria.call.data.base.BaseInstance
import com.quariria.data.model.AgoraInfo
import com.quariria.data.model.Chat
import com.quariria.data.model.ChatData
import com.quariria.data.model.RewardData
import com.quariria.multichat.RequestUserTimeState
import com.quariria.multichat.RequestUserTimerState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

import org.json.JSONObject

class VideoInstance : BaseInstance() {

    var rewardData: RewardData? = null

    var firstBuyEvent = false

    var favoritePartner : Boolean? = null

    private var mWaterMarkTimer: WaterMarkTimer? = null

    var mAskInterval = 0
    var mTimerState: RequestUserTimerState? = null
    private var job: Job? = null

    var mUserId: String = ""

    var mIsSplitScreen = false
    var mWarningMessage = ""
    var mWarningLayerVisibility = false

    var useDoubleEvent = false
    var mDoubleChargeType = 0
    var mDoubleChargeLabel = ""

    var mRemainTeaseTime = 0

    var agoraInfo: AgoraInfo? = null

    fun showWaterMark(listener: WaterMarkTimer.WaterMarkListener) {
        // Does nothing until create builds the timer, and does nothing again after clear drops it.
        mWaterMarkTimer?.showWaterMark(listener)
    }

    fun hideWaterMark() {
        mWaterMarkTimer?.hideWaterMark()
    }

    /**
     * Keeps image messages from both sides and is null when chatItemList is null.
     */
    val imageChatList: List<ChatData>? get() = chatItemList?.filter {
        it.type == Chat.MY_IMAGE_MESSAGE.type || it.type == Chat.USER_IMAGE_MESSAGE.type
    }

    fun startAskJob(lifecycleScope: CoroutineScope) {
        mTimerState = RequestUserTimerState()
        mTimerState?.startRequestUserTimer(lifecycleScope, mAskInterval)
    }

    fun setTimer(lifecycleScope: CoroutineScope, currentTime: (Int) -> Unit) {
        // If mTimerState is null the chain short-circuits, job stays null and currentTime is never
        // called.
        job = mTimerState?.timer?.onEach {
            when (it) {
                is RequestUserTimeState.OnTime -> {
                    // Caches the latest tick so the remaining time can be read without the
                    // callback.
                    mRemainTeaseTime = it.time
                    currentTime(it.time)
                }

                is RequestUserTimeState.OnDone -> {
                    // On done, collection ends and the cached time is zeroed.
                    timerStop()
                    mRemainTeaseTime = 0
                }

                else -> Unit
            }
        }
            ?.launchIn(lifecycleScope)
    }

    private fun timerStop() {
        // Cancels only a job that is still running, then drops the reference so the next setTimer
        // starts clean.
        job?.takeIf {
            it.isActive
        }?.cancel()
        job = null
    }
    /**
     * @param isCaller 내가 발신자 여부(나가 전화 걸었으면 true)
     * @param data 메세지/화상대화 데이터
     * @remark
     * 화상대화 객체 생성
     */
    override fun create(isCaller: Boolean, data: JSONObject?) {
        super.create(isCaller, data)

        rewardData = RewardData()
        firstBuyEvent = false
        favoritePartner = null
        tokTypeTitle = "빠른대화"
        mWaterMarkTimer = WaterMarkTimer()
        useDoubleEvent = false
        mDoubleChargeType = 0
        mDoubleChargeLabel = ""
        mTimerState = null
        mRemainTeaseTime = 0
        agoraInfo = null
    }

    /**
     * @remark 화상대화 데이터 초기화
     */
    override fun clear() {
        super.clear()

        rewardData = null
        firstBuyEvent = false
        favoritePartner = null
        // Hides the watermark before dropping the reference, because showWaterMark and
        // hideWaterMark cannot reach the timer afterwards.
        mWaterMarkTimer?.hideWaterMark()
        mWaterMarkTimer = null
        mUserId = ""
        mWarningMessage = ""
        useDoubleEvent = false
        mDoubleChargeType = 0
        mDoubleChargeLabel = ""
        mTimerState = null
        mRemainTeaseTime = 0
        agoraInfo = null
    }

    override fun checkShowReward(): Boolean {
        // Uses the same rule as audio: callee only, missing values count as zero, and room and
        // total rewards are ignored.
        if(mIsCaller)return false
        return ((rewardData?.timeReward) ?: 0) + ((rewardData?.crystalReward) ?: 0) > 0
    }
}
