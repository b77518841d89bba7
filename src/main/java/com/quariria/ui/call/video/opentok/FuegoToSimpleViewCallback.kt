/*
 * Singleton no-argument function whose invocation has no effect and returns Unit.
 */
package com.quariria.ui.call.video.opentok

/**
 * 切换到简洁视图时的空回调。
 */
internal object FuegoToSimpleViewCallback : () -> Unit {
    override fun invoke() = Unit
}
