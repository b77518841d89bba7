/*
 * Manages one socket.io control socket for multi-chat and routes its lifecycle events and messages
 * to callbacks. A connector gathers a listener and callbacks, creates the socket, copies the
 * callbacks onto the session and then registers the handlers. Every incoming message goes to the
 * subclass's parseAndPassMessage. Outgoing requests get a "cmd" field from MultiChatSendMessage
 * before they are sent. mSocket is lateinit and set only in createSession, so Connector.connect
 * must run before any send or disconnect call. A static flag records whether a control socket is
 * currently connected.
 */
package com.quariria.multichat

import com.quariria.data.socket.ChatSocketSession
import com.quariria.data.socket.connectWithReceiver2
import com.quariria.data.socket.sendIfConnected
import com.quariria.multichat.MultiChatControlSession.MultiChatControlSessionListener
import com.quariria.util.CookieHelper
import com.orhanobut.logger.Logger
import io.socket.client.Socket
import org.json.JSONObject

abstract class BaseMultiChatControlSession {
    private val TAG = "BaseMultiChatControlSession"

    /**
     * Accessing this before createSession has run throws UninitializedPropertyAccessException,
     * which affects disconnectSession, connectWithReceiver and both sendIfConnected overloads.
     */
    private lateinit var mSocket: Socket
    protected var mMultiChatControlSessionListener: MultiChatControlSessionListener? = null
    protected var onConnect: (() -> Unit)? = null        //최초 접속 성공시..
    protected var onReconnect: (() -> Unit)? = null      //끊어졌다가 재접속시..
    protected var onReconnectedAttempt: (() -> Unit)? = null
    protected var onDisconnect: (() -> Unit)? = null     //접속해제시..
    protected var onError: (() -> Unit)? = null          //소켓 에러시..

    companion object {
        @Volatile private var isConnecting = false

        fun isConnecting() = isConnecting
    }

    fun createSession(serverUrl: String, referer: String, query: String?, userAgent: String) {

        // The cookie is read from CookieHelper on each call, so a new session picks up the current
        // cookie. The socket is requested under a fixed key.
        mSocket = ChatSocketSession.getSocketInstance(
                "key_chat_control_session", serverUrl, CookieHelper.getCookie(), referer,
                userAgent, 0, query
        )
    }
    /**
     * Leaves the socket connected and keeps onReconnect and onReconnectedAttempt. Connect,
     * disconnect and error events still arrive but find null callbacks and do nothing. These four
     * cleared fields are exactly the ones ReConnector sets again.
     */
    fun stopSession() {
        mMultiChatControlSessionListener = null

        onConnect = null
        onDisconnect = null
        onError = null
    }
    /**
     * onReconnectedAttempt is not cleared here. The handlers read each field when the event
     * arrives, so a callback already set to null by then is skipped.
     */
    fun disconnectSession() {
        mMultiChatControlSessionListener = null

        mSocket.disconnect()

        onConnect = null
        onReconnect = null
        onDisconnect = null
        onError = null
    }
    /**
     * Each lambda reads the session field when its event fires, not when it is registered. This is
     * why ReConnector can swap callbacks later without registering the handlers again.
     */
    fun connectWithReceiver() {
        mSocket.connectWithReceiver2(
            {
                isConnecting = true
                Logger.d("connected control Socket")
                onConnect?.invoke()
            },
            {
                onReconnect?.invoke()
            },
            {
                onReconnectedAttempt?.invoke()
            },
            {
                isConnecting = false
                Logger.d("disconnected control Socket")
                // Runs on every disconnect, including ones the caller did not start; the socket is
                // left to its manager, which reconnects after a lost connection.
                onDisconnect?.invoke()
            },
            {
                Logger.d("error control Socket")
                onError?.invoke()
            },
            ::parseAndPassMessage
        )
    }
    /**
     * Mutates the caller's JSONObject and overwrites any existing "cmd". For example, SEND_LIKE
     * with {} is sent as {"cmd":"sendLike"}.
     */
    fun sendIfConnected(sendMessage: MultiChatSendMessage, data: JSONObject, ack: (Array<Any?>) -> Unit) {
        data.put("cmd", sendMessage.cmd)

        mSocket.sendIfConnected(data, ack)
    }
    /**
     * Same stamping of "cmd" as the overload above, but with no ack callback.
     */
    fun sendIfConnected(sendMessage: MultiChatSendMessage, data: JSONObject) {
        data.put("cmd", sendMessage.cmd)

        mSocket.sendIfConnected(data)
    }

    /**
     * Receives the raw socket arguments for every incoming message; the subclass decides how to
     * decode and dispatch them.
     */
    protected abstract fun parseAndPassMessage(args: Array<Any>)

    /**
     * Builder that holds a listener and callbacks until connect copies them onto controlSession.
     * Each setter returns this so calls can be chained.
     */
    abstract class MultiChatControlSessionConnector(
            var controlSession: BaseMultiChatControlSession
    ) {
        protected var multiChatControlSessionListener: MultiChatControlSessionListener? = null
        protected var onConnect: (() -> Unit)? = null        //최초 접속 성공시..
        protected var onReconnect: (() -> Unit)? = null      //끊어졌다가 재접속시..
        protected var onReconnectedAttempt: (() -> Unit)? = null      //끊어졌다가 재접속 시도시..
        protected var onDisconnect: (() -> Unit)? = null     //접속해제시..
        protected var onError: (() -> Unit)? = null          //소켓 에러시..

        fun multiChatControlSessionListener(listener: MultiChatControlSessionListener): MultiChatControlSessionConnector {
            multiChatControlSessionListener = listener
            return this
        }

        fun onConnect(onConnect: () -> Unit): MultiChatControlSessionConnector {
            this.onConnect = onConnect
            return this
        }

        fun onReconnect(onReconnect: () -> Unit): MultiChatControlSessionConnector {
            this.onReconnect = onReconnect
            return this
        }
        // The method is named onReconnectAttempt but fills the onReconnectedAttempt field.
        fun onReconnectAttempt(onReconnectedAttempt: () -> Unit): MultiChatControlSessionConnector {
            this.onReconnectedAttempt = onReconnectedAttempt
            return this
        }

        fun onDisconnect(onDisconnect: () -> Unit): MultiChatControlSessionConnector {
            this.onDisconnect = onDisconnect
            return this
        }
        fun onError(onError: () -> Unit): MultiChatControlSessionConnector {
            this.onError = onError
            return this
        }


        abstract fun connect() : BaseMultiChatControlSession
    }

    class Connector(
            controlSession: BaseMultiChatControlSession,
            private val serverUrl: String,
            private val referer: String,
            private val query: String?,
            private val userAgent: String
    ) : MultiChatControlSessionConnector(controlSession) {
        /**
         * The order is required. createSession must come before connectWithReceiver because
         * mSocket is lateinit. The callbacks are assigned before the handlers are registered, so
         * an early connect event already finds onConnect set.
         */
        override fun connect(): BaseMultiChatControlSession {
            controlSession.mMultiChatControlSessionListener = multiChatControlSessionListener

            controlSession.createSession(serverUrl, referer, query, userAgent)

            controlSession.onConnect = onConnect
            controlSession.onReconnect = onReconnect
            controlSession.onReconnectedAttempt = onReconnectedAttempt
            controlSession.onDisconnect = onDisconnect
            controlSession.onError = onError

            controlSession.connectWithReceiver()

            return controlSession
        }
    }

    class ReConnector(controlSession: BaseMultiChatControlSession) : MultiChatControlSessionConnector(controlSession) {
        /**
         * Creates no socket and registers no handlers, so it only works on a session that
         * Connector already built. It copies only the listener, onConnect, onDisconnect and
         * onError; any onReconnect or onReconnectAttempt given to this builder is ignored.
         */
        override fun connect(): BaseMultiChatControlSession {
            controlSession.mMultiChatControlSessionListener = multiChatControlSessionListener

            controlSession.onConnect = onConnect
            controlSession.onDisconnect = onDisconnect
            controlSession.onError = onError

            return controlSession
        }
    }


    /**
     * Pairs each incoming message kind with its wire string. Nothing in this file reads these
     * values; matching incoming messages to them is left to parseAndPassMessage in the subclass.
     */
    enum class MultiChatReceiveMessage(val cmd: String) {
        RECEIVE_EXTRA_URLS("rcvExtraUrls"),
        RECEIVE_CHAT_OUT("rcvChatOut"),
        RECEIVE_ROOM_INFO("rcvRoomInfo"),
        RECEIVE_SYSTEM_MESSAGE("rcvSystemMsg"),
        RECEIVE_SYSTEM_MESSAGE_HYPEN("rcvSystemMsgHypen"),

        RECEIVE_TOAST_MESSAGE("rcvToastMsg"),
        RECEIVE_ALERT_MESSAGE("rcvAlertMsg"),
        RECEIVE_MY_INFO("rcvMyInfo"),

        RECEIVE_CHAT_PAUSE_TIMER1("rcvChatPauseTimer1"),
        RECEIVE_CHAT_PAUSE_TIMER2("rcvChatPauseTimer2"),
        RECEIVE_ALERT_CHAT_PAUSE_TIMER2("rcvAlertChatPauseTimer2"),

        RECEIVE_CHAT_MESSAGE("rcvChatMsg"),
        RECEIVE_PHOTO_CHAT_MESSAGE("rcvPhotoChatMsg"),

        RECEIVE_JEWEL_INFO("rcvJewelInfo"),
        RECEIVE_GIFT_ANI("rcvGiftAni"),
        RECEIVE_GIFT_ANI_V2("rcvGiftAni_v2"),
        RECEIVE_GIFT_CHAT_MESSAGE("rcvGiftChatMsg"),
        RECEIVE_ALL_ROOM_COUNT("rcvAllRoomCount"),
        RECEIVE_PAPER_COUNT("rcvPaperCount"),
        RECEIVE_GREETING_LIST("rcvGreetingList"),

        RECEIVE_LIKE_COUNT("rcvLikeCount"),
        RECEIVE_RANDOM_ANI("rcvRandomAni"),

        RECEIVE_BLIND_CHAT_MESSAGE("rcvBlindChatMsg"),
        RECEIVE_BLIND_PHOTO_CHAT_MESSAGE("rcvBlindPhotoChatMsg"),

        RECEIVE_MUTE_STATUS("rcvMuteStatus"),

        RECEIVE_USER_SEATED("rcvUserSeated"),
        RECEIVE_USER_UNSEATED("rcvUserUnSeated"),
        RECEIVE_SET_MUTE_AUDIO("rcvSetMuteAudio"),
        RECEIVE_SET_MUTE_VIDEO("rcvSetMuteVideo"),
        RECEIVE_AGORA_INFO("rcvAgoraInfo"),
        RECEIVE_ATTENTION_MESSAGE("rcvAttnMsg"),
        RECEIVE_ATTENTION_CHAT_MESSAGE("rcvAttnChatMsg"),
        RECEIVE_DELETE_ATTENTION_MESSAGE("rcvDelAttnMsg"),

        RECEIVE_ENTER_ANI("rcvEnterAni"),

        RECEIVE_CHAT_PAUSE_STATUS("rcvChatPauseStatus"),

        RECEIVE_ENTER_REQUEST_ADD("rcvEnterRequestAdd"),
        RECEIVE_ENTER_REQUEST_DEL("rcvEnterRequestDel"),

        RECEIVE_ATTENTION_BUTTON_STATUS("rcvAttnButtonStatus")
    }
    /**
     * The cmd string is what sendIfConnected writes into the payload, not the constant name. For
     * example, REQUEST_BLIND_CHAT_MESSAGE goes out as "sendBlindChatMsg".
     */
    enum class MultiChatSendMessage(val cmd: String) {
        REQUEST_ROOM_MAKE("reqRoomMake"),
        REQUEST_ROOM_ENTER("reqRoomEnter"),
        REQUEST_CHAT_OUT("reqChatOut"),
        REQUEST_ROOM_INFO_UPDATE("reqRoomInfoUpdate"),
        REQUEST_DELEGATE_OWNER("reqDelegateOwner"),

        REQUEST_JEWEL_INFO("reqJewelInfo"),
        REQUEST_USER_BLOCK("reqUserBlock"),
        REQUEST_SEND_GIFT("reqSendGift"),

        SEND_CHAT_MESSAGE("sendChatMsg"),
        SEND_PHOTO_CHAT_MESSAGE("sendPhotoChatMsg"),
        SEND_USER_REPORTED("sendUserReported"),
        SEND_LIKE("sendLike"),

        REQUEST_BLIND_CHAT_MESSAGE("sendBlindChatMsg"),
        REQUEST_BLIND_PHOTO_CHAT_MESSAGE("sendBlindPhotoChatMsg"),
        SEND_MUTE_AUDIO("sendMuteAudio"),
        SEND_MUTE_VIDEO("sendMuteVideo"),

        SEND_ATTENTION_MESSAGE("sendAttnMsg"),
        SEND_CHAT_PAUSE("sendChatPause"),

        SEND_ENTER_REQUEST_ALLOW("sendEnterRequestAllow"),
        SEND_ENTER_REQUEST_DENY("sendEnterRequestDeny")
    }
}
