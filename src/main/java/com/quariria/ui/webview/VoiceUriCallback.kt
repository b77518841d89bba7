/*
 * Turns a picked audio URI into a file path and starts an uploadVoice3 upload, whose result goes
 * to funcName through VoiceUploadCallback. A null URI does nothing.
 */
package com.quariria.ui.webview

import android.net.Uri

import com.quariria.util.FileUtil

import org.json.JSONObject

internal class VoiceUriCallback(private val bridgeHelper: BridgeHelper,
                                private val data: JSONObject,
                                private val funcName: String) : (Uri?) -> Unit {

    override operator fun invoke(uri: Uri?) {
        //点击上音频后的回调
        val voicePath = if (uri != null) FileUtil.getPathFromUri(bridgeHelper.m_appContext, uri) ?: "" else ""
        if (uri != null) {
            bridgeHelper.m_uploadHelper.uploadVoice3(data, voicePath, VoiceUploadCallback(funcName, bridgeHelper))
        }
    }
}
