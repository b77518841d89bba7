package com.quariria.ui.webview

import com.valvora.m.voicerecorder.RecordListener
import com.orhanobut.logger.Logger

import org.json.JSONObject

class VoiceRecordListener(private val bridgeHelper: BridgeHelper,
                          private val data: JSONObject,
                          private val funcName: String) : RecordListener {

    /** 录完点完成  */
    override fun onComplete(path: String?, fileSize: Long, duration: Int) {

        Logger.i("$path, $fileSize, $duration")
        if (path != null) {
            bridgeHelper.m_uploadHelper.uploadVoice3(data, path, VoiceCompleteCallback(funcName, bridgeHelper))
        }
    }

    /** 录完点取消  */
    override fun onCancel() {

    }

}
