/*
 * Adds stream-created, remote-enter and camera-change callbacks to the base session listener.
 */
package com.quariria.call.session.video

interface NewVideoTokSessionListener : VideoTokSessionListener {
    fun onStreamCreated()
    fun onRemoteEnter(streamName: String)
    fun onCameraChanged(cameraId: Int)
}
