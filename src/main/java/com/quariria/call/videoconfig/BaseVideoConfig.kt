/*
 * Common parent exposing the token that both the Agora and OpenTok configs override.
 */
package com.quariria.call.videoconfig

abstract class BaseVideoConfig(open val TOKEN: String)
