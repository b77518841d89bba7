/*
 * Takes the file names of a finished video recording and merges them into the pending post data.
 * It then hands the rebuilt request to the bridge helper, which uploads it as a video message.
 */
package com.quariria.ui.webview

import com.quariria.util.CommonUtil
import com.quariria.util.ShareHelper
import com.orhanobut.logger.Logger
import org.json.JSONObject

internal class VideoRecordCallback(private val postData:JSONObject, private val reqData:JSONObject, private val helper:BridgeHelper) : (JSONObject)->Unit{

    override fun invoke(_videoData:JSONObject) {
        Logger.i("$_videoData")
        postData.put("imageFilename", CommonUtil.getJsonDataString("imageFilename", _videoData))
        postData.put("videoFilename", CommonUtil.getJsonDataString("videoFilename", _videoData))
        postData.put("postData", JSONObject())

        // The request's data field is swapped for the filled-in post object.
        reqData.remove("data")
        reqData.put("data", postData)

        helper.doUploadVideo(reqData, ShareHelper.VIDEO_RECORD_FROMTYPE_MSG, "동영상 메세지를 보내는중입니다.")
    }
}
