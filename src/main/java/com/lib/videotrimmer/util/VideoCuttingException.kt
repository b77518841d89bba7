/*
 * Defines an exception that carries only a message string and no cause.
 */
package com.lib.videotrimmer.util

class VideoCuttingException(message: String) : Exception(message)
