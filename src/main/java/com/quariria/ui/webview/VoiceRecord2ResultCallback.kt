/*
 * Turns a voice upload result into a javascript: URL that calls the page function funcName,
 * passing the result as a JSON string argument.
 */
package com.quariria.ui.webview

import com.quariria.data.model.VoiceFileData2
import com.google.gson.Gson
import org.json.JSONObject

internal class VoiceRecord2ResultCallback(private val funcName:String, private val helper:BridgeHelper) : (VoiceFileData2)->Unit{

    override fun invoke(_voiceFileData2:VoiceFileData2) {

        // A retCode of "0" returns without notifying the page.
        if ("0" == _voiceFileData2.retCode) return

        val jsonObj = JSONObject(Gson().toJson(_voiceFileData2))
        // the web view percent-decodes a javascript: URL, so % goes as %25
        val arg = escapeForJsString(jsonObj.toString()).replace("%", "%25")
        // With funcName onVoice this yields javascript:onVoice('{...}').
        val result = "javascript:$funcName('$arg')"
        helper.m_bridgeHelperListenr.onBridgeDataResult(result, "", true)
    }
}
