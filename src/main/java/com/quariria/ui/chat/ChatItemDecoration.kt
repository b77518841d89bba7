/*
 * Gives every chat row a negative 14 dp top and bottom offset, so neighbouring rows overlap by 28
 * dp instead of being spaced apart.
 */
package com.quariria.ui.chat

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.quariria.util.CommonUtil

class ChatItemDecoration(private val recyclerView: RecyclerView) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.top = CommonUtil.doDpToPx(recyclerView.context, -14f)
        outRect.bottom = CommonUtil.doDpToPx(recyclerView.context, -14f)
    }
}
