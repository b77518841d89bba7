/*
 * Packs a coordinate pair and an address string into one JSON object and sends its text to the
 * bridge listener under the stored callback ID.
 */
package com.quariria.ui.webview

import org.json.JSONObject

internal class LocationCallback(private val bridgeHelper: BridgeHelper,
                                private val callbackID: String) : (Double, Double, String) -> Unit {

    override operator fun invoke(latitude: Double, lontitude: Double, addr: String) {
        val dataResultJsonObj = JSONObject()
        dataResultJsonObj.put("latitude", latitude)
        // The parameter is spelled lontitude, but the page reads the key "longitude".
        dataResultJsonObj.put("longitude", lontitude)
        dataResultJsonObj.put("fullLocStr", addr)
        val locationStr = dataResultJsonObj.toString()
        bridgeHelper.m_bridgeHelperListenr.onBridgeDataResult(locationStr, callbackID, false)
    }
}
