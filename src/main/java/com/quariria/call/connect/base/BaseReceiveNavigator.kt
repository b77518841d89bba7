/*
 * Callbacks for the called side: the caller's cancel and the broadcast-driven accept, reject,
 * auto-reject and block.
 */
package com.quariria.call.connect.base

interface BaseReceiveNavigator {
    fun canceled()

    fun doAutoReject()

    fun doAccept()

    fun doReject()

    fun doBlock()
}
