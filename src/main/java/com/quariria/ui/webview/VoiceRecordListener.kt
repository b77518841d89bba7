/*
 * Receives the recorder's completion event and uploads the recorded file, choosing the upload by
 * which constructor built the listener. A set subUrl marks the three-argument secondary form,
 * which uploads with uploadVoice. Otherwise the request data and funcName drive an uploadVoice3
 * upload. Cancelling does nothing.
 */
package com.quariria.ui.webview

import com.valvora.m.voicerecorder.RecordListener
import com.orhanobut.logger.Logger

import org.json.JSONObject

/**
 * getVoice (type voice): the recording goes up with uploadVoice3 and the page's funcName gets the
 * result. voiceRecord (v1, the subUrl/memNo constructor): it goes up with uploadVoice and the page
 * gets $.voiceRecordResult.
 */
class VoiceRecordListener(private val bridgeHelper: BridgeHelper,
                          private val data: JSONObject,
                          private val funcName: String) : RecordListener {

    /**
     * Stays null unless the secondary constructor sets it; onComplete uses it as the mode switch.
     */
    private var subUrl: String? = null
    private var memNo: String = ""

    /**
     * Passes an empty JSONObject and an empty funcName, which only the uploadVoice3 branch reads.
     */
    constructor(helper: BridgeHelper, subUrl: String, memNo: String) : this(helper, JSONObject(), "") {
        this.subUrl = subUrl
        this.memNo = memNo
    }

    /** 录完点完成  */
    override fun onComplete(path: String?, fileSize: Long, duration: Int) {

        Logger.i("$path, $fileSize, $duration")
        // The value is copied to a local so the smart cast to non-null holds for the var property.
        val subUrl = subUrl
        if (subUrl != null) {
            // In this branch a null path throws at path!!, while the other branch skips a null
            // path without uploading.
            bridgeHelper.m_uploadHelper.uploadVoice(
                    subUrl,
                    fileSize,
                    duration,
                    memNo,
                    path!!,
                    VoiceRecordResultCallback(bridgeHelper)
            )
        } else if (path != null) {
            bridgeHelper.m_uploadHelper.uploadVoice3(data, path, VoiceCompleteCallback(funcName, bridgeHelper))
        }
    }

    /** 录完点取消  */
    override fun onCancel() {

    }

}
