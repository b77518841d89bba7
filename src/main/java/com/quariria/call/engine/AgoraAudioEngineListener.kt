/*
 * Callbacks a call screen implements; the audio engine forwards onUserJoined and onLeaveChannel.
 */
package com.quariria.call.engine

interface AgoraAudioEngineListener {
    fun onJoinChannelSuccess(channel: String?, uid: Int, elapsed: Int)
    fun onUserJoined(uid: Int)
    fun onUserOffline()
    fun onLeaveChannel()
    fun onLocalAudioStateChanged(state: Int, error: Int)
    fun onError(err: Int)
    fun onUserMuteAudio(uid: Int, muted: Boolean)
}
