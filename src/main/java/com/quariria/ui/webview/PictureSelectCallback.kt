/*
 * Runs when a picture selection comes back: it shows the page spinner, then uploads every picked
 * path with the settings captured from the request.
 */
package com.quariria.ui.webview

internal class PictureSelectCallback(private val bridgeHelper: BridgeHelper,
                                     private val subUrl: String,
                                     private val uploadType: String,
                                     private val memNo: String,
                                     private val funcName: String) : (ArrayList<String>?) -> Unit {

    override operator fun invoke(imageList: ArrayList<String>?) {
        //点击上传图片后的回调
        if (imageList != null) {
            // The spinner starts before the upload begins, and PictureUploadCallback stops it
            // after the last file; a null list skips both the spinner and the upload.
            bridgeHelper.m_bridgeHelperListenr.onBridgeDataResult("javascript:spinner.start()", "", true)

            bridgeHelper.m_uploadHelper.uploadPicture(bridgeHelper.m_appContext, subUrl, uploadType, memNo, imageList, PictureUploadCallback(funcName, bridgeHelper))
        }
    }
}
