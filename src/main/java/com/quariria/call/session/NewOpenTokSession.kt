/*
 * Wraps one OpenTok video call. connectSession builds and connects a Session, onConnected then
 * builds and publishes the local camera Publisher, and onStreamReceived subscribes to the first
 * matching remote stream. Their GLSurfaceViews go into either an above/behind pair of
 * VideoTokViews or a top/bottom split pair; mPublisherAbove and mIsSplitScreen choose the layout,
 * and setZOrderMediaOverlay keeps the front surface drawn over the other. Mic, speaker and camera
 * choices live in fields until the publisher or subscriber exists, and are applied when those are
 * built. The companion flag isConnecting is set once a remote stream is subscribed and cleared on
 * disconnect, and it gates refreshViews.
 */
package com.quariria.call.session

import android.content.Context
import android.graphics.Bitmap
import android.opengl.GLSurfaceView
import android.os.Build
import com.quariria.call.BasicCustomVideoRenderer
import com.quariria.call.session.video.NewVideoTokSessionListener
import com.quariria.call.videoconfig.OpenTokConfig
import com.quariria.call.videoconfig.OpenTokPreference
import com.quariria.ui.call.video.opentok.views.VideoTokView
import com.quariria.ui.call.video.opentok.views.VideoViewState
import com.quariria.util.BluetoothUtil
import com.quariria.util.DebugLog
import com.quariria.util.RingtoneUtil
import com.opentok.android.AudioDeviceManager
import com.opentok.android.BaseAudioDevice
import com.opentok.android.BaseVideoRenderer
import com.opentok.android.OpentokError
import com.opentok.android.Publisher
import com.opentok.android.PublisherKit
import com.opentok.android.Session
import com.opentok.android.Stream
import com.opentok.android.Subscriber
import com.opentok.android.SubscriberKit
import io.agora.rtc.RtcEngine

/**
 * Class for managing the opentok session
 *
 * Main Functions
 * - Create new OpenTokSession
 * - Attach views using OpenTokView SDK
 * - Connects session
 * - Helper methods to toggle audio and camera
 *
 * Functionally, VideoTokViews will be null-able, and we need to account for that.
 *
 * */
class NewOpenTokSession private constructor(
    var context: Context,
    private val config: OpenTokConfig,
    private val publisherName: String?,
    private val subscriberName: String?,
    private val videoTrack: Boolean
) : Session.SessionListener, PublisherKit.PublisherListener, Publisher.CameraListener,
    SubscriberKit.SubscriberListener, SubscriberKit.VideoListener {

    /**
     * Receives stream-created, disconnect, camera-change, remote-enter and video enable/disable
     * callbacks. disconnectSession sets it to null, so this instance reports nothing after
     * teardown unless Rebuilder sets it again.
     */
    var mOpenTokListener: NewVideoTokSessionListener? = null
    private var mSession: Session? = null
    internal var mPublisher: Publisher? = null
    internal var mSubscriber: Subscriber? = null
    /**
     * Created fresh for each subscribed stream and dropped on disconnect. saveScreenShot reads it,
     * so screenshots do nothing before a subscription or after teardown.
     */
    private var mVideoRenderer: BasicCustomVideoRenderer? = null
    /**
     * Split-screen pair: attachSplitView puts the subscriber surface in the top view and the
     * publisher surface in the bottom view.
     */
    private var videoTopView: VideoTokView? = null
    private var videoBottomView: VideoTokView? = null
    /**
     * True from subscribing until the subscriber is unsubscribed in disconnectSession or
     * onStreamDropped.
     */
    private var isSubscribing = false
    /**
     * Sampled once in connectSession. It picks Handset output when true and SpeakerPhone
     * otherwise, both there and again in onStreamCreated.
     */
    private var isBluetoothConnected = false

    /**
     * Single-screen pair. Which of the two shows the publisher depends on isPublisherAbove(), not
     * on the view names alone.
     */
    private var videoAboveView: VideoTokView? = null
    private var videoBehindView: VideoTokView? = null

    private val TAG = this.javaClass.simpleName
    /**
     * Logical layout flag, flipped by refreshViews. Every read goes through isPublisherAbove(),
     * which inverts it on one API level.
     */
    private var mPublisherAbove = true
    /**
     * -1 means no camera chosen yet, in which case onConnected uses camera 1. It is later kept in
     * step with the real camera by onCameraChanged.
     */
    private var mCameraId = -1
    private var mIsMicOn = true
    private var mIsSpeakerOn = true
    /** Internal tracker for whether we are splitscreening or not right now */
    var mIsSplitScreen = false
    fun onPause() {
        mSession?.onPause()
    }

    fun onResume() {
        mSession?.onResume()
    }

    /**
     * Only stores the values. They take effect when onConnected builds the publisher and
     * onStreamReceived builds the subscriber, so this belongs before connectSession; a later call
     * does not change live media.
     */
    fun initializePreference(preference: OpenTokPreference) {
        mCameraId = preference.cameraId
        mIsMicOn = preference.isOnMic
        mIsSpeakerOn = preference.isOnSpeaker
    }

    fun connectSession() {
        // Tears down the Agora RtcEngine singleton before the OpenTok session is created.
        RtcEngine.destroy()
        // Creating session object.
        mSession = Session.Builder(context, config.API_KEY, config.SESSION_ID).build()
        mSession?.let {
            it.setSessionListener(this)
            // Connecting is asynchronous; the publisher is only created once the onConnected
            // callback arrives.
            it.connect(config.TOKEN)
        }
        isBluetoothConnected = BluetoothUtil.getBluetoothConnectedState(context)
        // With Bluetooth connected, audio goes to the Handset route; otherwise it goes to the
        // loudspeaker.
        AudioDeviceManager.getAudioDevice().outputMode =
            if (isBluetoothConnected) BaseAudioDevice.OutputMode.Handset
            else BaseAudioDevice.OutputMode.SpeakerPhone
    }

    /**
     * Does nothing if no session was connected. Listeners are cleared before unsubscribe and
     * destroy, so this class gets no callbacks for objects being torn down.
     */
    fun disconnectSession() {
        if (mSession == null) {
            return
        }
        // With these cleared, attachView, detachView and the stream callbacks find no
        // single-screen views until a Rebuilder assigns them again.
        videoBehindView = null
        videoAboveView = null
        if (mSubscriber != null) {
            val subscriber = mSubscriber as Subscriber
            subscriber.setSubscriberListener(null)
            subscriber.setVideoListener(null)
            subscriber.setAudioStatsListener(null)
            isSubscribing = false
            mSession?.unsubscribe(subscriber)
            subscriber.destroy()
            mSubscriber = null
        }
        if (mPublisher != null) {
            val publisher = mPublisher as Publisher
            publisher.setPublisherListener(null)
            mSession?.unpublish(publisher)
            // Capture is stopped explicitly before the publisher is destroyed.
            publisher.capturer.stopCapture()
            publisher.destroy()
        }
        RingtoneUtil.handleSpeaker()
        mSession?.disconnect()
        mSession = null
        // Clearing the listener and renderer turns later callbacks and saveScreenShot into no-ops
        // for this instance.
        mOpenTokListener = null
        mVideoRenderer = null
    }

    /**
     * Will attach the publisher and subscriber videos to the single-screen views (which could be null)
     * */
    fun attachView(publisherState: VideoViewState? = null, subscriberState: VideoViewState? = null) {

        // Read once so both helpers agree: the surface shown in front gets
        // setZOrderMediaOverlay(true) and the other gets false.
        val isPublisherAbove = isPublisherAbove()

        fun setSubscriberView(videoView: VideoTokView) {
            videoView.videoIsMine = false
            videoView.updateState(subscriberState)
            (mSubscriber?.view as? GLSurfaceView)?.setZOrderMediaOverlay(!isPublisherAbove)
            videoView.attachVideoView(mSubscriber?.view as? GLSurfaceView)
        }

        fun setPublisherView(videoView: VideoTokView) {
            videoView.videoIsMine = true
            videoView.updateState(publisherState)
            (mPublisher?.view as? GLSurfaceView)?.setZOrderMediaOverlay(isPublisherAbove)
            videoView.attachVideoView(mPublisher?.view as? GLSurfaceView)
        }

        // Example: if isPublisherAbove is true, the behind view gets the subscriber with overlay
        // off and the above view gets the publisher with overlay on. If false, the roles and
        // overlay flags swap. A null view is simply skipped.
        if (isPublisherAbove) {
            videoBehindView?.let { setSubscriberView(it) }
            videoAboveView?.let { setPublisherView(it) }
        } else {
            videoBehindView?.let { setPublisherView(it) }
            videoAboveView?.let { setSubscriberView(it) }
        }
    }


    /**
     * Will attach the publisher and subscriber videos to the split-screen views (which could be null)
     * */
    fun attachSplitView(isSubscriberEnable: Boolean) {

        // The helpers mark the view passed in but attach to videoTopView and videoBottomView
        // directly. They are only called with those same views, so both refer to one object.
        fun setSubscriberView(videoView: VideoTokView) {
            videoView.videoIsMine = false
            // The remote picture plays only if the caller says the subscriber is enabled; the
            // local preview in the bottom view always plays.
            videoView.playVideo = isSubscriberEnable

            videoTopView?.attachVideoView(mSubscriber?.view as? GLSurfaceView)
        }

        fun setPublisherView(videoView: VideoTokView) {
            videoView.videoIsMine = true
            videoView.playVideo = true

            videoBottomView?.attachVideoView(mPublisher?.view as? GLSurfaceView)
        }

        videoTopView?.let { setSubscriberView(it) }
        videoBottomView?.let { setPublisherView(it) }
    }


    fun detachView() {
        videoBehindView?.detachVideoView()
        videoAboveView?.detachVideoView()
    }

    fun detachSplitView() {
        videoTopView?.detachVideoView()
        videoBottomView?.detachVideoView()
    }

    fun setPublisherAbove(publisherAbove: Boolean) {
        mPublisherAbove = publisherAbove
    }

    fun refreshViews() {
        // Do not allow refreshing the views if the stream hasn't connected yet
        if (!isConnecting) return

        // States are read before mPublisherAbove flips, while the getters still match the current
        // layout. After the flip, attachView puts each saved state on the other view, so each
        // state follows its video.
        val publisherState = getPublisherVideoView()?.getState()
        val subscriberState = getSubscribeVideoView()?.getState()
        mPublisherAbove = !mPublisherAbove
        detachView()
        attachView(publisherState, subscriberState)
    }

    fun convertingToSplitViews(isSubscriberEnable: Boolean): Boolean {
        // The result is returned so the caller can track the mode. On the way back to single
        // screen only a subscriber state is supplied; the publisher view gets a null state.
        mIsSplitScreen = !mIsSplitScreen
        val state = VideoViewState(false, true, isSubscriberEnable)
        if (mIsSplitScreen) {
            detachView()
            attachSplitView(isSubscriberEnable)
        } else {
            detachSplitView()
            attachView(subscriberState = state)
        }
        return mIsSplitScreen
    }

    fun setMicOn(isOn: Boolean) {
        // The field is kept even when there is no publisher yet, so onConnected can apply it with
        // setPublishAudio.
        mPublisher?.publishAudio = isOn
        mIsMicOn = isOn
    }

    fun setSpeakerOn(isOn: Boolean) {
        // The field is kept even when no subscriber exists yet; onStreamReceived applies it to the
        // next subscription.
        mSubscriber?.setSubscribeToAudio(isOn)
        mIsSpeakerOn = isOn
    }

    fun setCameraId(cameraId: Int) {
        mPublisher?.setCameraId(cameraId)
    }

    /**
     * Returns the new value after applying it, so the caller can update its UI from one call.
     */
    fun toggleMic(): Boolean {
        mIsMicOn = !mIsMicOn
        setMicOn(mIsMicOn)
        return mIsMicOn
    }

    fun toggleSpeaker(): Boolean {
        mIsSpeakerOn = !mIsSpeakerOn
        setSpeakerOn(mIsSpeakerOn)
        return mIsSpeakerOn
    }

    fun toggleCamera() {
        // Requests the camera opposite mCameraId: 0 gives 1, and any other value gives 0.
        // mCameraId itself only changes when onCameraChanged reports the switch.
        mPublisher?.setCameraId(if (mCameraId == 0) 1 else 0)
    }

    fun getMicOn(): Boolean {
        return mIsMicOn
    }

    fun getSpeakerOn(): Boolean {
        return mIsSpeakerOn
    }

    fun getCameraId(): Int {
        return mCameraId
    }

    /* PUBLIC METHODS END */

    /* SESSION LISTENER START */
    override fun onConnected(session: Session) {
        DebugLog.e(TAG, "onConnected: Connected to session: ${session.sessionId}")

        // Runs only after the session connects, since publishing needs a connected session.
        val publisherBuilder = Publisher.Builder(context)
            .audioTrack(true)
            .videoTrack(videoTrack)
            .audioBitrate(40000)
            .resolution(Publisher.CameraCaptureResolution.MEDIUM)

        if (publisherName != null) publisherBuilder.name(publisherName)

        mPublisher = publisherBuilder.build()
        mPublisher?.let { publisher ->
            publisher.setPublisherListener(this)
            publisher.setCameraListener(this)

            (publisher.renderer as? BaseVideoRenderer)?.setStyle("STYLE_VIDEO_SCALE", "STYLE_VIDEO_FILL")

            // The first preview always goes into the above view with overlay on, whatever
            // mPublisherAbove holds. Later attachView calls apply the layout rule.
            videoAboveView?.also { videoView ->
                (publisher.view as? GLSurfaceView)?.setZOrderMediaOverlay(true)
                videoView.attachVideoView(publisher.view as? GLSurfaceView)

                videoView.videoIsMine = true
                videoView.videoInit = true
                videoView.playVideo = true
            }

            // An unset camera id (-1) falls back to camera 1, otherwise the stored preference is
            // used.
            publisher.setCameraId(if (mCameraId > -1) mCameraId else 1)
            publisher.setPublishAudio(mIsMicOn)

            // Publishing leads to onStreamCreated on the publisher listener, where the audio route
            // is applied again.
            mSession?.publish(publisher)
        }

    }

    override fun onDisconnected(session: Session) {
        DebugLog.e(TAG, "onDisconnected: Disconnected from session: ${session.sessionId}")
        // Clearing the flag makes refreshViews a no-op until another remote stream is subscribed.
        isConnecting = false

        mOpenTokListener?.onSessionDisconnected()
    }

    override fun onStreamReceived(session: Session, stream: Stream) {
        DebugLog.e(
            TAG,
            "onStreamReceived: New Stream Received ${stream.streamId} in session: ${session.sessionId}"
        )

        // Only one subscriber exists at a time. Further streams are ignored until onStreamDropped
        // or disconnectSession clears mSubscriber.
        if (mSubscriber != null) {
            return
        }
        // With a subscriberName, only a stream with exactly that name is taken; with null, the
        // first stream is accepted.
        if (subscriberName != null && subscriberName != stream.name) {
            return
        }

        mVideoRenderer = BasicCustomVideoRenderer(context)

        mSubscriber = Subscriber.Builder(context, stream)
            .renderer(mVideoRenderer as BaseVideoRenderer)
            .build()

        mSubscriber?.also {
            (it.renderer as? BaseVideoRenderer)?.setStyle("STYLE_VIDEO_SCALE", "STYLE_VIDEO_FILL")
            it.setSubscriberListener(this)
            it.setVideoListener(this)
            // Applies the stored speaker preference, so a speaker muted before the remote party
            // joined stays muted.
            it.setSubscribeToAudio(mIsSpeakerOn)
            isSubscribing = true

            // The remote video starts in the behind view with overlay off, so the publisher
            // preview attached in onConnected stays in front.
            videoBehindView?.also { videoView ->
                (it.view as? GLSurfaceView)?.setZOrderMediaOverlay(false)
                videoView.attachVideoView(it.view as? GLSurfaceView)

                videoView.videoIsMine = false
                videoView.videoInit = true
                videoView.playVideo = true
            }

            mSession?.subscribe(it)
        }

        // Set only after a subscription, so refreshViews cannot swap views while only the local
        // preview exists.
        NewOpenTokSession.isConnecting = true

        mOpenTokListener?.onStreamCreated()
    }

    override fun onStreamDropped(session: Session, stream: Stream) {
        DebugLog.e(
            TAG,
            "onStreamDropped: Stream Dropped: ${stream.streamId} in session: ${session.sessionId}"
        )

        // Streams are matched by name, not by id. The dropped subscriber is released here so a
        // later stream can be subscribed.
        if (mSubscriber != null && mSubscriber!!.stream.name == stream.name) {
            val subscriber = mSubscriber as Subscriber
            subscriber.setSubscriberListener(null)
            subscriber.setVideoListener(null)
            isSubscribing = false
            mSession?.unsubscribe(subscriber)
            subscriber.destroy()
            mSubscriber = null
        }
    }

    private fun isPublisherAbove(): Boolean {
        // On API level 24 exactly, the meaning of mPublisherAbove is inverted. Layout, z-order and
        // both view getters all go through this method, so they stay consistent with each other.
        return if (Build.VERSION.SDK_INT == 24) !mPublisherAbove else mPublisherAbove
    }

    override fun onError(session: Session, opentokError: OpentokError) {
        DebugLog.e(
            TAG,
            "onError: ${opentokError.errorDomain} : ${opentokError.errorCode} - ${opentokError.message} in session: ${session.sessionId}"
        )

    }
    /* SESSION LISTENER END */

    /* PUBLISHER LISTENER START */
    override fun onStreamCreated(publisherKit: PublisherKit?, stream: Stream?) {
        // Reapplies the output route chosen in connectSession once the local stream exists, using
        // the Bluetooth state sampled then rather than a fresh reading.
        AudioDeviceManager.getAudioDevice()
            .outputMode =
            if (isBluetoothConnected) BaseAudioDevice.OutputMode.Handset else BaseAudioDevice.OutputMode.SpeakerPhone
    }

    override fun onStreamDestroyed(publisherKit: PublisherKit?, stream: Stream?) { }

    override fun onError(publisher: PublisherKit?, error: OpentokError?) {
        DebugLog.e(TAG, "onError")
    }
    /* PUBLISHER LISTENER END */

    /* PUBLISHER CAMERA LISTENER START */
    override fun onCameraChanged(publisher: Publisher?, newCameraId: Int) {
        // Keeps mCameraId equal to the camera actually in use; toggleCamera and getCameraId read
        // it.
        mCameraId = newCameraId
        mOpenTokListener?.onCameraChanged(newCameraId)
    }

    override fun onCameraError(publisher: Publisher?, error: OpentokError?) { }
    /* PUBLISHER CAMERA LISTENER END */

    /* SUBSCRIBER LISTENER START */
    override fun onConnected(subscriber: SubscriberKit?) {
        DebugLog.e(TAG, "onConnected")
        // The controller is only told about streams that carry a name.
        subscriber?.stream?.name?.let {
            mOpenTokListener?.onSubscriberConnected(it)
        }
    }

    override fun onDisconnected(subscriberKit: SubscriberKit?) {
        DebugLog.e(TAG, "onDisconnected $subscriberKit")
    }

    override fun onError(subscriberKit: SubscriberKit?, error: OpentokError?) {
        DebugLog.e(TAG, "onError $subscriberKit : $error")
    }
    /* SUBSCRIBER LISTENER END */

    private fun getSubscribeVideoView(): VideoTokView? {
        // Returns whichever single-screen view does not hold the publisher under the current
        // layout.
        return if (isPublisherAbove()) videoBehindView else videoAboveView
    }

    private fun getPublisherVideoView(): VideoTokView? {
        return if (isPublisherAbove()) videoAboveView else videoBehindView
    }

    /**
     * Subscriber video listener
     * */
    override fun onVideoDataReceived(subscriber: SubscriberKit?) {
        DebugLog.e(TAG, "onVideoDataReceived $subscriber")

        // Receiving video data marks the remote view as started and playing, and reports the
        // remote party by stream name.
        subscriber?.stream?.name?.let {
            mOpenTokListener?.onRemoteEnter(it)
            getSubscribeVideoView()?.also { videoView ->
                videoView.playVideo = true
                videoView.videoInit = true
            }
        }
    }

    override fun onVideoDisabled(subscriberKit: SubscriberKit?, s: String?) {
        DebugLog.e(TAG, "onVideoDisabled")

        subscriberKit?.stream?.name?.let {
            // In split mode the subscriber lives in the top view, so that is the one paused.
            if (mIsSplitScreen) {
                videoTopView?.playVideo = false
            } else {
                getSubscribeVideoView()?.playVideo = false
            }
            // Tell controller that the video is disabled
            mOpenTokListener?.onVideoDisabled(it)
        }
    }

    override fun onVideoDisableWarning(subscriberKit: SubscriberKit?) {
        DebugLog.e(TAG, "onVideoDisableWarning $subscriberKit")
    }

    override fun onVideoDisableWarningLifted(subscriberKit: SubscriberKit?) {
        DebugLog.e(TAG, "onVideoDisableWarningLifted $subscriberKit")
    }

    override fun onVideoEnabled(subscriberKit: SubscriberKit?, s: String?) {
        DebugLog.e(TAG, "onVideoEnabled")

        subscriberKit?.stream?.name?.let {

            // A missing stream counts as no video, so the view is told to stop playing instead of
            // failing.
            val hasVideo: Boolean = subscriberKit?.stream?.hasVideo() ?: false
            mOpenTokListener?.onVideoEnabled(it, hasVideo)

            if (mIsSplitScreen) {
                videoTopView?.playVideo = hasVideo
            } else {
                getSubscribeVideoView()?.playVideo = hasVideo
            }
        }
    }
    /* SUBSCRIBER VIDEO LISTENER END */

    /**
     * Helper Method for Generating new OpenTokSession
     * */
    class Builder(
        private val context: Context,
        private val openTokConfig: OpenTokConfig,
        private val publisherName: String?,
        private val subscriberName: String?,
        private val videoTrack: Boolean
    ) : NewOpenTokManagerBuilder() {
        /**
         * Creates a new session and copies the builder's views and listener into it. Containers
         * never set stay null, and the methods that use them skip them.
         */
        override fun build(): NewOpenTokSession {
            return NewOpenTokSession(context, openTokConfig, publisherName, subscriberName, videoTrack).apply {
                videoAboveView = aboveContainer
                videoBehindView = behindContainer
                mOpenTokListener = videoTokSessionListener

                videoTopView = topContainer
                videoBottomView = bottomContainer
            }
        }
    }

    /**
     * Reuses an existing session, for example after disconnectSession cleared its views and
     * listener. Every field is overwritten, including with null for containers this builder never
     * set.
     */
    class Rebuilder(private var session: NewOpenTokSession) : NewOpenTokManagerBuilder() {
        override fun build(): NewOpenTokSession {
            return session.apply {
                videoAboveView = aboveContainer
                videoBehindView = behindContainer
                mOpenTokListener = videoTokSessionListener

                videoTopView = topContainer
                videoBottomView = bottomContainer
            }
        }
    }

    /**
     * Each setter returns the builder so calls can be chained, with build() last. Both subclasses
     * copy the same five fields.
     */
    abstract class NewOpenTokManagerBuilder {
        protected var aboveContainer: VideoTokView? = null
        protected var behindContainer: VideoTokView? = null
        protected var topContainer: VideoTokView? = null
        protected var bottomContainer: VideoTokView? = null
        protected var videoTokSessionListener: NewVideoTokSessionListener? = null

        abstract fun build(): NewOpenTokSession


        fun aboveContainer(videoTokView: VideoTokView): NewOpenTokManagerBuilder {
            this.aboveContainer = videoTokView
            return this
        }

        fun behindContainer(videoTokView: VideoTokView): NewOpenTokManagerBuilder {
            this.behindContainer = videoTokView
            return this
        }

        fun topContainer(videoTokView: VideoTokView): NewOpenTokManagerBuilder {
            this.topContainer = videoTokView
            return this
        }

        fun bottomContainer(videoTokView: VideoTokView): NewOpenTokManagerBuilder {
            this.bottomContainer = videoTokView
            return this
        }

        fun setNewVideoListener(videoTokSessionListener: NewVideoTokSessionListener): NewOpenTokManagerBuilder {
            this.videoTokSessionListener = videoTokSessionListener
            return this
        }
    }

    companion object {
        /**
         * Volatile so that reads on other threads see the latest value. The setter is private, so
         * only this class changes it.
         */
        @Volatile
        var isConnecting: Boolean = false
            private set
    }

    /**
     * Take screenshot and pass bitmap into callback function
     * */
    fun saveScreenShot(filePath: String, successCallback: ((Bitmap) -> Unit)) {
        // Does nothing when no subscriber renderer exists. Otherwise the renderer saves to
        // filePath and hands the Bitmap to successCallback.
        mVideoRenderer?.saveScreenshot(true, filePath, successCallback)
    }
}
