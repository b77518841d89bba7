/*
 * After permission is granted, reads the upload settings from the request's nested data object and
 * opens the navigator's picture picker. A PictureSelectCallback then uploads the picks, and a
 * PictureUploadCallback reports each file to the page.
 */
package com.quariria.ui.webview

import com.quariria.util.CommonUtil
import com.quariria.util.permission.PermissionListener
import com.orhanobut.logger.Logger

import org.json.JSONObject

import pyxis.uzuki.live.richutilskt.utils.RichUtils

class PictureListener(private val data: JSONObject,
                      private val bridgeHelper: BridgeHelper) : PermissionListener {
    override fun onPermissionGranted() {
        val pictureData = CommonUtil.getSafeJsonData("data", data)
        // A data object with no keys stops here, so no picker opens and the page gets nothing.
        if (pictureData.length() <= 0) {
            return
        }
        //(筛选)上传类图
        val memNo = CommonUtil.getJsonDataString("memNo", pictureData)
        val uploadType = CommonUtil.getJsonDataString("uploadType", pictureData)
        val subUrl = CommonUtil.getSubUrl(CommonUtil.getJsonDataString("uploadPath", pictureData))
        //jsFunName
        var funcName = CommonUtil.getJsonDataString("funcName", pictureData)
        if (RichUtils.isEmpty(funcName)) {
            // Without a funcName, each uploaded file is reported to clubUploader.resultData on the
            // page.
            funcName = "clubUploader.resultData"
        }
        bridgeHelper.m_navigator.callPictureApp(pictureData, PictureSelectCallback(bridgeHelper, subUrl, uploadType, memNo, funcName))
    }

    override fun onPermissionDenied() {
        Logger.i("onPermissionDenied")
    }
}
