package com.quariria.call.session.base

import android.content.Context

import com.quariria.call.session.audio.AudioControlSession
import com.quariria.call.session.video.VideoControlSession
import com.quariria.data.socket.SocketSession
import com.quariria.data.socket.connectWithReceiver
import com.quariria.data.socket.sendIfConnected
import com.quariria.util.CookieHelper
import com.quariria.util.network.NetworkStateHelper
import com.orhanobut.logger.Logger

import io.socket.client.Socket

import org.json.JSONObject

/**
 * Holds one control socket per session and turns its events into listener and callback calls.
 * Subclasses decide what each incoming message means through parseAndPassMessage.
 */
abstract class BaseControlSession {

    private val TAG = "BaseControlSession"

    /**
     * Each constant pairs a name with its command string in cmd. GET_CONNECTION_INFO uses the same
     * string as the SendMessage constant of that name, since its reply comes back through the same
     * parser as pushed messages.
     */
    enum class ReceiveMessage(val cmd: String) {
        GET_CONNECTION_INFO("getConnectionInfo"),
        UPDATE_JEWEL_INFO("updateJewelInfo"),
        PLAY_GIFT_ANIMATION("rcvGiftAni"),
        PLAY_RANDOM_ANIMATION("rcvRandomAni"),
        RECEIVE_PROMO_CHAT_MESSAGE("rcvPromoMsg1"),
        RECEIVE_PROMO_CHAT_GIFT_WITH_POPUP_ACTION("rcvPromoMsg2"),
        RECEIVE_MISSION_CHAT_MESSAGE("rcvMissionCompleteMsg"),
        RECEIVE_MISSION_STATS("rcvMissionStats"),
        RECEIVE_MISSION_EVENT("rcvInMissionDoubleEvent"),
        RECEIVE_MISSION_REWARD("rcvMissionReward"),
        RECEIVE_IN_MISSION_MONTH_NEW("rcvInMissionMonthNew"),
        RECEIVE_IN_MISSION_WEEK_DISCOUNT("rcvInMissionWeekDiscount"),
        CHARGED_INFO("chargedInfo"),
        TIMER_INFO("timerInfo"),
        REWARD_INFO("rewardInfo"),
        RECEIVE_CHAT_MESSAGE("receiveMessage"),
        UPDATE_ROOM_USERS("updateRoomUsers"),
        GET_ALERT("getAlert"),
        GET_TOAST("getToast"),
        GET_SPECIAL_TOAST("getSpecialToast"),
        SHOW_RANK_EVENT_BUTTON("showRankEventBtn"),
        GET_MY_INFO("updateMyInfo"),
        GET_PARTNER_INFO("chatMemberInfo"),
        ON_GET_PAUSE("callPause"),
        ON_GET_RESUME("callResume"),
        GET_LIKE_INTERVAL("rcvLikeInterval"),
        SHOW_LIKE_PROMO_TOAST("rcvLikePromoMsg"),
        GET_RANK_STATS("rcvRankStats"),
        GET_POPUP_RANK_STATS("rcvPopRankStats"),
        RECEIVE_IMAGE_CHAT_MESSAGE("rcvPhotoMessage"),
        RECEIVE_SHOW_FIRST_BUY_BADGE("rcvShowFirstBuyBadge"),
        RECEIVE_GIFT_CHAT_MESSAGE("rcvGiftMsg"),
        RECEIVE_WATER_MARK("rcvWaterMark"),
        RECEIVE_CAPTURE_WARNING("rcvCaptureWarning"),
        RECEIVE_SHOW_BOOSTER_ICON("rcvShowBoosterIcon"),
        RECEIVE_BOOSTER_END_TIMER("rcvBoosterEndTimer"),
        RECEIVE_ADDED_RANK_SCORE_ANI("rcvAddedRankScoreAni"),
        RECEIVE_LIKE_TIMER("rcvLikeTimer"),
        RECEIVE_CONSUMED_REWARD("rcvConsumedReward"),
        RECEIVE_SCALE_BUTTON("rcvScaleButton"),
        RECEIVE_SUGGEST_ASK("rcvSuggestAsk"),
        RECEIVE_ASK_DONE("rcvAskDone"),
        RECEIVE_ASK_MESSAGE("rcvAskMsg")
    }

    /**
     * The cmd string of each constant is written into the "cmd" field of the outgoing JSON by both
     * sendIfConnected overloads.
     */
    enum class SendMessage(val cmd: String) {
        GET_CONNECTION_INFO("getConnectionInfo"),
        STREAM_CREATED("streamCreated"),
        SUBSCRIBER_VIDEO_ENABLED("subscriberVideoEnabled"),
        SUBSCRIBER_VIDEO_DISABLE("subscriberVideoDisabled"),
        SEND_GIFT_JEWEL("reqSendGift"),
        PHONE_CALL_RECEIVED("phonecallReceived"),
        PHONE_CALL_END("phonecallEnded"),
        SEND_CHAT_MESSAGE("sendMessage"),
        GET_JEWEL_INFO("getJewelInfo"),
        BACKGROUND_MODE("appWillBackgroundMode"),
        FOREGROUND_MODE("appDidForegroundMode"),
        REQUEST_SEND_LIKE("reqSendLike"),
        SEND_IMAGE_CHAT_MESSAGE("sendPhotoMessage"),
        SEND_SCREEN_MODE("sendScreenMode"),
        SEND_SCALE_USE_REQUEST("sendScaleUseRequest"),
        SEND_SCALE_STOP_REQUEST("sendScaleStopRequest"),
        SEND_ASK_MESSAGE("sendAskMsg")
    }

    /**
     * Set by either connector and cleared by stopSession and disconnectSession.
     */
    protected var mAudioControlSessionListener: AudioControlSession.BaseAudioControlSessionListener? = null


    /**
     * Builds the socket for a new session, copies the builder's listeners and callbacks onto it,
     * then connects. Any builder value that was never set is copied as null.
     */
    class Connector(controlSession: BaseControlSession, private val serverUrl:String, private val referer:String, private val query:String, private val userAgent:String): ControlSessionConnector(controlSession) {
        override fun connect(): BaseControlSession {
            controlSession.apply {

                mVideoControlSessionListener = this@Connector.videoControlSessionListener
                mAudioControlSessionListener = this@Connector.audioControlSessionListener
                // This must run before connectAndRequestConnectionInfoWithReceiver, because
                // mSocket is lateinit and reading it earlier throws
                // UninitializedPropertyAccessException.
                createSession(serverUrl, referer, query, userAgent)
                onConnect = this@Connector.onConnect
                onDisconnect = this@Connector.onDisconnect
                onError = this@Connector.onError

                // The session fields are already assigned at this point, so events that arrive
                // after connecting find their callbacks.
                connectAndRequestConnectionInfoWithReceiver()
            }

            return controlSession
        }
    }

    /**
     * Only swaps listeners and callbacks onto a session that is already connected. It creates and
     * connects nothing. The receiver lambdas read onConnect, onDisconnect and onError each time an
     * event fires, so the new values apply to every later event. Any builder value left unset
     * overwrites the old one with null.
     */
    class Reconnector(controlSession:BaseControlSession) : ControlSessionConnector(controlSession) {
        override fun connect(): BaseControlSession {
            controlSession.apply {
                mVideoControlSessionListener = this@Reconnector.videoControlSessionListener
                mAudioControlSessionListener = this@Reconnector.audioControlSessionListener

                onConnect = this@Reconnector.onConnect
                onDisconnect = this@Reconnector.onDisconnect
                onError = this@Reconnector.onError

            }
            return controlSession
        }
    }

    /**
     * Fluent builder. Each setter returns this so calls can be chained, and nothing reaches the
     * session until connect() runs.
     */
    abstract class ControlSessionConnector(var controlSession: BaseControlSession) {
        protected var videoControlSessionListener: VideoControlSession.BaseVideoControlSessionListener? = null
        protected var audioControlSessionListener: AudioControlSession.BaseAudioControlSessionListener? = null

        protected var onConnect: (() -> Unit)? = null
        protected var onDisconnect: (() -> Unit)? = null
        protected var onError: (() -> Unit)? = null

        /**
         * Both implementations return the same session instance they were built with.
         */
        abstract fun connect():BaseControlSession

        fun videoControlSessionListener(listener: VideoControlSession.BaseVideoControlSessionListener): ControlSessionConnector{
            this.videoControlSessionListener = listener
            return this
        }

        fun audioControlSessionListener(listener: AudioControlSession.BaseAudioControlSessionListener): ControlSessionConnector{
            this.audioControlSessionListener = listener
            return this
        }

        fun onConnect(onConnect: () -> Unit): ControlSessionConnector {
            this.onConnect = onConnect
            return this
        }

        fun onDisconnect(onDisconnect: () -> Unit): ControlSessionConnector {
            this.onDisconnect = onDisconnect
            return this
        }


        fun onError(onError: () -> Unit): ControlSessionConnector {
            this.onError = onError
            return this
        }
    }

    /**
     * Assigned only by createSession. Every method that reads it throws if createSession has not
     * run.
     */
    private lateinit var mSocket: Socket

    protected var mVideoControlSessionListener: VideoControlSession.BaseVideoControlSessionListener? = null

    protected var onConnect: (() -> Unit)? = null
    protected var onDisconnect: (() -> Unit)? = null
    protected var onError: (() -> Unit)? = null

    fun createSession(serverUrl: String, referer: String, query: String, userAgent: String) {
        // The same "key_control_session" key is passed to SocketSession.socketDisconnect in the
        // disconnect handler. The two must match so that the cached socket is released.
        mSocket = SocketSession.getSocketInstance("key_control_session", serverUrl, CookieHelper.getCookie(), referer, 0, query, userAgent)
    }

    /**
     * Detaches listeners and callbacks but leaves the socket open. Later events still reach
     * parseAndPassMessage, and the null callbacks are skipped by the ?.invoke calls.
     */
    fun stopSession() {
        mVideoControlSessionListener = null
        mAudioControlSessionListener = null

        onConnect = null
        onDisconnect = null
        onError = null
    }

    /**
     * Unlike stopSession, this also closes the socket. onDisconnect is nulled only after
     * mSocket.disconnect() returns.
     */
    fun disconnectSession() {
        mVideoControlSessionListener = null
        mAudioControlSessionListener = null
        mSocket.disconnect()

        onConnect = null
        onDisconnect = null
        onError = null
    }



    /**
     * Called with both the ack arguments of the GET_CONNECTION_INFO request and the arguments of
     * every incoming message, so implementations must handle both shapes.
     */
    protected abstract fun parseAndPassMessage(args: Array<out Any?>)

    /**
     * The four lambdas handle connect, disconnect, error and incoming messages, in that order.
     * This must only be called after createSession.
     */
    fun connectAndRequestConnectionInfoWithReceiver() {
        mSocket.connectWithReceiver(
                {
                    // isConnecting tracks only connect and disconnect events. An error leaves it
                    // unchanged.
                    isConnecting = true
                    Logger.d("connected control Socket")
                    // Asks for connection info as soon as the socket connects, before onConnect
                    // runs. The reply is parsed like any pushed message.
                    sendIfConnected(SendMessage.GET_CONNECTION_INFO, JSONObject()) { parseAndPassMessage(it) }
                    onConnect?.invoke()
                },
                {
                    isConnecting = false
                    Logger.d("disconnected control Socket")
                    // Removes the cached socket so a later createSession with the same key can get
                    // a fresh one.
                    SocketSession.socketDisconnect("key_control_session")
                    onDisconnect?.invoke()
                },
                {
                    Logger.e("error control Socket")
                    onError?.invoke()
                },
                { parseAndPassMessage(it) }
        )
    }

    /**
     * Writes cmd into the caller's JSONObject, so the caller's object is changed. JSONObject.put
     * replaces any existing "cmd" value.
     */
    fun sendIfConnected(sendMessage: SendMessage, data: JSONObject, ack: (Array<Any?>) -> Unit) {
        data.put("cmd", sendMessage.cmd)
        mSocket.sendIfConnected(data, ack)
    }

    /**
     * Same as the overload above, but sends without an ack handler.
     */
    fun sendIfConnected(sendMessage: SendMessage, data: JSONObject) {
        data.put("cmd", sendMessage.cmd)
        mSocket.sendIfConnected(data)
    }

    companion object {
        /**
         * Volatile so that any thread reads the latest value. The private setter leaves writes to
         * the connect and disconnect handlers above.
         */
        @Volatile var isConnecting: Boolean = false
            private set
        /**
         * Builds the base query string for the socket URL. Values are inserted as they are,
         * without URL encoding. For example, doRequest true, member "100" and partner "200" on
         * Wi-Fi give "isCaller=y&chatMember=200&memNo=100&memMedia=s&isWifi=y&isItemRenewal=y".
         */
        fun getQuery(context: Context,
                     doRequest: Boolean,
                     memberMembershipNumber: String,
                     partnerMembershipNumber: String) : String {

            // isWifi is "y" only when NetworkStateHelper reports TYPE_INT_WIFI. Every other
            // connectivity status gives "n".
            return "isCaller=${if(doRequest) "y" else "n"}&chatMember=$partnerMembershipNumber&memNo=$memberMembershipNumber&memMedia=s&isWifi=${if(NetworkStateHelper.getConnectivityStatus(context) == NetworkStateHelper.TYPE_INT_WIFI) "y" else "n"}&isItemRenewal=y"
        }

        /**
         *@param updateVersion : Videotok update version, sent as updateMask
         */
        fun getVideoTokQueryWithUpdateInfo(context: Context,
                                           doRequest: Boolean,
                                           memberMembershipNumber: String,
                                           partnerMembershipNumber: String,
                                           updateVersion: Int) : String {

            // Appends fixed receiverRoomType and isFast values plus updateMask. With updateVersion
            // 3, the base query gains "&receiverRoomType=11&isFast=n&updateMask=3".
            return "${getQuery(context, doRequest, memberMembershipNumber, partnerMembershipNumber)}&receiverRoomType=11&isFast=n&updateMask=$updateVersion"
        }

        /**
         *@param updateVersion : Videocall update version, sent as updateMask
         */
        fun getVideoCallQueryWithUpdateInfo(context: Context,
                                            doRequest: Boolean,
                                            memberMembershipNumber: String,
                                            partnerMembershipNumber: String,
                                            updateVersion: Int) : String {

            // Appends only updateMask. For example, updateVersion 5 adds "&updateMask=5" to the
            // base query.
            return "${getQuery(context, doRequest, memberMembershipNumber, partnerMembershipNumber)}&updateMask=$updateVersion"
        }

    }
}
