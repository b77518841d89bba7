/*
 * Sends a voice upload result to the page's fixed $.voiceRecordResult function as a JSON string,
 * unless retCode is "0".
 */
package com.quariria.ui.webview

import com.quariria.data.model.VoiceFileData
import com.google.gson.Gson
import org.json.JSONObject

internal class VoiceRecordResultCallback(private val helper:BridgeHelper ) : (VoiceFileData)->Unit{

    override fun invoke(_voiceFileData:VoiceFileData) {
        if ("0" == _voiceFileData.retCode) return

        val jsonObj = JSONObject(Gson().toJson(_voiceFileData))
        // The \$ stops Kotlin from reading $ as a string template.
        val result = "javascript:\$.voiceRecordResult('" + escapeForJsString(jsonObj.toString()) + "')"
        helper.m_bridgeHelperListenr.onBridgeDataResult(result, "", true)
    }
}
