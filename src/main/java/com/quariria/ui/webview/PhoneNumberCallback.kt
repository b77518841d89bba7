/*
 * Forwards the phone number string unchanged to the bridge listener under the stored callback ID,
 * with no JSON wrapping.
 */
package com.quariria.ui.webview

internal class PhoneNumberCallback(private val bridgeHelper: BridgeHelper,
                                   private val callbackID: String) : (String) -> Unit {

    override operator fun invoke(userPhoneNum: String) {
        bridgeHelper.m_bridgeHelperListenr.onBridgeDataResult(userPhoneNum, callbackID, false)
    }
}
