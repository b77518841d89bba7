package com.quariria.ui.webview

import org.json.JSONArray

internal class ContactListCallback(private val bridgeHelper: BridgeHelper,
                                   private val callbackID: String) : (JSONArray?) -> Unit {

    override operator fun invoke(contacts: JSONArray?) {
        if (contacts != null) {
            val contact = contacts.toString()
            bridgeHelper.m_bridgeHelperListenr.onBridgeDataResult(contact, callbackID, false)
        } else {
            bridgeHelper.m_bridgeHelperListenr.onBridgeDataResult("", callbackID, false)
        }
    }
}
