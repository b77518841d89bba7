/*
 * Callbacks a video session reports: disconnect, subscriber connection, and per-stream video on or
 * off changes.
 */
package com.quariria.call.session.video

interface VideoTokSessionListener {
    fun onSessionDisconnected()
    fun onSubscriberConnected(streamName: String)
    fun onVideoEnabled(streamName: String, hasVideo: Boolean)
    fun onVideoDisabled(streamName: String)
}
