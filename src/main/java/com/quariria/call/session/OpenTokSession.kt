/*
 * Runs one call over an OpenTok session that publishes local audio and optional video and
 * subscribes to at most one remote stream. connectSession starts the flow. The SDK then calls back
 * onConnected, which builds and publishes the Publisher, and onStreamReceived, which builds and
 * subscribes the Subscriber. Both callbacks add their views to containers supplied through Builder
 * or Rebuilder. onStreamDropped and disconnectSession clear listeners before they unsubscribe and
 * destroy, and the isSubscribing flag keeps pause and resume from repeating an unsubscribe or
 * subscribe. The companion isConnecting flag is shared by all instances.
 */
package com.quariria.call.session

import android.content.Context

import androidx.constraintlayout.widget.ConstraintLayout

import com.quariria.call.session.audio.AudioTokSessionListener
import com.quariria.call.videoconfig.OpenTokConfig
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
import com.orhanobut.logger.Logger

/**
 * OpenTok connection.
 */
class OpenTokSession private constructor(
    var context: Context,
    private val config: OpenTokConfig,
    private val publisherName: String?,
    private val subscriberName: String?,
    private val videoTrack: Boolean
) : Session.SessionListener, PublisherKit.PublisherListener, SubscriberKit.SubscriberListener,
    SubscriberKit.VideoListener, SubscriberKit.AudioStatsListener{

    /**
     * Null until connectSession and again after disconnectSession; every use goes through ?. so
     * calls outside that window do nothing.
     */
    private var mSession: Session? = null //opentok sdk session
    /**
     * Built in onConnected, so setMicOn and changeCamera have no effect until the session has
     * connected.
     */
    private var mPublisher: Publisher?=null //publisher stream view
    /**
     * Only one subscriber is held; onStreamReceived ignores further streams while this is set, and
     * onStreamDropped or disconnectSession sets it back to null.
     */
    private var mSubscriber: Subscriber?=null  // subscriber stream view

    /**
     * Receives subscriber-connected and session-disconnected events; assigned by Builder or
     * Rebuilder and cleared at the end of disconnectSession.
     */
    var mAudioTokSessionListener: AudioTokSessionListener? = null  // listener video event


    /**
     * True while mSubscriber is subscribed; set in onStreamReceived and onResumeAudio, cleared in
     * onPauseAudio, onStreamDropped and disconnectSession.
     */
    private var isSubscribing = false

    /**
     * Views are added here in onConnected and attachView and removed in detachView;
     * disconnectSession sets both containers to null.
     */
    var publisherContainer: ConstraintLayout?=null  // video container
    var subscriberContainer: ConstraintLayout?=null //subscriber container

    companion object { 
        /**
         * Volatile so a read through isConnecting() sees the latest write from the SDK callbacks.
         */
        @Volatile
        private var isConnecting = false
        
        /**
         * True after onStreamReceived has subscribed a stream, false again after onDisconnected.
         */
        fun isConnecting() = isConnecting
    }

    /**
     * 暂停
     */
    fun onPause(){
        // Forwards to the SDK session; does nothing before connectSession.
        mSession?.onPause()
    }

    /**
     * 继续
     */
    fun onResume(){
        mSession?.onResume()
    }

    /**
     * 暂停对话
     */
    fun onPauseAudio(){
        // Returning when not subscribed keeps unsubscribe from running twice for the same
        // subscriber.
        if (!isSubscribing){
            return
        }else{
            mSubscriber?.let { subscriber ->
                mSession?.let {
                    // The flag changes only when both subscriber and session exist, so without a
                    // session it keeps its value.
                    isSubscribing = false
                    it.unsubscribe(subscriber)  //暂停视频和订阅事件
                }
            }
        }
    }

    /**
     * 恢复对话
     */
    fun onResumeAudio(){
        // Already subscribed, so a second subscribe call is skipped.
        if (isSubscribing){

            return
        }
        //重新订阅视频
        mSubscriber?.let { subscriber ->
            mSession?.let {
                isSubscribing = true
                // Resubscribes the same Subscriber kept from onStreamReceived instead of building
                // a new one.
                it.subscribe(subscriber)
            }
        }
    }


    /**
     *  connect
     */
    fun connectSession() {
        mSession = Session.Builder(context, config.API_KEY, config.SESSION_ID).build()
        // The listener is set before connect so that onConnected, onStreamReceived and onError for
        // this connection reach this object.
        mSession?.setSessionListener(this)
        mSession?.connect(config.TOKEN)    //连接信号


        // Routes audio output to the handset earpiece; onStreamCreated sets the same mode again
        // once the local stream exists.
        val audio :  BaseAudioDevice = AudioDeviceManager.getAudioDevice();
        audio.setOutputMode( BaseAudioDevice.OutputMode.Handset)
    }

    /**
     * 离开界面时移除界面
     */
    fun detachView() {
        // Only the views are removed; publisher and subscriber stay alive, so attachView can add
        // the same views again.
        publisherContainer?.removeView(mPublisher?.view)
        subscriberContainer?.removeView(mSubscriber?.view)
    }

    /**
     * 添加界面
     */
    fun attachView(isPublisherTop: Boolean = false) {
        // The flag only changes the order of adding. With isPublisherTop true the publisher view
        // is added last, otherwise the subscriber view is.
        if (isPublisherTop) {
            mSubscriber?.let {
                subscriberContainer?.addView(it.view)
            }
            mPublisher?.let {
                publisherContainer?.addView(it.view)
            }
        } else {
            mPublisher?.let {
                publisherContainer?.addView(it.view)
            }
            mSubscriber?.let {
                subscriberContainer?.addView(it.view)
            }
        }
    }

    /**
     * 销毁
     */
    fun disconnectSession() {
        // With no session there is nothing to release, so containers and listener are left as they
        // are.
        if (mSession == null) {
            return
        }

        if (mSubscriber != null) {
            // Listeners are removed before unsubscribe and destroy so that no callback for the
            // destroyed subscriber reaches this object.
            mSubscriber?.setSubscriberListener(null)
            mSubscriber?.setVideoListener(null)
            mSubscriber?.setAudioStatsListener(null)
            subscriberContainer = null
            isSubscribing = false
            mSession?.unsubscribe(mSubscriber)
            mSubscriber?.destroy()
            mSubscriber = null
        }

        if (mPublisher != null) {
            mPublisher?.setPublisherListener(null)
            publisherContainer = null
            mSession?.unpublish(mPublisher)
            mPublisher?.destroy()
            mPublisher = null
        }

        //处理扬声器
        RingtoneUtil.handleSpeaker()

        // The session is disconnected only after subscriber and publisher have been released.
        mSession?.disconnect()
        mSession = null
        mAudioTokSessionListener = null
    }

    /**
     * 开启或关闭麦克风
     */
    fun setMicOn(isOn: Boolean) {
        // Mutes or unmutes what is sent; no effect before onConnected has built the publisher.
        mPublisher?.publishAudio = isOn
    }

    /**
     * 开启或关闭扬声器
     */
    fun setSpeakerOn(isOn: Boolean) {
        // Stops or resumes receiving remote audio; the output mode set in connectSession is not
        // changed.
        mSubscriber?.setSubscribeToAudio(isOn)
    }

    /**
     * 切换摄像机
     */
    fun changeCamera() {
        mPublisher?.cycleCamera() //切换摄像头
    }

    /**
     * Collects containers and listener for Builder and Rebuilder; each setter returns the builder
     * through apply so calls chain. Any value left unset is null and is copied onto the session as
     * null by build.
     */
    abstract class OpenTokManagerBuilder {
        protected var publisherContainer: ConstraintLayout ?= null
        protected var subscriberContainer: ConstraintLayout ?=null
        protected var audioTokSessionListener: AudioTokSessionListener? = null

        fun publisherContainer(listener: ConstraintLayout) =
            apply { this.publisherContainer = listener }

        fun subscriberContainer(listener: ConstraintLayout) =
            apply { this.subscriberContainer = listener }

        fun audioTokSessionListener(listener: AudioTokSessionListener) =
            apply { this.audioTokSessionListener = listener }

        abstract fun build(): OpenTokSession
    }

    /**
     * build returns a new, unconnected session; connectSession must still be called.
     */
    class Builder(
        private val context: Context,
        private val openTokConfig: OpenTokConfig,
        private val publisherName: String?,
        private val subscriberName: String?,
        private val videoTrack: Boolean
    ) : OpenTokManagerBuilder() {

        override fun build(): OpenTokSession {
            return OpenTokSession(
                context, openTokConfig, publisherName, subscriberName, videoTrack
            ).apply {
                this.publisherContainer = this@Builder.publisherContainer
                this.subscriberContainer = this@Builder.subscriberContainer
                this.mAudioTokSessionListener = this@Builder.audioTokSessionListener
            }
        }
    }

    /**
     * 为已有的session重新设置界面和监听
     */
    class Rebuilder(private var session: OpenTokSession) : OpenTokManagerBuilder() {

        /**
         * Returns the same instance, so its connection, publisher and subscriber keep running.
         * Only containers and listener are replaced; views already shown stay where they are until
         * detachView and attachView move them.
         */
        override fun build(): OpenTokSession {
            return session.apply {
                this.publisherContainer = this@Rebuilder.publisherContainer
                this.subscriberContainer = this@Rebuilder.subscriberContainer
                this.mAudioTokSessionListener = this@Rebuilder.audioTokSessionListener
            }
        }
    }


    /**
     * The publisher is created only once the session is connected. Audio is always published, and
     * video only when videoTrack is true.
     */
    override fun onConnected(session: Session) {
        Logger.d("onConnected: Connected to session: ${session.sessionId}")

        //session创建成功，创建publish，发布自己的音频视频
        val builder = Publisher.Builder(context)
            .audioTrack(true)
            .videoTrack(videoTrack)
        // Without a publisherName the SDK's default name is used.
        publisherName?.let {
            builder.name(it)
        }
        mPublisher= builder.build()  //创建采集本地音视频发布者

        mPublisher?.let { publisher ->
            publisher.setPublisherListener(this)
            //设置视频渲染样式
            val view = publisher.renderer
            // Scales the video to fill its view.
            view?.setStyle(BaseVideoRenderer.STYLE_VIDEO_SCALE,
                BaseVideoRenderer.STYLE_VIDEO_FILL);

            // The view is added before publish, so local video shows as soon as it starts.
            publisherContainer?.addView(publisher.view)  //显示视频界面
            mSession?.publish(publisher)  //发布
        }
    }

    override fun onDisconnected(session: Session) {
        Logger.d("onDisconnected: Disconnected from session: ${session.sessionId}")
        // Cleared so that isConnecting() reports false after the session ends, before the listener
        // is told.
        isConnecting = false
        mAudioTokSessionListener?.onSessionDisconnected()
    }

    override fun onStreamReceived(session: Session, stream: Stream) {
        Logger.d(
            "onStreamReceived: New Stream Received " + stream.streamId + " in session: " + session.sessionId
        )

        // With a subscriber already present the method returns before isConnecting is set and
        // before the listener is notified.
        if (mSubscriber != null) {
            return
        }else{
            // 只订阅指定名称的流
            if (subscriberName != null && subscriberName != stream.name) {
                // A null subscriberName accepts the first stream. For example, subscriberName "B"
                // skips a stream named "A" and waits for a later one.
                return
            }
            mSubscriber = Subscriber.Builder(context, stream).build()
            mSubscriber?.let { subscriber ->
                val view = subscriber.renderer
                view?.setStyle(BaseVideoRenderer.STYLE_VIDEO_SCALE,
                    BaseVideoRenderer.STYLE_VIDEO_FILL);

                subscriber.setSubscriberListener(this)  //订阅监听
                subscriber.setVideoListener(this) //状态监听
                subscriber.setAudioStatsListener(this) //状态监听

                subscriberContainer?.addView(subscriber.view)  //添加界面视频订阅
                // Set before subscribe so onPauseAudio can unsubscribe this subscriber.
                isSubscribing = true
                mSession?.subscribe(subscriber)  //订阅视频
            }
        }
        // Reached only when a subscriber was built for this stream.
        isConnecting = true
        mAudioTokSessionListener?.onSubscriberConnected(stream.name)
    }

    override fun onStreamDropped(session: Session, stream: Stream) {
        Logger.d(
            "onStreamDropped: Stream Dropped: ${stream.streamId} in session: ${session.sessionId}"
        )

        mSubscriber?.let {
            // Matching compares stream names, not stream ids.
            val subscriber = if (it.stream.name == stream.name) it else null
            subscriber?.let {
                // Same teardown as disconnectSession, but the view is removed and the container
                // kept, so the next accepted stream is shown in the same container.
                subscriberContainer?.removeView(mSubscriber?.view)
                mSubscriber?.setSubscriberListener(null)
                mSubscriber?.setVideoListener(null)
                mSubscriber?.setAudioStatsListener(null)
                isSubscribing = false
                mSession?.unsubscribe(mSubscriber)
                mSubscriber?.destroy()
                mSubscriber = null
            }
        }
    }

    /**
     * Session errors are only logged; state and listener are untouched.
     */
    override fun onError(session: Session, opentokError: OpentokError) {
        Logger.d(
            "onError: ${opentokError.errorDomain} : " +
                    "${opentokError.errorCode} - ${opentokError.message} in session: ${session.sessionId}"
        )
    }

    override fun onStreamCreated(p0: PublisherKit?, p1: Stream?) {

        // Applies handset output again once the local stream has been created.
        val audio :  BaseAudioDevice = AudioDeviceManager.getAudioDevice();
        audio.setOutputMode( BaseAudioDevice.OutputMode.Handset)
        Logger.d("onStreamCreated")
    }

    override fun onStreamDestroyed(p0: PublisherKit?, p1: Stream?) {
        Logger.d("onStreamDestroyed")

    }

    /**
     * Publisher errors are only logged.
     */
    override fun onError(p0: PublisherKit?, p1: OpentokError?) {
        Logger.d("onError")
    }

    /**
     * The subscriber callbacks below only log; nothing else depends on them.
     */
    override fun onConnected(p0: SubscriberKit?) {
        Logger.d("onConnected")

    }

    override fun onDisconnected(p0: SubscriberKit?) {
        Logger.d("onDisconnected $p0")
    }

    override fun onError(p0: SubscriberKit?, p1: OpentokError?) {
        Logger.d("onError $p0" + "  :   " + p1)

    }

    /**
     * Video events from the subscriber are logged and change no state.
     */
    override fun onVideoDataReceived(p0: SubscriberKit?) {
        Logger.d("onVideoDataReceived $p0")

    }

    override fun onVideoEnabled(p0: SubscriberKit?, p1: String?) {
        Logger.d("onVideoEnabled")

    }

    override fun onVideoDisableWarning(p0: SubscriberKit?) {
        Logger.d("onVideoDisableWarning $p0")

    }

    override fun onVideoDisableWarningLifted(p0: SubscriberKit?) {
        Logger.d("onVideoDisableWarningLifted $p0")

    }

    override fun onVideoDisabled(p0: SubscriberKit?, p1: String?) {
        Logger.d("onVideoDisabled")

    }

    /**
     * Registered in onStreamReceived, but audio stats are ignored.
     */
    override fun onAudioStats(p0: SubscriberKit?, p1: SubscriberKit.SubscriberAudioStats?) {

    }

}
