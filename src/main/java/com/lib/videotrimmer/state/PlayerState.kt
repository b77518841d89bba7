/*
 * Player states, where Play may carry an optional position to seek to.
 */
package com.lib.videotrimmer.state

sealed class PlayerState {
    object UnInitialize : PlayerState()
    data class Play(val seek: Long? = null) : PlayerState()
    object Pause : PlayerState()
}
