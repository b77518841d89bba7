/*
 * Groups item view width, height, point list and count into one value.
 */
package com.quariria.data.model

import android.graphics.Point

data class MultiGiftItemViewData(
    val itemViewWidth: Int,
    val itemViewHeight: Int,
    val itemViewPointerList:ArrayList<Point>,
    val itemViewCount:Int
)
