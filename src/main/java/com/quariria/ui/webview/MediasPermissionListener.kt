/*
 * Once permission is granted, hands the request JSON to the navigator's media picker and routes
 * the picked result to the page function named by the request's funcName. A denial is only logged,
 * and the page gets no reply.
 */
package com.quariria.ui.webview

import com.quariria.util.CommonUtil
import com.quariria.util.permission.PermissionListener
import com.orhanobut.logger.Logger

import org.json.JSONObject

internal class MediasPermissionListener(private val data: JSONObject,
                                        private val bridgeHelper: BridgeHelper) : PermissionListener {

    override fun onPermissionGranted() {
        val callBackFunc = CommonUtil.getJsonDataString("funcName", data)
        bridgeHelper.m_navigator.callMediasApp(data, MediasResultCallback(callBackFunc, bridgeHelper))
    }

    override fun onPermissionDenied() {
        Logger.i("onPermissionDenied")
    }

}
