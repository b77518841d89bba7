/*
 * Converts 4dp to pixels with the RecyclerView's context on each getItemOffsets call and gives
 * every item that margin on all four sides, whatever its position, so edge cells also keep 4dp
 * from the parent.
 */
package com.quariria.multichat

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.quariria.util.CommonUtil

/**
 * Even spacing for the three-column gift grid: 4dp around each cell, so neighbouring cells sit
 * 8dp apart.
 */
class GiftItemDecoration(private val recyclerView: RecyclerView) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val space = CommonUtil.doDpToPx(recyclerView.context, 4f)
        outRect.set(space, space, space, space)
    }
}
