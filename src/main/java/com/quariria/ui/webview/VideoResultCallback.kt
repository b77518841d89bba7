/*
 * Logs the video result, then calls the page's funcName with the result's JSON text. The text is
 * passed as one quoted string, the same shape MediasResultCallback sends.
 */
package com.quariria.ui.webview

import com.orhanobut.logger.Logger

import org.json.JSONObject

internal class VideoResultCallback(private val funcName: String,
                                   private val bridgeHelper: BridgeHelper) : (JSONObject) -> Unit {

    override operator fun invoke(videoData: JSONObject) {
        Logger.i(videoData.toString())
        val stringBuffer = StringBuffer()
        stringBuffer.append("javascript:")
        stringBuffer.append(funcName)
        stringBuffer.append("(")
        stringBuffer.append(JSONObject.quote(videoData.toString()))
        stringBuffer.append(")")
        bridgeHelper.m_bridgeHelperListenr.onBridgeDataResult(stringBuffer.toString(), "", true)
    }
}
