/*
 * A closed set of singleton drag states, so when-expressions over it can be exhaustive.
 */
package com.lib.videotrimmer.wiget

sealed class DraggingState {

    object Idle : DraggingState()

    object Left : DraggingState()

    object Right : DraggingState()

    object SeekBar : DraggingState()

    object DragEnd : DraggingState()
}
