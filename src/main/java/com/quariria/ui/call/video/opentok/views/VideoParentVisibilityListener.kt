/*
 * Callback that receives true or false when a video parent's visibility changes.
 */
package com.quariria.ui.call.video.opentok.views

interface VideoParentVisibilityListener {
    fun onVideoParentVisibilityChanged(isShown: Boolean)
}
