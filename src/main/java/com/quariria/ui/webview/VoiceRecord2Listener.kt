/*
 * Forwards a finished voice recording to the upload helper, whose result goes to a callback that
 * calls the page function funcName; cancelling does nothing.
 */
package com.quariria.ui.webview

import com.valvora.m.voicerecorder.RecordListener
import com.orhanobut.logger.Logger

internal class VoiceRecord2Listener(private val helper:BridgeHelper, private val subUrl:String, private val memNo:String, private val funcName:String) : RecordListener{

    override fun onComplete(_path: String?, _size: Long, _playTime: Int) {
        Logger.i("$_path, $_size, $_playTime")
        // A null path throws here.
        helper.m_uploadHelper.uploadVoice2(subUrl, _size, _playTime, memNo, _path!!, VoiceRecord2ResultCallback(funcName, helper))

    }

    override fun onCancel() {

    }
}
