/*
 * Invoking this action simply runs the callback passed in at construction.
 */
package com.quariria.ui.chat

internal class DisableModeAction(
    private val onActive: () -> Unit,
) : () -> Unit {

    override fun invoke() = onActive()
}
