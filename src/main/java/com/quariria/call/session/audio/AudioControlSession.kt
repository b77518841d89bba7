/*
 * Receives control-channel JSON messages for an audio call, reads the "cmd" field and turns each
 * known command into a typed callback on the mAudioControlSessionListener reference. Data flows
 * one way: parseAndPassMessage extracts fields with CommonUtil helpers or deserializes the whole
 * object with Gson, then calls one or more listener methods. When the listener is null, every
 * callback is skipped through the safe calls. Gift animations reach only listeners that implement
 * the wider AudioControlSessionListener subtype.
 */
package com.quariria.call.session.audio

import com.quariria.call.session.base.BaseControlSession
import com.quariria.data.model.AgoraInfo
import com.quariria.data.model.Chat
import com.quariria.data.model.ChatData
import com.quariria.data.model.MissionChatData
import com.quariria.data.model.MissionStatsData
import com.quariria.data.model.RankStatsData
import com.quariria.util.CommonUtil
import com.quariria.util.DebugLog
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.json.JSONObject

/**
 * 오디오 컨트롤 세션
 */
class AudioControlSession : BaseControlSession() {
    /**
     * Log tag for the DebugLog calls in parseAndPassMessage.
     */
    private val TAG = AudioControlSession::class.java.simpleName

    /**
     * Listeners that implement only the base interface never receive gift animations, because the
     * parser reaches this callback through a safe cast.
     */
    interface AudioControlSessionListener : BaseAudioControlSessionListener {
        fun onPlayGiftAnimation(itemCode: String, combo: Int)
    }

    /**
     * Callbacks, mostly one per received command; a connection-info message triggers several of
     * them in a fixed order.
     */
    interface BaseAudioControlSessionListener {
        fun onGetConnectionInfo(errorCode: Int, apiKey: String, sessionId: String, tokenId: String) // 타입이 Tokbox일 경우

        fun onGetConnectionInfo(errorCode: Int, agoraInfo: AgoraInfo) // 타입이 agora일 경우

        fun onGetAgoraInfo(agoraInfo: AgoraInfo) // 타입이 agora일 경우

        /**
         * Each reward value is -1 when its JSON field is absent.
         */
        fun onGetRewardInfo(timeReward: Int, crystalReward: Int, roomReward: Int, totalReward: Int)

        fun onGetCrystalInfo(haveCrystal: Int, exhaustCrystalCount: Int)

        fun onGetElapseTime(elapsedTime: Int)

        fun onCrystalInfo(haveCrystal: Int, addCrystal: Int, reason: Int)

        /**
         * haveCrystal comes from "remainJewel" and exhaustCrystal from "usedJewel"; any missing
         * field arrives as -1.
         */
        fun onExhaustCrystal(errorCode: Int, haveCrystal: Int, exhaustCrystal: Int, elapsedTime: Int)

        fun onGetAlert(message: String)

        fun onGetToastMessage(message: String)

        /**
         * elapseTime is already in milliseconds, converted from seconds by the parser.
         */
        fun onGetSpecialToastMessage(message: String, elapseTime: Int)

        fun onGetSystemMessage(chatMessage: ChatData)

        fun onAudioPacketPaused()

        fun onAudioPacketResume()

        fun onGetMemberInfo(memberSex: String)

        fun onGetMissionStats(missionStats: MissionStatsData)

        fun onGetMissionEvent()

        fun onGetMissionReward(reward: Int)

        fun onGetRankStats(rankStats: RankStatsData)

        /**
         * 좋아요 프로모션 토스트 메세지 수신
         * @param message 메세지
         * @param elapsedTime 사라지는 시간
         * @param colorMessages 강조할 문구 목록
         */
        fun onGetLikePromotionToast(message: String, elapsedTime: Int, colorMessages: ArrayList<String>?)

        fun onGetShowBoosterIcon(isBoosterOn: Boolean, remainBoosterCount: Int)

        fun onGetBoosterBaseInfo(boosterBuyUrl: String, boosterBasePrice: Int)

        fun onGetBoosterEndTimer(remainTime: String)

        fun onGetAddedRankScoreAni(score: String)

        fun onGetLikeTimer(percent: Int, badgeCount: Int)

        fun onGetConsumedReward(reward: Int)


    }

    /**
     * args[0] must be a JSONObject, so an empty array or another type makes this throw. Commands
     * are checked in sequence and the first match wins. Missing numeric fields default to -1 in
     * most branches and to 0 in the mission reward, booster count, like timer and consumed reward
     * branches.
     */
    override fun parseAndPassMessage(args: Array<out Any?>) {
        val object1 = args[0] as JSONObject
        // Logs the full payload of every incoming message before dispatch.
        DebugLog.i(TAG, object1.toString())
        val cmd = CommonUtil.getJsonDataString("cmd", object1)
        if (cmd == BaseControlSession.ReceiveMessage.GET_CONNECTION_INFO.cmd) {
            val errorCode = CommonUtil.getJsonDataInt("errorCode", object1, -1)
            // The engine defaults to "Tokbox", and only the exact, case-sensitive value "Agora"
            // selects the Agora branch.
            val engine = CommonUtil.getJsonDataString("engine", object1, "Tokbox")
            if(engine == "Agora") { // 아고라 일 경우
                // The whole message is mapped onto AgoraInfo, so its fields must match top-level
                // keys of the payload.
                val agoraInfo = Gson().fromJson(object1.toString(), AgoraInfo::class.java)
                // On Agora, onGetAgoraInfo fires before onGetConnectionInfo; the Tokbox path gets
                // only the connection callback.
                mAudioControlSessionListener?.onGetAgoraInfo(agoraInfo)
                mAudioControlSessionListener?.onGetConnectionInfo(errorCode, agoraInfo)
            } else { // 톡복스일 경우
                val apiKey = CommonUtil.getJsonDataString("apiKey", object1)
                // The session id is read from the key "sessionID" with a capitalized ID.
                val sessionId = CommonUtil.getJsonDataString("sessionID", object1)
                val tokenId = CommonUtil.getJsonDataString("token", object1)
                mAudioControlSessionListener?.onGetConnectionInfo(errorCode, apiKey, sessionId, tokenId)
            }
            // Crystal and booster info are delivered for both engines, after the connection
            // callback.
            val remainCryStal = CommonUtil.getJsonDataInt("remainJewel", object1, -1)
            val exhaustCryStalCnt = CommonUtil.getJsonDataInt("jewelPerMinOfReceiver", object1, -1)
            mAudioControlSessionListener?.onGetCrystalInfo(remainCryStal, exhaustCryStalCnt)
            //부스터 정보
            val boosterBuyUrl = CommonUtil.getJsonDataString("boosterBuyUrl", object1)
            // A missing price is passed on as -1.
            val boosterBasePrice = CommonUtil.getJsonDataInt("boosterBasePrice", object1, -1)
            mAudioControlSessionListener?.onGetBoosterBaseInfo(boosterBuyUrl, boosterBasePrice)
        } else if (cmd == BaseControlSession.ReceiveMessage.TIMER_INFO.cmd) {
            // Elapsed time is passed through unconverted, -1 if absent.
            val elapseTime = CommonUtil.getJsonDataInt("elapsedTime", object1, -1)
            mAudioControlSessionListener?.onGetElapseTime(elapseTime)
        } else if (cmd == BaseControlSession.ReceiveMessage.REWARD_INFO.cmd) {
            val rewardInfo = CommonUtil.getJsonDataInt("timeReward", object1, -1)
            val crystalInfo = CommonUtil.getJsonDataInt("jewelReward", object1, -1)
            val roomInfo = CommonUtil.getJsonDataInt("roomReward", object1, -1)
            val totalReward = CommonUtil.getJsonDataInt("accReward", object1, -1)
            mAudioControlSessionListener?.onGetRewardInfo(rewardInfo, crystalInfo, roomInfo, totalReward)
        } else if (cmd == BaseControlSession.ReceiveMessage.UPDATE_JEWEL_INFO.cmd) {
            // remainJewel is the balance after the change, changedAmount the difference, reason a
            // numeric code passed on unchanged.
            val extraCrystal = CommonUtil.getJsonDataInt("remainJewel", object1, -1)
            val changeCryStalCnt =CommonUtil.getJsonDataInt("changedAmount", object1, -1)
            val crystalCounterLogCode = CommonUtil.getJsonDataInt("reason", object1, -1)
            mAudioControlSessionListener?.onCrystalInfo(extraCrystal, changeCryStalCnt, crystalCounterLogCode)
        } else if (cmd == BaseControlSession.ReceiveMessage.CHARGED_INFO.cmd) {
            // 충전 금액 관련
            val errorCode = CommonUtil.getJsonDataInt("errorCode", object1, -1)
            val elapseTime = CommonUtil.getJsonDataInt("elapsedTime", object1, -1)
            // The callback argument order differs from the read order: remaining crystals come
            // before used crystals.
            val exhaustCrystal = CommonUtil.getJsonDataInt("usedJewel", object1, -1)
            val remainCryStal = CommonUtil.getJsonDataInt("remainJewel", object1, -1)
            mAudioControlSessionListener?.onExhaustCrystal(errorCode, remainCryStal, exhaustCrystal, elapseTime)
        } else if (cmd == BaseControlSession.ReceiveMessage.GET_ALERT.cmd) {
            val message = CommonUtil.getJsonDataString("msg", object1)
            mAudioControlSessionListener?.onGetAlert(message)
        } else if (cmd == BaseControlSession.ReceiveMessage.GET_TOAST.cmd) {
            val msg = CommonUtil.getJsonDataString("msg", object1)
            mAudioControlSessionListener?.onGetToastMessage(msg)
        } else if (cmd == BaseControlSession.ReceiveMessage.GET_SPECIAL_TOAST.cmd) {
            val msg = CommonUtil.getJsonDataString("msg", object1)
            // 초 단위를 밀리초로 변환, 없으면 7초
            var duration = CommonUtil.getJsonDataInt("duration", object1, -1)
            // Seconds become milliseconds, for example 5 gives 5000; zero, negative or missing
            // (-1) gives the 7000 default.
            duration = if (duration > 0) {
                duration * 1000
            } else {
                7000
            }
            mAudioControlSessionListener?.onGetSpecialToastMessage(msg, duration)
        } else if (cmd == BaseControlSession.ReceiveMessage.ON_GET_PAUSE.cmd) {
            mAudioControlSessionListener?.onAudioPacketPaused()
        } else if (cmd == BaseControlSession.ReceiveMessage.ON_GET_RESUME.cmd) {
            mAudioControlSessionListener?.onAudioPacketResume()
        } else if (cmd == BaseControlSession.ReceiveMessage.GET_MY_INFO.cmd) {
            val memberSex = CommonUtil.getJsonDataString("mem_sex", object1)
            mAudioControlSessionListener?.onGetMemberInfo(memberSex)
        } else if(cmd == BaseControlSession.ReceiveMessage.RECEIVE_MISSION_STATS.cmd) {
            // The entire payload is deserialized, so MissionStatsData reads its fields from
            // top-level keys.
            val missionStats = Gson().fromJson(object1.toString(), MissionStatsData::class.java)
            mAudioControlSessionListener?.onGetMissionStats(missionStats)
        } else if (cmd == BaseControlSession.ReceiveMessage.RECEIVE_MISSION_EVENT.cmd) {
            mAudioControlSessionListener?.onGetMissionEvent()
        } else if (cmd == BaseControlSession.ReceiveMessage.RECEIVE_MISSION_CHAT_MESSAGE.cmd) {
            val messageData = Gson().fromJson(object1.toString(), MissionChatData::class.java)
            // Mission chat is converted through getChatData so it reaches the same system-message
            // callback as other chat.
            mAudioControlSessionListener?.onGetSystemMessage(messageData.getChatData())
        } else if (cmd == BaseControlSession.ReceiveMessage.RECEIVE_MISSION_REWARD.cmd) {
            // Defaults to 0 here, not -1 as in most branches.
            val reward: Int = CommonUtil.getJsonDataInt("reward", object1, 0)
            mAudioControlSessionListener?.onGetMissionReward(reward)
        } else if (cmd == BaseControlSession.ReceiveMessage.GET_RANK_STATS.cmd) {
            val rankStats = Gson().fromJson(object1.toString(), RankStatsData::class.java)
            mAudioControlSessionListener?.onGetRankStats(rankStats)
        } else if (cmd == BaseControlSession.ReceiveMessage.SHOW_LIKE_PROMO_TOAST.cmd) {
            val message = CommonUtil.getJsonDataString("msg", object1)
            // Unlike the special toast, this duration is passed through without conversion or
            // default, -1 if absent.
            val elapseTime = CommonUtil.getJsonDataInt("duration", object1, -1)
            val colorMessages  = CommonUtil.getJsonDataString("boldList", object1)
            // boldList holds a JSON array encoded as a string, so it is parsed a second time; the
            // TypeToken keeps the ArrayList<String> element type that generic erasure would lose.
            // The listener parameter is nullable.
            val data = Gson().fromJson<ArrayList<String>>(colorMessages, object : TypeToken<ArrayList<String>>() {}.type)
            mAudioControlSessionListener?.onGetLikePromotionToast(message, elapseTime, data)
        } else if (cmd == BaseControlSession.ReceiveMessage.RECEIVE_PROMO_CHAT_MESSAGE.cmd) {

            val messageData = Gson().fromJson(object1.toString(), ChatData::class.java)
            // The payload's own type is overwritten so the receiver treats it as a promo message.
            messageData.type = Chat.PROMO_MESSAGE.type
            mAudioControlSessionListener?.onGetSystemMessage(messageData)
        } else if (cmd == BaseControlSession.ReceiveMessage.RECEIVE_PROMO_CHAT_GIFT_WITH_POPUP_ACTION.cmd) {
            val messageData = Gson().fromJson(object1.toString(), ChatData::class.java)
            // Forces the gift-with-popup promo type whatever the server sent.
            messageData.type = Chat.PROMO_CHAT_GIFT_WITH_POPUP_ACTION_MESSAGE.type
            mAudioControlSessionListener?.onGetSystemMessage(messageData)
        } else if (cmd == BaseControlSession.ReceiveMessage.RECEIVE_CHAT_MESSAGE.cmd) {
            val messageData = Gson().fromJson(object1.toString(), ChatData::class.java)
            // 좋아요 시스템 메세지만 전달
            if(messageData.type == Chat.AUDIO_SYSTEM_MESSAGE_LIKE.type) {
                mAudioControlSessionListener?.onGetSystemMessage(messageData)
            }
        } else if (cmd == BaseControlSession.ReceiveMessage.RECEIVE_GIFT_CHAT_MESSAGE.cmd) {
            val messageData = Gson().fromJson(object1.toString(), ChatData::class.java)
            // Gift chat is relabeled as an item gift message before delivery.
            messageData.type = Chat.ITEM_GIFT_MESSAGE.type
            mAudioControlSessionListener?.onGetSystemMessage(messageData)
        } else if (cmd == BaseControlSession.ReceiveMessage.PLAY_GIFT_ANIMATION.cmd) {
            val emoticonCode = CommonUtil.getJsonDataString("itemCode", object1)
            // A missing combo count becomes -1.
            val times = CommonUtil.getJsonDataInt("combo", object1, -1)
            (mAudioControlSessionListener as? AudioControlSessionListener)?.onPlayGiftAnimation(emoticonCode, times)

        } else if(cmd == BaseControlSession.ReceiveMessage.RECEIVE_SHOW_BOOSTER_ICON.cmd) {
            // Only the exact string "y" counts as in use; anything else, including absence, is
            // false.
            val inUseBooster = CommonUtil.getJsonDataString("inUse", object1) == "y"
            val remainBoosterCount = CommonUtil.getJsonDataInt("remainCnt", object1, 0)
            mAudioControlSessionListener?.onGetShowBoosterIcon(inUseBooster, remainBoosterCount)
        } else if(cmd == BaseControlSession.ReceiveMessage.RECEIVE_BOOSTER_END_TIMER.cmd) {
            // remainTime
            val endTo: String = CommonUtil.getJsonDataString("endTo", object1)
            mAudioControlSessionListener?.onGetBoosterEndTimer(endTo)
        } else if(cmd == BaseControlSession.ReceiveMessage.RECEIVE_ADDED_RANK_SCORE_ANI.cmd) {
            // The score stays a string and is forwarded as received.
            val score: String = CommonUtil.getJsonDataString("score", object1)
            mAudioControlSessionListener?.onGetAddedRankScoreAni(score)
        } else if (cmd == BaseControlSession.ReceiveMessage.RECEIVE_LIKE_TIMER.cmd) {
            // Both values default to 0 when absent.
            val percent = CommonUtil.getJsonDataInt("percent", object1, 0)
            val badge = CommonUtil.getJsonDataInt("badge", object1, 0)
            mAudioControlSessionListener?.onGetLikeTimer(percent, badge)
        }else if (cmd == BaseControlSession.ReceiveMessage.RECEIVE_CONSUMED_REWARD.cmd) {
            // Defaults to 0 when the field is missing.
            val reward = CommonUtil.getJsonDataInt("reward", object1, 0)
            mAudioControlSessionListener?.onGetConsumedReward(reward)
        } else {
            // Unknown commands produce only a debug log, no callback.
            DebugLog.d(TAG, "can't receive message: $object1")
        }
    }



}
