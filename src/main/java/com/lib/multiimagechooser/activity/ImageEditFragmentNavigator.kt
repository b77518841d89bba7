/*
 * Lets callers read the current page, start a crop, and post an upload result.
 */
package com.lib.multiimagechooser.activity

import com.lib.multiimagechooser.base.BaseFragmentNavigator

interface ImageEditFragmentNavigator : BaseFragmentNavigator {
    fun currentImageIndex(): Int
    fun openCropPickPhoto()
    fun callUploadResult(resultJson: String)
}
