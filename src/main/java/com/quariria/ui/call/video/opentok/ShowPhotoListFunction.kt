/*
 * Opens the activity's image dialog over photoList at the given index, passing 1 and the list
 * size.
 */
package com.quariria.ui.call.video.opentok


internal class ShowPhotoListFunction(
    private val activity: VideoTokActivity
) : Function2<ArrayList<String>, Int, Unit> {

    override fun invoke(photoList: ArrayList<String>, index: Int) {
        activity.showImageShowDialog(1, photoList.size, index, photoList)
    }
}
