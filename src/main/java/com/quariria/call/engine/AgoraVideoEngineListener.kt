/*
 * Adds video state, mute and enable callbacks to the audio listener for video calls.
 */
package com.quariria.call.engine

interface AgoraVideoEngineListener : AgoraAudioEngineListener {
    fun onRemoteVideoStateChanged(uid: Int, state: Int)
    fun onLocalVideoStateChanged()
    fun onUserMuteVideo(uid: Int, muted: Boolean)
    fun onUserEnableVideo(uid: Int, enabled: Boolean)
}
