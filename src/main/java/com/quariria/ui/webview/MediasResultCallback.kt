/*
 * Sends picked media data back to the page as a javascript: URL that calls funcName with one
 * argument.
 */
package com.quariria.ui.webview

import org.json.JSONObject

internal class MediasResultCallback(private val funcName: String,
                                    private val bridgeHelper: BridgeHelper) : (JSONObject) -> Unit {

    override operator fun invoke(mediasData: JSONObject) {
        val stringBuffer = StringBuffer()
        stringBuffer.append("javascript:")
        stringBuffer.append(funcName)
        stringBuffer.append("(")
        // quote makes the JSON a string literal, so the page gets text to parse; for example,
        // {"a":1} arrives as "{\"a\":1}".
        stringBuffer.append(JSONObject.quote(mediasData.toString()))
        stringBuffer.append(")")
        bridgeHelper.m_bridgeHelperListenr.onBridgeDataResult(stringBuffer.toString(), "", true)
    }
}
