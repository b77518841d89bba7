package com.quariria.util

import android.view.View

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Runs action on the first click of each windowDuration ms window; later clicks in the window are
 * dropped. The clicks are collected in scope, so they stop when the scope ends. When check returns
 * true (the tap was used up, e.g. it closed a popup), action is skipped for that click.
 */
fun View.setFirstClickEvent(
    scope: CoroutineScope,
    check: () -> Boolean = { false },
    windowDuration: Long = 600L,
    action: () -> Unit
) {
    callbackFlow {
        setOnClickListener { trySend(Unit) }
        awaitClose { setOnClickListener(null) }
    }.throttleFirst(windowDuration)
        .onEach { if (!check()) action() }
        .launchIn(scope)
}
