/*
 * Describes one video slot fixed by index; every other field is mutable, so it can be reassigned
 * in place.
 */
package com.quariria.data.model

import android.view.SurfaceView

data class MultiVideoInfoData(
    val index: Int,
    var uid: Int? = null,
    var view: SurfaceView?,
    var isActive: Boolean = false,
    var soundState: Int? = -1,
    var userInfo: MultiConversationUserInfo? = null
)
