/*
 * Mic and speaker flags plus a boolean camera-facing choice.
 */
package com.quariria.call.videoconfig

data class AgoraPreference(override val isOnMic: Boolean, override val isOnSpeaker: Boolean, val cameraFront:Boolean)
    : BaseVideoPreference(isOnMic, isOnSpeaker)
