/*
 * An immutable snapshot of a video tile's ownership, initialization and playback flags.
 */
package com.quariria.ui.call.video.agora

data class AgoraVideoState (val isMine : Boolean, val isInit : Boolean, val isPlay :Boolean)
