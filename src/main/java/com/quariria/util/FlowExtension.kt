/*
 * Forwards an upstream item only if more than windowDuration milliseconds of wall-clock time have
 * passed since the last forwarded item.
 */
package com.quariria.util

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

fun <T : Any?> Flow<T>.throttleFirst(windowDuration: Long): Flow<T> = flow {
    var lastEmissionTime = 0L
    collect { upstream ->
        val currentTime = System.currentTimeMillis()
        // Dropped items don't restart the window. With a 500 ms window, items at 1000, 1300 and
        // 1600 ms give 1000 and 1600, and a gap of exactly 500 is dropped. The starting value of 0
        // lets the first item through.
        if (currentTime - lastEmissionTime > windowDuration) {
            lastEmissionTime = currentTime
            emit(upstream)
        }
    }
}
