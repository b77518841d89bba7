package com.lib.videotrimmer.extensions

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.isActive

/**
 * Cancels the job if it is not null and still active.
 */
internal fun Job?.cancelIfActive() {
    if (this != null && isActive) {
        cancel()
    }
}

/**
 * Cancels the context's job if the context is not null and still active.
 */
internal fun CoroutineContext?.cancelIfActive() {
    // A context without a Job counts as active, and cancel() then does nothing.
    if (this != null && isActive) {
        cancel()
    }
}
