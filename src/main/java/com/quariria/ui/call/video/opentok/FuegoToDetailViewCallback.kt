/*
 * A () -> Unit wrapper that runs the given onSuccess lambda each time it is invoked.
 */
package com.quariria.ui.call.video.opentok

/**
 * 切换到详细视图时的回调：直接调用 [onSuccess]。
 */
internal class FuegoToDetailViewCallback(
    private val onSuccess: () -> Unit
) : () -> Unit {
    override fun invoke() {
        // Forwards directly, so any exception from onSuccess reaches the caller.
        onSuccess()
    }
}
