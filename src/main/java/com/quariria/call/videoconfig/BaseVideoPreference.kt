/*
 * Common parent for the mic and speaker flags used by both preference types.
 */
package com.quariria.call.videoconfig

abstract class BaseVideoPreference(open val isOnMic: Boolean, open val isOnSpeaker: Boolean)
