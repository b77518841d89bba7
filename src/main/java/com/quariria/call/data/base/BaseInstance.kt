package com.quariria.call.data.base

import com.quariria.call.ConversationTimer
import com.quariria.data.model.ChatData
import com.quariria.data.model.GiftData
import com.quariria.data.model.MissionStatsData
import com.quariria.data.model.RankStatsData
import com.quariria.data.model.UserSex
import org.json.JSONObject

abstract class BaseInstance() {

    /** 호출자(거는사람) 여부 */
    protected var mIsCaller = false
    fun getIsCaller(): Boolean {
        return mIsCaller
    }

    /** 호스트?(상대방) 여성회원 여부 */
    var mMemberSex: UserSex = UserSex.UNKNOWN
    /**
     * UNKNOWN is ignored so a known value is never overwritten by an unknown one. Only create()
     * puts it back to UNKNOWN.
     */
    open fun setMemberSex(memberSex: UserSex) {
        if (memberSex == UserSex.UNKNOWN) return
        mMemberSex = memberSex
    }

    /** 채팅리스트 **/
    var chatItemList: ArrayList<ChatData>? = null

    /** 상대방에게 구독 가능한 상태 **/
    var mIsSubscribeEnable: Boolean = true

    /** 나, 상대방의 마이크, 스피커 온,오프 상태 **/
    var mIsOnMic: Boolean = true
    var mIsOnSpeaker: Boolean = true

    fun setMicOn(isOn: Boolean) {
        mIsOnMic = isOn
    }

    fun setSpeakerOn(isOn: Boolean) {
        mIsOnSpeaker = isOn
    }

    /** 상대방에 카메라 표시여부 **/
    var mPartnerHaveCamera: Boolean = false

    /** 미션 **/
    var missionInit: Boolean = false
    var missionData: MissionStatsData? = null // 상대방 남성회원이 미션 수행한 진행현황 데이터
    var missionEvent: Boolean = false         // 미션 이벤트 진행 여부
    var discountMissionEvent: Boolean = false // 미션 할인 이벤트 진행 여부
    var missionTotalReward: Int = 0           // 미션 리워드 요청 전, 누적 레이더충전금
    abstract fun checkShowReward(): Boolean   // 미션 달성시 보상 노출 여부

    /** 선물 **/
    var giftItemInfo: HashMap<String, GiftData>? = null // 선물 상품 CODE 기반 선물 DATA.
    var giftItemList: ArrayList<GiftData>? = null // 선물 리스트 최신 값

    /** 크리스탈 **/
    var crystalCount = 0  // 여성회원의 누적 획득크리스탈 개수

    /** 레이더 **/
    var tokTypeTitle: String = ""
    var rankBadgeShow = false        // 처음 On-air 할때, 활성화된 랭킹이지 아닌지 여부
    var rankUnread = false           // 활성화된 랭킹 on-air 중, 신규 보상 성공시 표기
    var rankData: RankStatsData? = null     // 상대의 rankData 를 가지고 있음.
    var rankBoosterOn = false        // 레이더 부스터 활성화 중인지 여부
    var rankBoosterIconShow = false  // 레이더 부스터 아이콘 표기 여부
    var rankBoosterRemainCount = 0   // 레이더 부스터 남은 개수
    var rankBoosterRemainTime = ""   // 레이더 부스터 남은 시간
    var rankBoosterBuyUrl = ""       // 레이더 부스터 구매 인터페이스 URL
    var rankBoosterBasePrice = 0     // 레이더 부스터 기본 가격
    var boosterBuyTotal = 0          // 레이더 부스터 구매 총 개수

    /** 좋아요 **/
    var likePercent = 0     // 좋아요 percent
    var likeBadgeCount = 0  // 좋아요 획득 배지 수
    var likeInterval = 0L   // 좋아요 업데이트 interval
    var likeElapsedTime = 0L    // 업데이트 interval 을 위한 시간 변수

    /** 타이머 **/
    private var mConversationTimer: ConversationTimer? = null
    /**
     * Every timer call below does nothing while no timer exists, that is before create() or after
     * clear().
     */
    fun startTimer(listener: ConversationTimer.TimerListener?) {
        mConversationTimer?.start(listener)
    }
    /**
     * The callback is optional. The timer always gets a lambda, which passes the time on only when
     * a callback was given.
     */
    fun restartTimer(listener: ConversationTimer.TimerListener?, callback: ((Int) -> Unit)? = null) {
        mConversationTimer?.restart(listener) { time ->
            callback?.invoke(time)
        }
    }
    fun stopTimer() {
        mConversationTimer?.stop()
    }
    fun syncTimer(time: Int) {
        mConversationTimer?.sync(time)
    }
    fun pauseTimer(isPause: Boolean) {
        mConversationTimer?.pause(isPause)
    }
    fun ptrPauseTimer(isPause: Boolean) {
        mConversationTimer?.ptrPause(isPause)
    }
    /**
     * Returns 0 when there is no timer, the same value a timer at the start would give.
     */
    fun getTime(): Int {
        return mConversationTimer?.getTime() ?: 0
    }
    fun markTime() {
        mConversationTimer?.markTime()
    }
    fun getDiffFromMarkTime(): Int {
        return mConversationTimer?.getDiffFromMarkTime() ?: 0
    }

    /**
     * Starts a fresh session: resets every field to its default and creates a new timer, so timer
     * and gift calls only take effect after this runs. Mic, speaker and caller state are set here
     * but clear() leaves them alone.
     */
    open fun create(isCaller: Boolean, data: JSONObject? = null) {
        chatItemList = ArrayList()
        
        mIsCaller = isCaller
        mMemberSex = UserSex.UNKNOWN
        mConversationTimer = ConversationTimer()
        missionData = null
        missionEvent = false
        discountMissionEvent = false
        missionInit = false
        mIsOnMic = true
        mIsOnSpeaker = true
        mIsSubscribeEnable = true
        missionTotalReward = 0
        giftItemInfo = HashMap()
        giftItemList = ArrayList()
        tokTypeTitle = ""
        crystalCount = 0
        rankBadgeShow = false
        rankUnread = false
        rankData = null
        rankBoosterOn = false
        rankBoosterIconShow = false
        rankBoosterRemainCount = 0
        rankBoosterRemainTime = ""
        rankBoosterBuyUrl = ""
        rankBoosterBasePrice = 0
        boosterBuyTotal = 0
        likePercent = 0
        likeBadgeCount = 0
        likeInterval = 0L
        likeElapsedTime = 0L
    }

    /**
     * Ends a session by dropping the timer and setting the chat and gift collections to null, so
     * later timer calls do nothing and getTime() returns 0 until create() runs again.
     */
    open fun clear() {
        chatItemList = null
        mConversationTimer?.clear()
        mConversationTimer = null
        missionData = null
        missionEvent = false
        discountMissionEvent = false
        missionInit = false
        missionTotalReward = 0
        giftItemInfo = null
        giftItemList = null
        tokTypeTitle = ""
        crystalCount = 0
        rankBadgeShow = false
        rankUnread = false
        rankData = null
        rankBoosterOn = false
        rankBoosterRemainCount = 0
        rankBoosterRemainTime = ""
        rankBoosterBuyUrl = ""
        rankBoosterBasePrice = 0
        boosterBuyTotal = 0
        likePercent = 0
        likeBadgeCount = 0
        likeInterval = 0L
        likeElapsedTime = 0L
    }

    fun setRankBoosterInfo(boosterBuyUrl: String, boosterBasePrice: Int) {
        this.rankBoosterBuyUrl = boosterBuyUrl
        this.rankBoosterBasePrice = boosterBasePrice
    }

    /**
     * The list is stored as given and the code map is rebuilt from it. With duplicate item codes,
     * the last entry wins in the map. If the map is null (before create() or after clear()), only
     * the list is set and the map stays null.
     */
    fun setGiftItemInfo(giftDataList: ArrayList<GiftData>) {
        giftItemInfo?.clear()
        giftItemList?.clear()

        giftItemList = giftDataList
        giftItemInfo?.let { hashMap ->
            for (data in giftDataList) {
                hashMap[data.itemCode] = data
            }
        }
    }

}
