/*
 * Sealed set of UI modes: three singleton modes plus a coach-mark mode carrying isMale and isTease
 * flags.
 */
package com.quariria.ui.call.video.opentok

sealed class UiState {
    //简洁模式
    object SimpleState : UiState()

    //详细模式
    object DetailState : UiState()

    //聊天模式
    object ChattingState : UiState()

    //新手指导
    data class CoachMarkState(val isMale: Boolean, val isTease: Boolean) : UiState()

}
