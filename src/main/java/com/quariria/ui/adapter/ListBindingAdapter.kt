/*
 * Binds a list attribute to a RecyclerView by handing the items to its CustomRecyclerViewAdapter.
 */
package com.quariria.ui.adapter

import android.os.Parcelable
import android.view.View
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView
import com.quariria.ui.widget.recyclerview.CustomRecyclerViewAdapter

object ListBindingAdapter {

    @BindingAdapter("listItems")
    @JvmStatic
    fun <T : Parcelable> setList(view: View, items: List<T>?) {
        // A null list or a non-RecyclerView target yields no adapter, so no data is replaced.
        val adapter: CustomRecyclerViewAdapter? = if (view is RecyclerView && items != null) {
            view.adapter as CustomRecyclerViewAdapter
        } else {
            null
        }

        items?.let { adapter?.replaceData(it) }
    }
}
