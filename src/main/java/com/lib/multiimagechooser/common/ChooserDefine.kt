/*
 * Shared constants for the chooser: mode type strings, the default values used by MediaPickInfoVo,
 * intent extra keys, a camera request value, a loader id and selection modes.
 */
package com.lib.multiimagechooser.common

object ChooserDefine {
    object Type {
        // 미디어 인텐트 타입
        const val TYPE_MULTI_GALLERY_MODE = "multiGallery"
        const val TYPE_IMAGE_CAMERA_MODE = "imageCamera"
        const val TYPE_IMAGE_GALLERY_MODE = "imageGallery"
        const val TYPE_VIDEO_CAMERA_MODE = "videoCamera"
        const val TYPE_VIDEO_GALLERY_MODE = "videoGallery"
        const val TYPE_VIDEO_TRIM_MODE = "videoTrim"
    }

    // 미디어 인텐트 디폴트 값
    const val DEFAULT_SELECT_MODE = 1
    /**
     * The defaults in this block are the constructor defaults of MediaPickInfoVo.
     */
    const val DEFAULT_SELECT_COUNT = 20
    const val DEFAULT_BUNDLE_MODE = false
    const val DEFAULT_BUNDLE_CHECK = false
    const val DEFAULT_EDIT_MODE = false
    const val DEFAULT_CROP_X = 0
    const val DEFAULT_CROP_Y = 0


    // extra
    // intent - mediaPickInfoVo
    const val EXTRA_MULTICHOOSER_INFO = "image_multichooser_info"
    // photoList - ArrayList<PhotoVo>
    const val EXTRA_MULTICHOOSER_LIST = "image_multichooser_list"


    // camera
    const val TAKE_PHOTO = 11L

    // loader key
    const val LOADER_PHOTO = 1

    // 선택할수 있는 이미지 개수 - 단일,다중 / 묶음/묶음안됨
    const val MODE_SINGLE = 0
    /**
     * MODE_MULTI equals DEFAULT_SELECT_MODE, so an unset select mode means multi selection.
     */
    const val MODE_MULTI = 1
    const val MODE_MSG = 3
}
