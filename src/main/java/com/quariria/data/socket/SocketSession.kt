/*
 * Builds and tracks keyed Socket.IO clients for the control session, and adds extension functions
 * that connect them and send data. getSocketInstance holds the object's lock while it closes
 * whatever socket the key held and then stores a new one from createSocket. Each new socket gets
 * its own manager, reconnects automatically and talks only over websocket. Its handshake requests
 * carry the referer, cookie and user-agent strings given at creation. Callers then pick a
 * connectWithReceiver overload to attach callbacks and connect, and use sendIfConnected to emit
 * JSON only while the link is up.
 */
package com.quariria.data.socket

import com.quariria.util.DebugLog
import io.socket.client.Ack
import io.socket.client.IO
import io.socket.client.Manager
import io.socket.client.Socket
import io.socket.emitter.Emitter
import io.socket.engineio.client.Transport
import java.net.URISyntaxException
import org.json.JSONObject

object SocketSession {
    private val TAG = SocketSession::class.java.simpleName
    const val KEY_CONTROL_SESSION= "key_control_session"
    const val SOCKET_EVENT_NAME= "message"
    /**
     * Each entry is either the socket most recently created for that key or null after
     * socketDisconnect; keys are never removed.
     */
    @Volatile private var sockets = mutableMapOf<String, Socket?>()
    private lateinit var onTransport: Emitter.Listener

    private val onConnect =
        Emitter.Listener {
            DebugLog.d(TAG, "onConnect")
        }

    private val onDisconnect =
        Emitter.Listener {
            DebugLog.d(TAG, "onDisconnect")
        }

    private val onError = Emitter.Listener {
        DebugLog.e(TAG, "onError")
        DebugLog.e(TAG, "onError :${it[0]}")
    }


    private val onReconnect =
        Emitter.Listener {
            DebugLog.d(TAG, "onReconnect")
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

    /**
     * Passing a key that already has a socket closes that socket first, so each key has at most
     * one live socket in the map at any time.
     */
    @JvmStatic
    fun getSocketInstance(
        key:String,
        server: String,
        cookies: String,
        referer: String,
        port: Int,
        query: String,
        userAgent: String
    ): Socket {
        synchronized(this) {
            clearSocket(key)
            val s = createSocket(
                server,
                cookies,
                referer,
                port,
                query,
                userAgent
            )
            sockets[key] = s
            return s
        }
    }


    fun socketDisconnect(key:String) {
        DebugLog.i(TAG, "SocketSession.socketDisconnect()" )
        synchronized(this) {
            clearSocket(key)
        }
    }

    /**
     * Disconnects the stored socket if there is one, then sets the slot to null; a key not present
     * is left untouched.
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
        port: Int,
        query: String,
        userAgent: String?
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
            // A separate manager per socket means the header hook registered below never leaks
            // onto another session's connection.
            forceNew     = true
            reconnection = true
            this.port =  port
            this.query = query
            // With no polling fallback, a server or proxy that refuses websocket upgrades produces
            // connect errors rather than a slower connection.
            transports =  arrayOf("websocket")
        }.let { options ->

            onTransport = setTransport(cookies, referer, userAgent)
            val s = IO.socket(server, options)

            with(s){

                on(Socket.EVENT_CONNECT, onConnect)
                on(Socket.EVENT_DISCONNECT, onDisconnect)
                on(Socket.EVENT_CONNECT_ERROR, onError)
                // The manager fires this event each time it opens a transport, including after a
                // reconnect, so the headers are applied to every new connection.
                io().on(Manager.EVENT_TRANSPORT,onTransport)
                io().on(Socket.EVENT_ERROR, onError)
                io().on(Manager.EVENT_RECONNECT, onReconnect)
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
        // Because userAgent is a non-null String in getSocketInstance, that path always adds the
        // user-agent header; other values already present under referer or Cookie are overwritten.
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
 * Takes no error callback; manager errors then reach only the logging listener that createSocket
 * attached.
 */
fun Socket.connectWithReceiver(
    onConnect:()->Unit,
    onDisconnect: ()->Unit,
    onMessageReceiver: (Array<Any>) -> Unit
) {
    run {
        try {
            this.on(Socket.EVENT_CONNECT) {
                onConnect.invoke()
            }

            this.on(Socket.EVENT_DISCONNECT) {
                onDisconnect.invoke()
            }

            this.on(SocketSession.SOCKET_EVENT_NAME) {
                onMessageReceiver.invoke(it)
            }

            connect()
        } catch (e: URISyntaxException) {
            e.printStackTrace()
        }
    }
}

/**
 * Also forwards manager-level errors to onError; all listeners are registered before connect() so
 * early events reach them.
 */
fun Socket.connectWithReceiver(
    onConnect:()->Unit,
    onDisconnect: ()->Unit,
    onError: ()->Unit,
    onMessageReceiver: (Array<Any>) -> Unit
) {
    run {
        try {

            this.io().on(Socket.EVENT_ERROR){
                onError.invoke()
            }

            this.on(Socket.EVENT_CONNECT) {
                onConnect.invoke()
            }

            this.on(Socket.EVENT_DISCONNECT) {
                onDisconnect.invoke()
            }

            this.on(SocketSession.SOCKET_EVENT_NAME) {
                onMessageReceiver.invoke(it)
            }

            connect()
        } catch (e: URISyntaxException) {
            e.printStackTrace()
        }
    }
}

/**
 * The payload is emitted as the "message" event, and the ack callback gets whatever arguments the
 * server sends back. When the socket is not connected, the data is dropped and ack is never
 * called.
 */
fun Socket.sendIfConnected(data: JSONObject, ack: (Array<Any?>) -> Unit) {
    run {
        if (this.connected()) {
            this.send(data, Ack{
                ack.invoke(it)
            })
        }
    }
}

/**
 * Fire-and-forget form: it checks the connection and sends nothing if the socket is down, with no
 * error and no retry.
 */
fun Socket.sendIfConnected(data: JSONObject) {
    run {
        if (this.connected()) { this.send(data) }
    }
}
