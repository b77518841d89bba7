/*
 * Holds at most one of each call transport (an OpenTokSession, a NewOpenTokSession, Agora audio
 * and video engines) plus a control session and a multi-chat control session, and forwards
 * lifecycle, audio, camera, view and messaging calls to whichever are set. Objects enter through
 * the connect and create methods, which store the reference before starting it. Every forwarding
 * call is null-safe, so it does nothing when the target is absent, and getters fall back to false
 * or -1. Stop methods pause and detach views but keep the references so the restart methods can
 * reattach and resume. Disconnect and destroy methods release the objects and null them.
 */
package com.quariria.call.session

import android.graphics.Bitmap
import com.quariria.call.engine.AgoraAudioEngine
import com.quariria.call.engine.AgoraVideoEngine
import com.quariria.call.session.base.BaseControlSession
import com.quariria.call.videoconfig.AgoraPreference
import com.quariria.call.videoconfig.OpenTokPreference
import com.quariria.multichat.BaseMultiChatControlSession
import com.quariria.ui.call.video.agora.AgoraVideoState
import com.quariria.ui.call.video.opentok.views.VideoViewState
import org.json.JSONObject

object SessionHelper {
    private var mSession: OpenTokSession? = null
    private var mControlSession: BaseControlSession? = null
    private var mChatControlSession: BaseMultiChatControlSession? = null

    private var agoraAudioEngine: AgoraAudioEngine? = null
    private var agoraVideoEngine: AgoraVideoEngine? = null

    private var mVideoTokSession: NewOpenTokSession? = null

    /**
     * True if any of the four transports reports connecting; it reads type-level state rather than
     * the held instances, so it can answer even after the references here were nulled.
     */
    fun IsSessionConnecting(): Boolean =
        OpenTokSession.isConnecting() || NewOpenTokSession.isConnecting
                || AgoraAudioEngine.isConnecting || AgoraVideoEngine.isConnecting()

    fun IsControlSessionConnecting(): Boolean =
        BaseControlSession.isConnecting

    fun onResume() {
        mSession?.onResume()
        agoraAudioEngine?.onResume()
        mVideoTokSession?.onResume()
        agoraVideoEngine?.onResume()
    }

    fun onPause() {
        mSession?.onPause()
        agoraAudioEngine?.onPause()
        mVideoTokSession?.onPause()
        agoraVideoEngine?.onPause()
    }

    /**
     * Only the OpenTok session and the Agora audio engine get audio-only pause and resume; the
     * video transports are untouched.
     */
    fun onResumeAudio() {
        mSession?.onResumeAudio()
        agoraAudioEngine?.onResumeAudio()
    }

    fun onPauseAudio() {
        mSession?.onPauseAudio()
        agoraAudioEngine?.onPauseAudio()
    }

    /**
     * Both steps call disconnectControlSession; the second call finds the reference already null
     * and does nothing. The multi-chat control session is released only by disconnectSession2.
     */
    fun onDestroy() {
        disconnectSessions()
        destroyEngines()
    }

    /**
     * Only stores the reference; unlike connectSession, nothing is started here.
     */
    fun connectControlSession(controlSession: BaseControlSession) {
        mControlSession = controlSession
    }

    fun connectChatControlSession(controlSession: BaseMultiChatControlSession) {
        mChatControlSession = controlSession
    }

    fun connectSession(session: OpenTokSession) {
        mSession = session
        mSession?.connectSession()
    }

    fun createAudioEngine(engine: AgoraAudioEngine) {
        agoraAudioEngine = engine
        agoraAudioEngine?.createRtcEngine()
    }

    /**
     * The preference is applied before connectSession, so the session connects with that
     * configuration.
     */
    fun connectOpenTokSession(preference: OpenTokPreference, session: NewOpenTokSession) {
        mVideoTokSession = session
        mVideoTokSession?.initializePreference(preference)
        mVideoTokSession?.connectSession()
    }

    /**
     * The preference is applied before createRtcEngine, so the engine is built with it.
     */
    fun createVideoEngine(preference: AgoraPreference, engine: AgoraVideoEngine) {
        agoraVideoEngine = engine
        agoraVideoEngine?.initializerPreference(preference)
        agoraVideoEngine?.createRtcEngine()
    }

    /**
     * Views are detached and media paused, but references are kept so restartNewSession,
     * restartVideoEngine and the other restart methods can reattach and resume later.
     */
    fun stopConnectedSessions() {
        stopConnectedSession()
        stopCreatedEngine()
        stopConnectedControlSession()
    }

    private fun stopConnectedSession() {
        if (null != mSession) {
            mSession?.onPause()
        }
        mSession?.detachView()
        mVideoTokSession?.onPause()
        // The split-screen flag picks the detach variant; restartNewSession reads the same flag to
        // pick the matching attach.
        if (mVideoTokSession?.mIsSplitScreen == true) {
            mVideoTokSession?.detachSplitView()
        } else {
            mVideoTokSession?.detachView()
        }
    }

    private fun stopCreatedEngine() {
        agoraAudioEngine?.onPause()
        agoraVideoEngine?.onPause()
        agoraVideoEngine?.run {
            if (isSplitScreen()) {
                detachSplitView()
            } else {
                detachView()
            }
        }
    }

    private fun stopConnectedControlSession() {
        mControlSession?.stopSession()
    }

    /**
     * The control session is reset before the media session is reattached and resumed.
     */
    fun restartConnectedSessions(
        onResetSession: (OpenTokSession) -> OpenTokSession,
        onResetControlSession: (BaseControlSession) -> BaseControlSession
    ) {
        restartConnectedControlSession(onResetControlSession)
        restartConnectedSession(onResetSession)
    }

    fun restartAudioEngines(
        onResetAudioEngine: (AgoraAudioEngine) -> AgoraAudioEngine,
        onResetControlSession: (BaseControlSession) -> BaseControlSession
    ) {
        restartConnectedControlSession(onResetControlSession)
        restartConnectedEngine(onResetAudioEngine)
    }

    private fun restartConnectedSession(onResetSession: (OpenTokSession) -> OpenTokSession) {
        // The result of onResetSession is discarded and mSession keeps the old reference, so the
        // callback must act on the instance it is given.
        mSession?.let(onResetSession)
        mSession?.attachView()
        mSession?.onResume()
    }

    private fun restartConnectedEngine(onResetEngine: (AgoraAudioEngine) -> AgoraAudioEngine) {
        agoraAudioEngine?.let(onResetEngine)
        agoraAudioEngine?.onResume()
    }

    fun restartNewSession(
        isSubscriberEnable: Boolean,
        onResetSession: (NewOpenTokSession) -> NewOpenTokSession
    ) {
        // Built before the reset, but only used by the non-split attach branch.
        val state = VideoViewState(
            false,
            true,
            isSubscriberEnable
        )

        mVideoTokSession?.let(onResetSession)
        if (mVideoTokSession?.mIsSplitScreen == true) {
            mVideoTokSession?.attachSplitView(isSubscriberEnable)
        } else {
            mVideoTokSession?.attachView(subscriberState = state)
        }
        mVideoTokSession?.onResume()
    }

    fun restartVideoEngine(
        isSubscriberEnable: Boolean,
        onResetEngine: (AgoraVideoEngine) -> AgoraVideoEngine
    ) {
        val state= AgoraVideoState(
            false,
            true,
            isSubscriberEnable
        )

        // As in restartConnectedSession, the returned engine is ignored; the held engine is then
        // reattached with the view variant its own split flag selects.
        agoraVideoEngine?.let(onResetEngine)
        agoraVideoEngine?.let {
            if (it.isSplitScreen()){
                it.attachSplitView(isSubscriberEnable)
            }else{
                it.attachView(subscriberState = state)
            }
        }
        agoraVideoEngine?.onResume()
    }

    fun restartConnectedControlSession(onResetControlSession: (BaseControlSession) -> BaseControlSession) {
        mControlSession?.let(onResetControlSession)
    }

    /**
     * Only the OpenTok session receives the publisher order; the NewOpenTokSession is detached and
     * reattached with its defaults.
     */
    fun reorderRenderingViews(isPublisherTop: Boolean) {
        mSession?.detachView()
        mSession?.attachView(isPublisherTop)

        mVideoTokSession?.detachView()
        mVideoTokSession?.attachView()
    }

    fun disconnectSessions() {
        disconnectSession()
        disconnectControlSession()
    }

    fun destroyEngines() {
        destroyEngine()
        disconnectControlSession()
    }

    /**
     * Nulling the references turns later forwarding calls into no-ops until a new connect call
     * stores fresh objects.
     */
    private fun disconnectSession() {
        mSession?.disconnectSession()
        mSession = null
        mVideoTokSession?.disconnectSession()
        mVideoTokSession = null
    }

    private fun destroyEngine() {
        agoraAudioEngine?.destroyRtcEngine()
        agoraAudioEngine = null

        agoraVideoEngine?.destroyRtcEngine()
        agoraVideoEngine = null
    }

    private fun disconnectControlSession() {
        mControlSession?.disconnectSession()
        mControlSession = null
    }

    /**
     * Agora APIs take a mute flag, so the value is inverted: setMicOn(true) sends
     * setMicMute(false) to both engines.
     */
    fun setMicOn(isOn: Boolean) {
        mSession?.setMicOn(isOn)
        agoraAudioEngine?.setMicMute(!isOn)

        mVideoTokSession?.setMicOn(isOn)
        agoraVideoEngine?.setMicMute(!isOn)
    }

    /**
     * uid, defaulting to 0, reaches only the video engine. For example, setSpeakerOn(false) sends
     * setSpeakerMute(0, true) there and setSpeakerMode(false) to the audio engine.
     */
    fun setSpeakerOn(isOn: Boolean,uid:Int?=0) {
        mSession?.setSpeakerOn(isOn)
        agoraAudioEngine?.setSpeakerMode(isOn)

        mVideoTokSession?.setSpeakerOn(isOn)
        agoraVideoEngine?.setSpeakerMute(uid, !isOn)
    }

    fun setCameraId(cameraId: Int) {
        mVideoTokSession?.setCameraId(cameraId)
    }

    fun changeCamera() {
        mSession?.changeCamera()
    }

    /**
     * Returns false both when no session is held and when the toggle itself returns false, so
     * callers cannot tell the two apart.
     */
    fun toggleMic(): Boolean {
        return mVideoTokSession?.toggleMic() ?: false
    }

    /**
     * Agora counterpart of toggleMic; also returns false when no video engine is held.
     */
    fun micMute():Boolean{
        return agoraVideoEngine?.micMute() ?: false
    }

    fun toggleSound(): Boolean {
       return mVideoTokSession?.toggleSpeaker() ?: false
    }

    fun speakerMute(uid:Int?):Boolean{
        return agoraVideoEngine?.speakerMute(uid) ?: false
    }

    fun toggleCamera(): Unit? =
        mVideoTokSession?.toggleCamera()

    /**
     * The callback runs only if a video engine is held; otherwise nothing is invoked and the
     * result is null.
     */
    fun switchCamera(callback: (Boolean) -> Unit): Unit? =
        agoraVideoEngine?.switchCamera {
            callback(it)
        }

    fun getMicOn(): Boolean {
        return mVideoTokSession?.getMicOn() ?: false
    }
    /**
     * Reads the Agora engine's mute flag, while getMicOn reads the OpenTok session; each falls
     * back to false independently.
     */
    fun getMicState(): Boolean {
        return agoraVideoEngine?.getMicMute() ?: false
    }

    fun getSpeakerOn(): Boolean {
        return mVideoTokSession?.getSpeakerOn() ?: false
    }
    fun getSpeakerState(): Boolean {
        return agoraVideoEngine?.getSpeakerMute() ?: false
    }

    /**
     * Falls back to -1 when no session is held.
     */
    fun getCameraId(): Int {
        return mVideoTokSession?.getCameraId() ?: -1
    }

    fun getCameraDirection():Boolean{
        return agoraVideoEngine?.getCameraFront() ?: false
    }

    fun setPublisherAbove(publisherAbove: Boolean) {
        mVideoTokSession?.setPublisherAbove(publisherAbove)
        agoraVideoEngine?.setPublisherAbove(publisherAbove)
    }

    fun refreshViews() {
        mVideoTokSession?.refreshViews()
        agoraVideoEngine?.refreshViews()
    }

    /**
     * The engine flag picks the backend: true targets the Agora engine, false the
     * NewOpenTokSession. The result is false if the chosen one is absent.
     */
    fun convertingToSplitViews(engine: Boolean, isSubscriberEnable: Boolean): Boolean {
        return if (engine) {
            agoraVideoEngine?.convertingToSplitViews(isSubscriberEnable) ?: false
        } else {
            mVideoTokSession?.convertingToSplitViews(isSubscriberEnable) ?: false
        }
    }

    fun attachViews(isSubscriberEnable: Boolean) {
        // The states are read before reattaching so the non-split attach can restore them.
        val publisherState = agoraVideoEngine?.getPublisherVideoView()?.getState()
        val subscriberState = agoraVideoEngine?.getSubscribeVideoView()?.getState()
        // The comparison is also true when no engine is held; the split branch is then taken, and
        // its safe call does nothing.
        if (agoraVideoEngine?.isSplitScreen() != false) {
            agoraVideoEngine?.attachSplitView(isSubscriberEnable)
        } else {
            agoraVideoEngine?.attachView(publisherState, subscriberState)
        }
    }

    /**
     * Sends a message through the control session if one is set
     * sendMessage = which message type to send
     * data = json data to send
     * */
    fun sendIfConnected(sendMessage: BaseControlSession.SendMessage, data: JSONObject, ack: (Array<Any?>) -> Unit) {
        mControlSession?.sendIfConnected(sendMessage, data, ack)
    }

    /**
     * Same as the overload above but without an acknowledgement callback; the message is dropped
     * when no control session is set.
     */
    fun sendIfConnected(sendMessage: BaseControlSession.SendMessage, data: JSONObject) {
        mControlSession?.sendIfConnected(sendMessage, data)
    }


    /**
     * Mirrors sendIfConnected for the multi-chat control session; the message is dropped when none
     * is set.
     */
    fun sendIfConnected2(
        sendMessage: BaseMultiChatControlSession.MultiChatSendMessage,
        data: JSONObject,
        ack: (Array<Any?>) -> Unit
    ) {
        mChatControlSession?.sendIfConnected(sendMessage, data, ack)
    }

    fun sendIfConnected2(sendMessage: BaseMultiChatControlSession.MultiChatSendMessage, data: JSONObject) {
        mChatControlSession?.sendIfConnected(sendMessage, data)
    }

    /**
     * The only place the multi-chat control session is disconnected and cleared.
     */
    fun disconnectSession2() {
        mChatControlSession?.disconnectSession()
        mChatControlSession = null
    }

    /** Captures a screenshot to filePath and returns the Bitmap through the callback */
    fun saveScreenShot(filePath: String, callback: (Bitmap?) -> Unit) {
        mVideoTokSession?.saveScreenShot(filePath, callback)
    }

    /**
     * Agora counterpart of saveScreenShot; the callback receives a String rather than a Bitmap,
     * and nothing happens when no video engine is held.
     */
    fun takeSnapShot(path: String, callback: (String) -> Unit) {
        agoraVideoEngine?.takeSnapshot(path, callback)
    }

}
