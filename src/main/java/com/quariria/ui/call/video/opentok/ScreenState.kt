/*
 * Sealed pair of singleton layouts, so when-expressions over them can be exhaustive.
 */
package com.quariria.ui.call.video.opentok

sealed class ScreenState {
    object FullScreenState : ScreenState()
    object SplitScreenState : ScreenState()
}
