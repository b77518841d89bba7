package com.quariria.ui.webview

import com.quariria.data.model.VoiceFileData
import com.google.gson.Gson
import org.json.JSONObject

internal class VoiceRecordResultCallback(private val helper:BridgeHelper ) : (VoiceFileData)->Unit{

    override fun invoke(_voiceFileData:VoiceFileData) {
        if ("0" == _voiceFileData.retCode) return

        val jsonObj = JSONObject(Gson().toJson(_voiceFileData))
        // backslashes (but JSON's \/) and ' are escaped, so the JSON reaches the page whole
        val arg = jsonObj.toString().replace("\\", "\\\\").replace("\\\\/", "\\/").replace("'", "\\'")
        val result = "javascript:\$.voiceRecordResult('" + arg + "')"
        helper.m_bridgeHelperListenr.onBridgeDataResult(result, "", true)
    }
}
