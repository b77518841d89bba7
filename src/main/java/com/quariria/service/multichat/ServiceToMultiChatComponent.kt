/*
 * Declares the callbacks the multi-chat service uses to push room events outward to the chat
 * component, covering socket loss, mute changes, seating, animations, chat pauses, blinded
 * messages, alerts, attention notices and entry requests. Several of these share names and
 * parameter types with ServiceToMultiMediaComponent, so a class implementing both interfaces
 * satisfies each such pair with one override.
 */
package com.quariria.service.multichat

import com.quariria.data.model.MultiChatData
import com.quariria.data.model.MultiConversationUserInfo
import com.quariria.data.model.RcvBlindChatMessage
import com.quariria.data.model.RcvEnterRequestAdd
import com.quariria.data.model.RcvPlayAnimation

/** 멀티 채팅 서비스에서 멀티 채팅 콤포넌트(외부)로 명령 실행을 요청하는 인터페이스 */
interface ServiceToMultiChatComponent {
    fun initMessage()

    fun onStopService()

    fun onSocketDisconnect()
    /**
     * ReconnectLimitAction invokes a callback of this name on multiChatListeners once more than
     * three reconnect attempts have been counted.
     */
    fun onDestroyByOnError()
    fun onUserMuteVideo(muted: Boolean, userInfo: MultiConversationUserInfo)
    fun onUserMuteAudio(muted: Boolean, userInfo: MultiConversationUserInfo)
    fun onGetMuteAudioFromManager(muted: Boolean)
    fun onGetMuteVideoFromManager(muted: Boolean)
    fun onGetMuteStatus(muteStatus: Int, userInfo: MultiConversationUserInfo)
    fun onAudioVolumeIndication(uid: Int, isSound: Boolean)
    fun onGetToastMessage(message: String)
    /**
     * The third parameter is named itemChangeUser here and isItemChange in the media interface.
     * The types match, so one override still serves both.
     */
    fun onGetUserSeated(userInfo: MultiConversationUserInfo, isChange: Boolean, itemChangeUser: Boolean)
    /**
     * The capital S makes this a different name from the media interface's onGetUserUnseated, so a
     * class implementing both interfaces must provide two separate methods.
     */
    fun onGetUserUnSeated(userInfo: MultiConversationUserInfo)
    fun onGetRemainJewelCount(remainJewel: Int)
    fun onGetPlayPaperAnimation(count: Int, isPlayAni: String)
    fun onGetPlayAnimation(itemCode: String, combo: Int)
    fun onGetPlayRandomAnimation(itemCode: String, combo: Int)
    fun onGetPlayAnimationV2(animationData: RcvPlayAnimation)
    fun onGetPlayEnterAni(itemCode: String, userImage: String, userName: String)
    fun onGetReceiveChatOut(alertMessage: String, alertList: ArrayList<String>)
    fun onGetChatPauseStatus(memNo: Int, second: Int)
    fun onGetChatPauseTimerAlert(message: String, banTime: Int)
    fun onGetChatPauseTimer1(banTime: Int, placeHolder: String)
    fun onGetChatPauseTimer2(banTime: Int)
    fun onGetAttentionButtonStatus(isShow: String)
    fun onGetBlindChatMessage(blindChatData: RcvBlindChatMessage, targetChatData: MultiChatData)
    fun onGetBlindPhotoChatMessage(blindPhotoChatData: RcvBlindChatMessage, targetChatData: MultiChatData)
    fun onGetAlertMessage(alertMessage: String, colorMessages: ArrayList<String>)
    fun onGetAttentionMessage(message: MultiChatData)
    fun onGetDeleteAttentionMessage()
    fun onGetEnterRequestAdd(userData: RcvEnterRequestAdd)
    fun onGetEnterRequestDel(memNo: Int)
}
