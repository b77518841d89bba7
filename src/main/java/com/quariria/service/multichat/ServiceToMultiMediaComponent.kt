/*
 * Declares the narrower callback set the service sends to the media component: socket loss, mute
 * state, audio volume, seating, and a user going offline. Of these, onUserOffline is declared only
 * here.
 */
package com.quariria.service.multichat

import com.quariria.data.model.MultiConversationUserInfo

/** 멀티 채팅 서비스에서 미디어콤포넌트(외부)로 명령 실행을 요청하는 인터페이스 */
interface ServiceToMultiMediaComponent {
    fun onSocketDisconnect()

    fun onUserMuteVideo(muted: Boolean, userInfo: MultiConversationUserInfo)
    fun onUserMuteAudio(muted: Boolean, userInfo: MultiConversationUserInfo)
    fun onGetMuteAudioFromManager(muted: Boolean)
    fun onGetMuteVideoFromManager(muted: Boolean)
    fun onGetMuteStatus(muteStatus: Int, userInfo: MultiConversationUserInfo)
    fun onAudioVolumeIndication(uid: Int, isSound: Boolean)
    fun onGetUserSeated(userInfo: MultiConversationUserInfo, isChange: Boolean, isItemChange: Boolean)
    fun onGetUserUnseated(userInfo: MultiConversationUserInfo)
    fun onUserOffline(uid: Int)

}
