/*
 * Callbacks for the calling side: its own cancels and the callee's accept, refuse or block.
 */
package com.quariria.call.connect.base

interface BaseRequestNavigator {
    fun doCancel()
    fun doAutoCancel()
    fun accepted()
    fun refused()
    fun blocked()
}
