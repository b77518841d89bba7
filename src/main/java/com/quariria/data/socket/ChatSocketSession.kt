/*
 * Keeps one chat Socket.IO client per caller-chosen key. getSocketInstance, under the object's
 * lock, disconnects any socket already stored under the key and stores a freshly built one there.
 * createSocket makes that socket websocket-only with automatic reconnection, attaches logging
 * listeners to the socket and its manager, and adds a transport hook that writes referer, Cookie
 * and user-agent headers. The returned socket is not connected yet: callers attach their own
 * callbacks and start it through connectWithReceiver2.
 */
package com.quariria.data.socket

import com.quariria.util.DebugLog
import io.socket.client.IO
import io.socket.client.Manager
import io.socket.client.Socket
import io.socket.emitter.Emitter
import io.socket.engineio.client.Transport
import java.net.URISyntaxException

object ChatSocketSession {
    private val TAG = ChatSocketSession::class.java.simpleName
    const val KEY_CHAT_CONTROL_SESSION= "key_chat_control_session"
    const val SOCKET_EVENT_NAME= "message"
    @Volatile
    private var sockets = mutableMapOf<String, Socket?>()
    /**
     * Reassigned on every createSocket call; each manager keeps the listener instance that was
     * current when it was registered, so older sockets keep their own header values.
     */
    private lateinit var onTransport: Emitter.Listener

    private val onConnect =
        Emitter.Listener {
            DebugLog.d(TAG, "onConnect")
        }

    private val onDisconnect =
        Emitter.Listener {
            DebugLog.d(TAG, "onDisconnect")
        }

    /**
     * Serves both the socket's connect-error event and the manager's error event, logging the
     * first argument the event carries.
     */
    private val onError = Emitter.Listener {
        DebugLog.e(TAG, "onError")
        DebugLog.e(TAG, "onError :${it[0]}")
    }


    private val onReconnect =
        Emitter.Listener {
            DebugLog.d(TAG, "onReconnect")
        }
    private val onReconnectAttempt =
        Emitter.Listener {
            DebugLog.d(TAG, "onReconnectAttempt")
        }
    private val onReconnectFail =
        Emitter.Listener {
            DebugLog.e(TAG, "onReconnectFail")
            DebugLog.e(TAG, "onReconnectFail :${it[0]}")
        }
    private val onReconnectError =
        Emitter.Listener {
            DebugLog.e(TAG, "onReconnectError")
            DebugLog.e(TAG, "onReconnectError :${it[0]}")
        }
    @JvmStatic
    fun getSocketInstance(
        key:String,
        server: String,
        cookies: String,
        referer: String,
        userAgent: String,
        port: Int,
        query: String?
    ): Socket {
        // Clearing and storing happen under the same lock as disconnectSocket, so the old socket
        // is closed before the new one takes its key.
        synchronized(this) {
            clearSocket(key)
            val s = createSocket(
                server,
                cookies,
                referer,
                userAgent,
                port,
                query
            )
            sockets[key] = s
            return s
        }
    }


    fun disconnectSocket(key:String) {
        DebugLog.i(TAG, "ChatSocketSession.socketDisconnect()" )
        synchronized(this) {
            clearSocket(key)
        }
    }

    /**
     * An unknown key does nothing; a known key has its socket disconnected before the slot is set
     * to null.
     */
    private fun clearSocket(key:String){
        if  (sockets.containsKey(key)) {
            val s = sockets[key]
            s?.disconnect()
            sockets[key]=null
        }
    }

    private fun createSocket(
        server: String,
        cookies: String,
        referer: String,
        userAgent: String?,
        port: Int,
        query: String?
    ): Socket {
        DebugLog.i(
            TAG,
            """SocketSession.createSocket()
            server: $server
            query: $query
            referer: $referer
            cookies: $cookies
            userAgent: $userAgent
        """.trimIndent()
        )

        IO.Options().apply {
            // Gives this socket its own manager instead of one shared by the same server URL, so
            // these options and headers apply only to it.
            forceNew = true
            reconnection = true
            this.port =  port
            this.query = query
            transports =  arrayOf("websocket")
        }.let { options ->

            onTransport = setTransport(cookies, referer, userAgent)
            val s = IO.socket(server, options)

            with(s){

                on(Socket.EVENT_CONNECT, onConnect)
                on(Socket.EVENT_DISCONNECT, onDisconnect)
                on(Socket.EVENT_CONNECT_ERROR, onError)
                io().on(Manager.EVENT_TRANSPORT,onTransport)
                io().on(Socket.EVENT_ERROR, onError)
                io().on(Manager.EVENT_RECONNECT, onReconnect)
                io().on(Manager.EVENT_RECONNECT_ATTEMPT, onReconnectAttempt)
                io().on(Manager.EVENT_RECONNECT_FAILED, onReconnectFail)
                io().on(Manager.EVENT_RECONNECT_ERROR, onReconnectError)
            }
            return  s
        }
    }

    private fun setTransport(
        cookies: String,
        referer: String,
        userAgent: String?
    ): Emitter.Listener = Emitter.Listener { args ->
        val transport = args[0] as Transport
        // Runs before each request the transport sends and replaces any existing referer and
        // Cookie values with a single entry each.
        transport.on(Transport.EVENT_REQUEST_HEADERS) { transArg ->
            // modify request headers
            val headers = transArg[0] as MutableMap<String, List<String>>
            headers["referer"] = listOf(referer)
            headers["Cookie"] = listOf(cookies)
            userAgent?.let {
                headers["user-agent"] = listOf(it)
            }
        }
        transport.on(Transport.EVENT_RESPONSE_HEADERS) {
        }
    }
}

/**
 * Registers the caller's callbacks on the socket and its manager before calling connect(), so the
 * connect event cannot fire before its listener exists. Each call adds another set of listeners,
 * so calling it twice on one socket runs each callback twice.
 */
fun Socket.connectWithReceiver2(
    onConnect:()->Unit,
    onReConnect:() -> Unit,
    onReconnectAttempt: () -> Unit,
    onDisConnect: ()->Unit,
    onError: ()->Unit,
    onMessageReceiver: (Array<Any>) -> Unit
) {
    run {
        try {
            this.on(Socket.EVENT_CONNECT) {
                onConnect.invoke()
            }

            this.on(Socket.EVENT_DISCONNECT) {
                onDisConnect.invoke()
            }

            // The callback receives the argument array the server sent with the event, unchanged.
            this.on(ChatSocketSession.SOCKET_EVENT_NAME) {
                onMessageReceiver.invoke(it)
            }

            io().on(Socket.EVENT_ERROR){
                onError.invoke()
            }

            io().on(Manager.EVENT_RECONNECT){
                onReConnect.invoke()
            }

            io().on(Manager.EVENT_RECONNECT_ATTEMPT){
                onReconnectAttempt.invoke()
            }

            connect()
        } catch (e: URISyntaxException) {
            e.printStackTrace()
        }
    }
}
