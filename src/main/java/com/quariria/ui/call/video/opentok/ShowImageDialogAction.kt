package com.quariria.ui.call.video.opentok

import java.util.ArrayList

/** Opens the image viewer for a profile photo: showImageShowDialog(1, photoList.size, idx, photoList) */
class ShowImageDialogAction(private val activity: VideoTokFuegoActivity) : (ArrayList<String>, Int) -> Unit {
    override fun invoke(photoList: ArrayList<String>, idx: Int) {
        // The count is always photoList.size and idx is passed as given. For example, 3 photos
        // with idx 0 gives (1, 3, 0, photoList).
        activity.showImageShowDialog(1, photoList.size, idx, photoList)
    }
}
