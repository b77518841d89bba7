/*
 * Reports one uploaded picture to the page. The file data is serialized with Gson and the position
 * counters are added. The result is then passed to funcName as a quoted JSON string.
 */
package com.quariria.ui.webview

import com.quariria.data.model.PhotoFileData
import com.google.gson.Gson

import org.json.JSONObject

internal class PictureUploadCallback(private val funcName: String,
                                     private val bridgeHelper: BridgeHelper) : (PhotoFileData, Int, Int) -> Unit {

    override operator fun invoke(pictureData: PhotoFileData, curIdx: Int, maxCount: Int) {
        //获取到图片或图片上传成功以后的回调
        val dataStr = Gson().toJson(pictureData, PhotoFileData::class.java)
        val dataResultJsonObj = JSONObject(dataStr)
        // The counters let the page tell which file of the batch this is.
        dataResultJsonObj.put("fileCurIdx", curIdx)
        dataResultJsonObj.put("fileMaxCount", maxCount)
        val finalDataStr = dataResultJsonObj.toString()
        val stringBuffer = StringBuffer()
        stringBuffer.append("javascript:")
        stringBuffer.append(funcName)
        stringBuffer.append("(")
        stringBuffer.append(JSONObject.quote(finalDataStr))
        stringBuffer.append(")")
        bridgeHelper.m_bridgeHelperListenr.onBridgeDataResult(stringBuffer.toString(), "", true)

        //关闭 spinner
        if (maxCount <= curIdx)
            bridgeHelper.m_bridgeHelperListenr.onBridgeDataResult("javascript:spinner.stop()", "", true)
    }
}
