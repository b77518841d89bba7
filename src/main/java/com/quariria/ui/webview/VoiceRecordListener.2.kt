package com.quariria.ui.webview

import com.valvora.m.voicerecorder.RecordListener
import com.orhanobut.logger.Logger

internal class VoiceRecordListener(private val helper:BridgeHelper, private val subUrl:String, private val memNo:String):RecordListener {

    override fun onComplete(_path: String?, _size: Long, _playTime: Int) {
        Logger.i("$_path, $_size, $_playTime")
        helper.m_uploadHelper.uploadVoice(
                subUrl,
                _size,
                _playTime,
                memNo,
                _path!!,
                VoiceRecordResultCallback(helper)
        )
    }

    override fun onCancel() {

    }
}
