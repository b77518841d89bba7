/*
 * Holds the three VideoTokView flags that getState and updateState copy.
 */
package com.quariria.ui.call.video.opentok.views

data class VideoViewState(
    val isMine: Boolean,
    val isInit: Boolean,
    val isPlay: Boolean
)
