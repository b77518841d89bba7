/*
 * Wraps an Agora RtcEngine for a one-to-one video call: it creates the engine, joins a channel
 * using the AgoraInfo settings, and receives the engine's callbacks as its own event handler. A
 * Builder creates a fresh wrapper, while a Rebuilder reassigns the views and listener on an
 * existing one. Both hand over four AgoraVideoView slots: above and behind for the stacked layout,
 * top and bottom for the split layout. Two TextureViews made at construction carry the local
 * (publisher) and remote (subscriber) video, and the attach and detach methods move them between
 * these slots. Mute, camera and background flags are kept here so they can be reapplied after
 * joining or resuming; stream calls do nothing until createRtcEngine has produced an engine.
 */
package com.quariria.call.engine

import android.content.Context
import android.os.Build
import android.view.TextureView

import com.quariria.call.videoconfig.AgoraPreference
import com.quariria.data.model.AgoraInfo
import com.quariria.ui.call.video.agora.AgoraVideoState
import com.quariria.ui.call.video.agora.AgoraVideoView
import com.quariria.util.DebugLog
import com.quariria.util.ReduceToast

import io.agora.rtc.Constants
import io.agora.rtc.IRtcEngineEventHandler
import io.agora.rtc.RtcEngine
import io.agora.rtc.models.ChannelMediaOptions
import io.agora.rtc.video.BeautyOptions
import io.agora.rtc.video.CameraCapturerConfiguration
import io.agora.rtc.video.VideoCanvas
import io.agora.rtc.video.VideoEncoderConfiguration
import io.agora.rtc.video.VideoEncoderConfiguration.FRAME_RATE
import io.agora.rtc.video.VideoEncoderConfiguration.FRAME_RATE.*

import pyxis.uzuki.live.richutilskt.utils.runOnUiThread

/**
 * Passes itself to RtcEngine.create, so the overrides at the bottom receive the SDK's events;
 * ptrMemNo is the only remote uid whose video and audio get wired up.
 */
class AgoraVideoEngine private constructor(
    var context: Context,
    private val agoraInfo: AgoraInfo,
    private val ptrMemNo: Int
) : IRtcEngineEventHandler() {
    private val TAG = "AgoraVideoEngine"

    /**
     * Each setter returns the builder so calls can be chained before build().
     */
    abstract class AgoraVideoEngineManagerBuilder {
        protected var aboveContainer: AgoraVideoView? = null
        protected var behindContainer: AgoraVideoView? = null
        protected var topContainer: AgoraVideoView? = null
        protected var bottomContainer: AgoraVideoView? = null
        protected var listener: AgoraVideoEngineListener? = null

        fun setAgoraListener(listener: AgoraVideoEngineListener): AgoraVideoEngineManagerBuilder {
            this.listener = listener
            return this
        }

        fun aboveContainer(videoView: AgoraVideoView): AgoraVideoEngineManagerBuilder {
            aboveContainer = videoView
            return this
        }

        fun behindContainer(videoView: AgoraVideoView): AgoraVideoEngineManagerBuilder {
            behindContainer = videoView
            return this
        }

        fun topContainer(videoView: AgoraVideoView): AgoraVideoEngineManagerBuilder {
            topContainer = videoView
            return this
        }

        fun bottomContainer(videoView: AgoraVideoView): AgoraVideoEngineManagerBuilder {
            bottomContainer = videoView
            return this
        }

        abstract fun build(): AgoraVideoEngine
    }

    /**
     * The TextureViews are created in init, but no RtcEngine exists until createRtcEngine is
     * called on the result.
     */
    class Builder constructor(
        private val context: Context,
        private val agoraInfo: AgoraInfo,
        private val ptrMemNo: Int
    ) : AgoraVideoEngineManagerBuilder() {
        override fun build(): AgoraVideoEngine {
            val videoEngine = AgoraVideoEngine(context, agoraInfo, ptrMemNo)
            videoEngine.videoAboveView = aboveContainer
            videoEngine.videoBehindView = behindContainer
            videoEngine.engineListener = listener
            videoEngine.videoTopView = topContainer
            videoEngine.videoBottomView = bottomContainer
            return videoEngine
        }
    }

    /**
     * Overwrites all five fields on the session, so any container not set on this Rebuilder
     * becomes null instead of keeping its old value.
     */
    class Rebuilder constructor(
        private val session: AgoraVideoEngine
    ) : AgoraVideoEngineManagerBuilder() {
        override fun build(): AgoraVideoEngine {
            session.videoAboveView = aboveContainer
            session.videoBehindView = behindContainer
            session.engineListener = listener
            session.videoTopView = topContainer
            session.videoBottomView = bottomContainer
            return session
        }
    }

    companion object {
        @Volatile
        private var isConnecting: Boolean = false

        fun isConnecting() : Boolean {
            return isConnecting
        }
    }

    /**
     * Cleared by destroyRtcEngine, after which the callbacks below no longer reach any listener.
     */
    var engineListener: AgoraVideoEngineListener? = null

    /**
     * isPublisherAbove decides whether behind or above shows the publisher; top and bottom are
     * used only in split mode.
     */
    private var videoBehindView: AgoraVideoView? = null
    private var videoAboveView: AgoraVideoView? = null
    private var videoTopView: AgoraVideoView? = null
    private var videoBottomView: AgoraVideoView? = null

    /**
     * Null before createRtcEngine succeeds and after destroyRtcEngine; every call on it uses ?.
     * and silently does nothing while it is null.
     */
    private var rtcEngine: RtcEngine? = null

    /**
     * Created once and reused by every attach, so rearranging slots moves these same views instead
     * of making new ones.
     */
    var publisher: TextureView
    var subscriber: TextureView

    /**
     * Raw choice, read through isPublisherAbove; e.g. on SDK 24 a value of true yields false, and
     * attachView then puts the publisher in the behind slot.
     */
    private var publisherAbove: Boolean = true
    // Order is inverted on API 24
    private val isPublisherAbove: Boolean
        get() {
            return if (Build.VERSION.SDK_INT == 24) !publisherAbove else publisherAbove
        }

    private var isSubscribing = false

    /**
     * isBackground makes onJoinChannelSuccess mute the local streams; the mic, speaker and camera
     * flags are reapplied on join and resume.
     */
    private var isBackground = false
    private var isSplitScreen = false
    private var isMicMute = false
    private var isSpeakerMute = false
    private var isCameraFront = true

    init {
        publisher = RtcEngine.CreateTextureView(context)
        subscriber = RtcEngine.CreateTextureView(context)
    }

    /**
     * Mutes without changing isMicMute or isSpeakerMute, so onResume can restore the user's own
     * choices.
     */
    fun onPause() {
        muteLocalVideoStream(true)
        muteLocalAudioStream(true)
        muteRemoteAudioStream(ptrMemNo, true)
        isBackground = true
    }

    /**
     * Local video is always unmuted, while audio returns to the saved mic and speaker flags.
     */
    fun onResume() {
        muteLocalVideoStream(false)
        muteLocalAudioStream(isMicMute)
        muteRemoteAudioStream(ptrMemNo, isSpeakerMute)
        isBackground = false
    }

    fun isBackground() = isBackground

    /**
     * Only sets the flag and mutes nothing; it takes effect at the next onJoinChannelSuccess.
     */
    fun setBackground(isBackground: Boolean) {
        this.isBackground = isBackground
    }

    fun isSplitScreen() = isSplitScreen

    /**
     * Only sets the flag and moves no views; convertingToSplitViews both toggles it and
     * re-attaches.
     */
    fun setSplitScreen(isSplitScreen: Boolean) {
        this.isSplitScreen = isSplitScreen
    }

    /**
     * These four forwarders leave the saved mute flags untouched; use setMicMute or setSpeakerMute
     * to keep them in step.
     */
    fun muteLocalAudioStream(muted: Boolean) {
        rtcEngine?.muteLocalAudioStream(muted)
    }

    fun muteLocalVideoStream(muted: Boolean) {
        rtcEngine?.muteLocalVideoStream(muted)
    }

    fun muteRemoteAudioStream(uid: Int, muted: Boolean) {
        rtcEngine?.muteRemoteAudioStream(uid, muted)
    }

    fun muteRemoteVideoStream(uid: Int, muted: Boolean) {
        rtcEngine?.muteRemoteVideoStream(uid, muted)
    }

    /**
     * The preference stores on-states, so they are inverted: isOnMic false gives isMicMute true.
     * Call before createRtcEngine so joinChannel and onJoinChannelSuccess see the values.
     */
    fun initializerPreference(preference: AgoraPreference) {
        isMicMute = !preference.isOnMic
        isSpeakerMute = !preference.isOnSpeaker
        isCameraFront = preference.cameraFront
    }

    /**
     * The static RtcEngine.destroy runs first, before a new engine is created. If create throws,
     * rtcEngine stays null, joinChannel does nothing and isConnecting keeps its value.
     */
    fun createRtcEngine() {
        DebugLog.d(TAG, "createRtcEngine")
        RtcEngine.destroy()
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
        rtcEngine?.run {
            setEnableSpeakerphone(false)
            DebugLog.d(TAG, "destroyRtcEngine")
            videoBehindView = null
            videoAboveView = null
            engineListener = null
            RtcEngine.destroy()
            rtcEngine = null
            isConnecting = false
        }
    }

    /**
     * appStatus holds the first enableVideo result, which is only logged on failure; the join goes
     * ahead anyway. report is the second argument to enableAudioVolumeIndication: 5 above Android
     * Q, otherwise 7.
     */
    fun joinChannel() {
        val appStatus = rtcEngine?.enableVideo()
        val report =  if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) 5 else 7
        rtcEngine?.apply {
            setChannelProfile(Constants.CHANNEL_PROFILE_COMMUNICATION)
            setClientRole(Constants.CLIENT_ROLE_BROADCASTER)                  //방송자 모드
            enableAudio() //오디오엔진을 사용하여 채널에 참여하는 모든 사용자의 음성을 활성화/
            setAudioProfile(agoraInfo.audioProfile, agoraInfo.audioScenario)
            enableAudioVolumeIndication(500, report, true)
            adjustRecordingSignalVolume(400) //녹음 볼륨 조절
            adjustPlaybackSignalVolume(200)  //재생 볼륨 조절
            enableVideo() //비디오 엔진을 활성화
            // lightening contrast: normal
            setBeautyEffectOptions(true, BeautyOptions(1,
                agoraInfo.lighteningLevel, agoraInfo.smoothnessLevel, agoraInfo.rednessLevel, 0f))
            setVideoEncoderConfiguration(getVideoConfiguration())
            setCameraCapturerConfiguration(getCameraCaptureConfiguration())
            // The capture configuration always asks for the front camera, so a saved rear-camera
            // choice is reached by one switch after configuring.
            if (!this@AgoraVideoEngine.isCameraFront) { switchCamera() }
        }
        val channelMediaOption = ChannelMediaOptions()
        channelMediaOption.autoSubscribeAudio = true
        channelMediaOption.autoSubscribeVideo = true
        if (appStatus != Constants.ERR_OK) {
            DebugLog.d(TAG, "영상 연결 실패")
        }
        // Joins as agoraInfo.memNo. On failure, or with no engine (null status), isConnecting
        // keeps its previous value.
        val channelStatus = rtcEngine?.joinChannel(agoraInfo.agoraToken, agoraInfo.channel, "", agoraInfo.memNo, channelMediaOption)
        if( channelStatus == Constants.ERR_OK ) isConnecting = true
    }

    /**
     * Example: with isPublisherAbove true, the behind view shows the partner and the above view
     * shows this user. Each view's state is restored through updateState, and a null state is
     * passed on as is.
     */
    fun attachView(publisherState: AgoraVideoState? = null, subscriberState: AgoraVideoState? = null) {
        val subs: AgoraVideoView.() -> Unit = {
            videoIsMine = false
            updateState(subscriberState)
            attachVideoView(this@AgoraVideoEngine.subscriber)
        }
        val pub: AgoraVideoView.() -> Unit = {
            videoIsMine = true
            updateState(publisherState)
            attachVideoView(this@AgoraVideoEngine.publisher)
        }

        if(isPublisherAbove) {
            videoBehindView?.run(subs)
            videoAboveView?.run(pub)
        } else {
            videoBehindView?.run(pub)
            videoAboveView?.run(subs)
        }
    }

    /**
     * The top slot gets the partner with playVideo following isSubscriberEnable; the bottom slot
     * gets this user and always plays. Each lambda attaches through the outer field, which is the
     * same view it runs on.
     */
    fun attachSplitView(isSubscriberEnable: Boolean) {

        val subs: AgoraVideoView.() -> Unit = {
            videoIsMine = false
            this.playVideo = isSubscriberEnable
            this@AgoraVideoEngine.videoTopView?.attachVideoView(this@AgoraVideoEngine.subscriber)
        }

        val pub: AgoraVideoView.() -> Unit = {
            videoIsMine = true
            this.playVideo = true
            this@AgoraVideoEngine.videoBottomView?.attachVideoView(this@AgoraVideoEngine.publisher)
        }

        videoTopView?.run(subs)
        videoBottomView?.run(pub)
    }

    /**
     * Touches only the stacked slots; detachSplitView handles top and bottom.
     */
    fun detachView() {
        videoBehindView?.detachVideoView()
        videoAboveView?.detachVideoView()
    }

    fun detachSplitView() {
        videoTopView?.detachVideoView()
        videoBottomView?.detachVideoView()
    }

    fun setPublisherAbove(publisherAbove: Boolean) {
        this.publisherAbove = publisherAbove
    }

    /**
     * States are read before publisherAbove flips, because both getters depend on it. Example: the
     * publisher was above, so the above view's state is saved and then applied to the behind view,
     * which now shows the publisher. Does nothing when not connected.
     */
    fun refreshViews() {
        if( !isConnecting ) return
        val publisherState = getPublisherVideoView()?.getState()
        val subscriberState = getSubscribeVideoView()?.getState()
        //update video view position
        publisherAbove = !publisherAbove
        detachView()
        attachView(publisherState, subscriberState)
    }

    fun convertingToSplitViews( isSubscriberEnable : Boolean ) : Boolean {
        // Toggles the mode and returns the new value. Leaving split mode attaches with no
        // publisher state and a fresh subscriber state that plays when the subscriber is enabled.
        isSplitScreen = !isSplitScreen
        // Built on both paths but used only when leaving split mode.
        val state = AgoraVideoState(false, true, isSubscriberEnable )
        if (isSplitScreen) {
            detachView()
            attachSplitView( isSubscriberEnable )
        } else {
            detachSplitView()
            attachView(null, state)
        }
        return isSplitScreen
    }

    /**
     * Records the flag so onResume and onJoinChannelSuccess reapply it.
     */
    fun setMicMute(muted: Boolean) {
        muteLocalAudioStream(muted)
        isMicMute = muted
    }

    /**
     * A null uid is sent to the engine as 0; the flag is saved whatever the uid.
     */
    fun setSpeakerMute(uid: Int?, muted: Boolean) {
        muteRemoteAudioStream(uid ?: 0, muted)
        isSpeakerMute = muted
    }

    /**
     * The encoder configuration is rebuilt because its mirror mode is read from isCameraFront.
     * With no engine, neither the flag nor the callback is touched.
     */
    private fun setSwitchCamera( callback: (Boolean) -> Unit) {
        rtcEngine?.apply {
            switchCamera()
            isCameraFront = !isCameraFront
            setVideoEncoderConfiguration(getVideoConfiguration())
            callback.invoke(isCameraFront)
        }
    }

    /**
     * Flips the flag first, then applies it through setMicMute; returns true when audio is now
     * muted.
     */
    fun micMute() : Boolean {
        isMicMute = !isMicMute
        setMicMute(isMicMute)
        return isMicMute
    }

    /**
     * Same toggle pattern as micMute for the partner's audio; a null uid reaches the engine as 0.
     */
    fun speakerMute(uid: Int?) : Boolean {
        isSpeakerMute = !isSpeakerMute
        setSpeakerMute(uid, isSpeakerMute)
        return isSpeakerMute
    }

    fun switchCamera( callback: (Boolean) -> Unit) = setSwitchCamera { callback.invoke(it) }

    fun getMicMute() = isMicMute

    fun getSpeakerMute() = isSpeakerMute

    fun getCameraFront() = isCameraFront

    /**
     * Both getters follow isPublisherAbove, including the SDK 24 inversion, and name the stacked
     * slot that currently shows each side; in split mode they still return stacked slots.
     */
    fun getSubscribeVideoView() = if( isPublisherAbove ) videoBehindView else videoAboveView

    fun getPublisherVideoView() = if( isPublisherAbove ) videoAboveView else videoBehindView

    /**
     * Examples: 12 gives FPS_15 and 9 gives FPS_10. 24 matches 16..24 first, giving FPS_24, and
     * 25..30 give FPS_30. Negative values and values above 30 fall through to FPS_24.
     */
    private fun getFrameRate(videoFrameRate: Int): FRAME_RATE {
        return if( videoFrameRate in 0..1 ) FRAME_RATE_FPS_1
        else if ( videoFrameRate in 2..7 ) FRAME_RATE_FPS_7
        else if ( videoFrameRate in 8..10 ) FRAME_RATE_FPS_10
        else if ( videoFrameRate in 11..15 ) FRAME_RATE_FPS_15
        else if ( videoFrameRate in 16..24 ) FRAME_RATE_FPS_24
        else if ( videoFrameRate in 24..30 ) FRAME_RATE_FPS_30
        else FRAME_RATE_FPS_24
    }

    /**
     * Rebuilt on each call, so mirrorMode reflects the camera side at that moment.
     */
    private fun getVideoConfiguration() : VideoEncoderConfiguration {
        val videoEncoderConfig = VideoEncoderConfiguration()
        val dimensions = VideoEncoderConfiguration.VideoDimensions(agoraInfo.videoWidth, agoraInfo.videoHeight)
        videoEncoderConfig.dimensions = dimensions
        videoEncoderConfig.frameRate = getFrameRate(agoraInfo.videoFrameRate).value
        videoEncoderConfig.bitrate = 0
        videoEncoderConfig.orientationMode = VideoEncoderConfiguration.ORIENTATION_MODE.ORIENTATION_MODE_ADAPTIVE
        videoEncoderConfig.mirrorMode = getAgoraMirrorMode()
        return videoEncoderConfig
    }

    /**
     * Capture dimensions match the encoder dimensions from agoraInfo.
     */
    private fun getCameraCaptureConfiguration() : CameraCapturerConfiguration {
        return CameraCapturerConfiguration(
            CameraCapturerConfiguration.CaptureDimensions(agoraInfo.videoWidth, agoraInfo.videoHeight),
            CameraCapturerConfiguration.CAMERA_DIRECTION.CAMERA_FRONT
        )
    }

    /**
     * Returns 2 only for the front camera without forcing, and 1 otherwise; onUserJoined forces it
     * for the remote canvas.
     */
    private fun getAgoraMirrorMode( forceMirrorModeEnable : Boolean = false) = if (isCameraFront && !forceMirrorModeEnable) 2 else 1

    /**
     * Captures the ptrMemNo stream in the current channel to path. The callback gets path when the
     * call returns without throwing, and an empty string when the channel name is empty, no engine
     * exists or the call throws.
     */
    fun takeSnapshot( path : String, callback: (String) -> Unit) {
        rtcEngine?.takeIf { agoraInfo.channel.isNotEmpty() }?.run {
            try{
                takeSnapshot( agoraInfo.channel, ptrMemNo, path )
                callback.invoke(path)
            } catch ( e : Exception ) { callback.invoke("") }
        } ?: callback.invoke("")
    }

    override fun onJoinChannelSuccess(channel: String, uid: Int, elapsed: Int) {
        DebugLog.d(TAG, "onJoinChannelSuccess channel : $channel uid: $uid")
        // View binding is posted to the UI thread, while the mute calls below run right away and
        // may come before it.
        runOnUiThread {
            rtcEngine?.setupLocalVideo(VideoCanvas(publisher, VideoCanvas.RENDER_MODE_HIDDEN, uid))
            getPublisherVideoView()?.apply {
                attachVideoView(publisher)
                videoIsMine = true
                playVideo = true
                videoInit = true
            }
        }

        // Reapplies the saved mic flag after joining; in background both local audio and video are
        // then muted regardless.
        muteLocalAudioStream(isMicMute)

        if ( isBackground ) {
            muteLocalVideoStream( true )
            muteLocalAudioStream( true )
        }
    }

    override fun onUserJoined(uid: Int, elapsed: Int) {
        DebugLog.d(TAG, "onUserJoined uid: $uid")
        // Every other uid is only logged.
        if (uid != ptrMemNo) return
        isSubscribing = true
        runOnUiThread {
            // getAgoraMirrorMode(true) always yields 1 for the remote canvas, whichever camera is
            // in use.
            rtcEngine?.setupRemoteVideo(VideoCanvas(subscriber, VideoCanvas.RENDER_MODE_HIDDEN, uid, getAgoraMirrorMode(true)))
            getSubscribeVideoView()?.apply {
                attachVideoView(subscriber)
                videoIsMine = false
                playVideo = true
                videoInit = true
            }
        }
        // Reapplies the saved speaker flag to the partner who just joined.
        muteRemoteAudioStream(uid, isSpeakerMute)
        engineListener?.onUserJoined(uid)
    }

    override fun onUserMuteAudio(uid: Int, muted: Boolean) {
        DebugLog.d(TAG, "onUserMuteAudio uid: $uid, muted: $muted")
    }

    override fun onUserMuteVideo(uid: Int, muted: Boolean) {
        DebugLog.d(TAG, "onUserMuteVideo uid: $uid, muted: $muted")
        // Shows or hides the partner's video in whichever slot holds it: the top view in split
        // mode, otherwise the stacked subscriber slot.
        if (uid != ptrMemNo) return
        runOnUiThread {
            if( isSplitScreen ) { videoTopView?.playVideo = !muted }
            else { getSubscribeVideoView()?.playVideo = !muted }
        }
        engineListener?.onUserMuteVideo(uid, muted)
    }

    override fun onLeaveChannel(stats: RtcStats) {
        DebugLog.d(TAG, "onLeaveChannel")
        // The listener is null after destroyRtcEngine, so the event is then only logged.
        engineListener?.onLeaveChannel()
    }

    override fun onError(err: Int) {
        DebugLog.d(TAG, "onError $err")
        // Only code 109 has a visible effect: a toast on the UI thread using the application
        // context. Every other code is just logged.
        when (err) {
            Constants.ERR_LEAVE_CHANNEL_REJECTED -> DebugLog.d(TAG, "onError ERR_LEAVE_CHANNEL_REJECTED")
            109 -> {
                runOnUiThread {
                    ReduceToast.showToast(context.applicationContext, "이용시간이 만료되었습니다. \n 다시 입장해주세요.")
                }
            }
        }
    }

    override fun onWarning(warn: Int) {
        super.onWarning(warn)
        DebugLog.d(TAG, "onWarning, $warn")
    }
}
