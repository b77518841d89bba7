/*
 * Declares what a media dialog host offers: camera and recorder requests, adding the pick, edit
 * and trim screens, sending photos, and popping the back stack, by default without forcing a
 * close.
 */
package com.lib.multiimagechooser.activity

import android.os.Bundle
import com.lib.multiimagechooser.common.model.MediaResult
import com.lib.videotrimmer.model.MediaInfo

interface MediaDialogFragmentNavigator {

    fun requestCamcorder(min: Long, max: Long, uploadList: List<MediaInfo>? = null)
    fun requestCamera(callback: ((MediaResult) -> Unit))

    fun addImagePickFragment(bundle: Bundle)
    fun addImageEditFragment(
        bundle: Bundle,
        addToBackStack: Boolean
    )
    fun addVideoTrimFragment(
        bundle: Bundle,
        addToBackStack: Boolean
    )

    fun callSendPhotos(photos: List<MediaInfo>, bundleCheck: Int)
    fun popBackStack(forceClose: Boolean = false)
}
