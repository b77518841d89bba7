package com.quariria.ui.webview

import org.json.JSONArray
import org.json.JSONObject

internal class ContactListCallback(private val  helper:BridgeHelper, private val _callbackID: String) : (JSONArray)->Unit {

    override fun invoke(resultData:JSONArray) {
        val jsonResult = JSONObject()
        jsonResult.put("cmd", "rcvContactList")
        jsonResult.put("result", resultData.toString())
        helper.m_bridgeHelperListenr.onBridgeDataResult(jsonResult.toString(), _callbackID, false)
    }
}
