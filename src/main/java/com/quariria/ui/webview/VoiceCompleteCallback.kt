/*
 * Reports a finished voice upload to the page. It forces the file counters to a one-file batch,
 * serializes the data with Gson and calls funcName with the result.
 */
package com.quariria.ui.webview

import com.quariria.data.model.VoiceFileData3
import com.google.gson.Gson

import org.json.JSONObject

internal class VoiceCompleteCallback(private val funcName: String,
                                     private val bridgeHelper: BridgeHelper) : (VoiceFileData3) -> Unit {

    override operator fun invoke(voiceData: VoiceFileData3) {
        //处理callback
        //对curIdx和MaxCount重新赋值
        val voiceInfo = voiceData.voiceInfo
        // The counters are set as the strings "1" of "1", so the page always sees this file as the
        // only one.
        voiceInfo.fileMaxCount = "1"
        voiceInfo.fileCurIdx = "1"
        val dataStr = Gson().toJson(voiceData)
        val dataResultJsonObj = JSONObject(dataStr)
        val finalDataStr = dataResultJsonObj.toString()
        val stringBuffer = StringBuffer()
        stringBuffer.append("javascript:")
        stringBuffer.append(funcName)
        stringBuffer.append("(")
        // Unlike the picture callbacks, the JSON is not quoted, so the page receives an object
        // literal rather than a string.
        stringBuffer.append(finalDataStr)
        stringBuffer.append(")")
        bridgeHelper.m_bridgeHelperListenr.onBridgeDataResult(stringBuffer.toString(), "", true)
    }
}
