/*
 * Declares the pick screen's actions: opening an item by index for trimming or editing, posting an
 * upload result, a folder popup and a camera choice.
 */
package com.lib.multiimagechooser.activity

import com.lib.multiimagechooser.base.BaseFragmentNavigator
import com.lib.multiimagechooser.common.model.FolderVo

interface MediaPickFragmentNavigator : BaseFragmentNavigator {
    fun openTrimPickVideo(index: Int)
    fun openEditPickPhoto(index: Int)
    fun callUploadResult(resultJson: String)
    fun createListPopupWindow(folderList: List<FolderVo>, title: String)
    fun showListPopupWindow()
    fun showCameraSelectDialog(type: String)
}
