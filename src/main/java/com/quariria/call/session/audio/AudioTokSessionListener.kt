/*
 * Callbacks for session disconnection and a subscriber connecting, with nullable stream name.
 */
package com.quariria.call.session.audio

interface AudioTokSessionListener {
    fun onSessionDisconnected()
    fun onSubscriberConnected(streamName: String?)
}
