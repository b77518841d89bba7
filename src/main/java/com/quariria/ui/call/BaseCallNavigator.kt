/*
 * Callbacks a call screen's navigator receives for ending calls, floating mode, network state and
 * call lifecycle.
 */
package com.quariria.ui.call

import com.quariria.ui.base.BaseNavigator

interface BaseCallNavigator : BaseNavigator {
    fun checkEndUpCall(messageResId: Int)
    fun endUpCall()
    fun goToFloatingScreen()
    fun onNetworkDisconnected()
    fun onNetworkConnected()
    fun onCallStarted()
    fun onCallEnded()
}
