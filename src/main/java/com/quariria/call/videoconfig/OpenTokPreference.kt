/*
 * Mic and speaker flags plus an integer camera id.
 */
package com.quariria.call.videoconfig

data class OpenTokPreference(override val isOnMic: Boolean, override val isOnSpeaker: Boolean, val cameraId: Int)
    : BaseVideoPreference(isOnMic, isOnSpeaker)
