/*
 * Wraps an RtcEngine for a voice-only call with one partner, identified by ptrMemNo, and acts as
 * that engine's event handler. Builder makes a new instance and Rebuilder re-attaches a listener
 * to an existing one. The caller then calls createRtcEngine, which creates the engine and joins
 * the channel described by AgoraInfo, and later calls destroyRtcEngine to tear it down. Mic and
 * speaker choices are stored in fields so onResume and the join callback can reapply them. The
 * companion flag isConnecting is set when the join request succeeds and cleared on destroy.
 */
package com.quariria.call.engine

import android.content.Context
import android.os.Build
import com.quariria.data.model.AgoraInfo
import com.quariria.util.DebugLog
import com.quariria.util.ReduceToast
import io.agora.rtc.IRtcEngineEventHandler
import io.agora.rtc.RtcEngine
import io.agora.rtc.models.ChannelMediaOptions
import pyxis.uzuki.live.richutilskt.utils.RichUtils

/**
 * Passed as the handler to RtcEngine.create, so the overrides below receive the engine's events.
 */
class AgoraAudioEngine private constructor(
    var context: Context, private val agoraInfo: AgoraInfo, private val ptrMemNo: Int) : IRtcEngineEventHandler() {

    private val TAG = "AgoraAudioEngine"

    private var rtcEngine: RtcEngine? = null

    var engineListener: AgoraAudioEngineListener? = null

    /**
     * The last mic and speaker states the user asked for. They are kept even while the engine is
     * null or the app is in the background, so they can be reapplied later.
     */
    private var isMicMute: Boolean = false
    private var isSpeakerMode: Boolean = false
    /**
     * Set when the partner joins. It guards onPauseAudio and onResumeAudio so each acts only on a
     * real state change.
     */
    private var isSubscribing = false
    /**
     * Lets a join that completes while the app is in the background still mute the mic.
     */
    private var isBackground = false

    companion object {
        @Volatile
        var isConnecting = false
            private set
    }

    /**
     * Mutes the mic without changing isMicMute, so onResume can restore the user's own choice.
     */
    fun onPause() {
        muteLocalAudioStream(true)
        isBackground = true
    }

    fun onResume() {
        muteLocalAudioStream(isMicMute)
        toggleSpeakerphone(isSpeakerMode)
        isBackground = false
    }

    fun onPauseAudio() {
        if (!isSubscribing) return
        isSubscribing = false
        muteRemoteAudioStream(ptrMemNo, true)
    }

    fun onResumeAudio() {
        if (isSubscribing) return
        isSubscribing = true
            muteRemoteAudioStream(ptrMemNo, false)
    }

    /**
     * These helpers do nothing while rtcEngine is null, so calls made before creation or after
     * destroy are ignored.
     */
    private fun muteLocalAudioStream(isMuted: Boolean) {
        rtcEngine?.muteLocalAudioStream(isMuted)
    }

    private fun muteRemoteAudioStream(uid: Int, isMuted: Boolean) {
        rtcEngine?.muteRemoteAudioStream(uid, isMuted)
    }

    private fun toggleSpeakerphone(enable: Boolean) {
        if (rtcEngine == null) return
        rtcEngine?.setEnableSpeakerphone(enable)
    }


    /**
     * If creation throws, rtcEngine stays null and joinChannel still runs. Every step there uses
     * safe calls, so nothing joins and isConnecting stays false.
     */
    fun createRtcEngine() {
        DebugLog.d(TAG, "createRtcEngine")
        rtcEngine = try {
            DebugLog.e(TAG, "try")
            RtcEngine.create(context, agoraInfo.appId, this)
        } catch (e: Exception) {
            DebugLog.e(TAG, "catch")
            null
        }

        joinChannel()
    }

    fun destroyRtcEngine() {
        if (rtcEngine == null) return
        rtcEngine?.setEnableSpeakerphone(false)
        DebugLog.d(TAG, "destroyRtcEngine")
        isSubscribing = false
        engineListener = null
        RtcEngine.destroy()
        rtcEngine = null
        isConnecting = false
    }

    private fun joinChannel() {

        val res = rtcEngine?.enableVideo()

        // The second argument to enableAudioVolumeIndication: 7 on Android 10 (Q) and below, 5 on
        // later versions.
        val indicationReportInterval = if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
            7
        } else {
            5
        }
        rtcEngine?.let {
            it.enableAudio()
            it.disableVideo()
            it.setEnableSpeakerphone(false)
            it.setAudioProfile(agoraInfo.audioProfile, agoraInfo.audioScenario)
            it.enableAudioVolumeIndication(500, indicationReportInterval, true)
            it.adjustRecordingSignalVolume(400)
            it.adjustPlaybackSignalVolume(200)
        }

        val options = ChannelMediaOptions()
        options.autoSubscribeAudio = true

        // The result of enableVideo is only logged; the join goes ahead either way.
        if (res != 0) {
            DebugLog.d(TAG, "영상 연결 실패")
        }

        rtcEngine?.apply {
            // Joins with agoraInfo.memNo as the local uid. Only a return of 0 marks the call as
            // connecting; other codes are ignored.
            val res = joinChannel(agoraInfo.agoraToken, agoraInfo.channel, "", agoraInfo.memNo, options)
            when (res) {
                0 -> {
                    isConnecting = true
                }
            }
        }
    }


    /**
     * Applies the change now if the engine exists and records it for later reapplication.
     */
    fun setMicMute(isMuted: Boolean) {
        muteLocalAudioStream(isMuted)
        isMicMute = isMuted
    }

    fun setSpeakerMode(isSpeaker: Boolean) {
        toggleSpeakerphone(isSpeaker)
        isSpeakerMode = isSpeaker
    }

    override fun onUserMuteAudio(uid: Int, muted: Boolean) {
        DebugLog.d(TAG, "onUserMuteAudio uid: $uid, muted: $muted")
    }

    /**
     * Reapplies the stored mic state, then forces mute if the app went to the background before
     * the join completed.
     */
    override fun onJoinChannelSuccess(channel: String?, uid: Int, elapsed: Int) {
        DebugLog.d(TAG, "onJoinChannelSuccess channel : $channel uid: $uid")
        muteLocalAudioStream(isMicMute)
        if (isBackground) muteLocalAudioStream(true)
    }

    override fun onUserJoined(uid: Int, elapsed: Int) {
        DebugLog.d(TAG, "onUserJoined uid: $uid")
        // Other users are ignored. Only the partner turns subscribing on, reapplies speaker mode
        // and notifies the listener.
        if (uid != ptrMemNo) return
        isSubscribing = true
        toggleSpeakerphone(isSpeakerMode)
        engineListener?.onUserJoined(uid)
    }

    override fun onLeaveChannel(stats: RtcStats?) {
        DebugLog.d(TAG, "onLeaveChannel")
        engineListener?.onLeaveChannel()
    }

    override fun onError(err: Int) {
        DebugLog.d(TAG, "onError $err")
        when (err) {
            18 -> DebugLog.d(TAG, "onError ERR_LEAVE_CHANNEL_REJECTED")
            // Shows a usage-time-expired toast on the UI thread; other codes are only logged.
            109 -> {
                RichUtils.runOnUiThread {
                    ReduceToast.showToast(context.applicationContext, "이용시간이 만료되었습니다. \n 다시 입장해주세요.")
                }
            }
        }
    }

    override fun onWarning(warn: Int) {
        super.onWarning(warn)
        DebugLog.d(TAG, "onWarning, $warn")
    }


    abstract class AgoraAudioEngineManagerBuilder {

        protected var listener: AgoraAudioEngineListener? = null

        fun setAgoraListener(listener: AgoraAudioEngineListener): AgoraAudioEngineManagerBuilder {
            this.listener = listener
            return this
        }

        abstract fun build(): AgoraAudioEngine
    }

    /**
     * Returns a fresh instance that is not started; createRtcEngine must be called next.
     */
    class Builder(
        private val context: Context,
        private val agoraInfo: AgoraInfo,
        private val ptrMemNo: Int) : AgoraAudioEngineManagerBuilder() {

        override fun build(): AgoraAudioEngine {
            return AgoraAudioEngine(context, agoraInfo, ptrMemNo).apply {
                engineListener = listener
            }
        }
    }

    /**
     * Returns the same session object with its listener replaced by the one set on this builder.
     */
    class Rebuilder(private var session: AgoraAudioEngine ) : AgoraAudioEngineManagerBuilder() {

        override fun build(): AgoraAudioEngine {
            return session.apply {
                engineListener = listener
            }
        }
    }

}
