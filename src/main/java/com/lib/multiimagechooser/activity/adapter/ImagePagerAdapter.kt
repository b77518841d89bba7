/*
 * Shows one MediaInfo per page of a ViewPager2 through data binding. The BindingAdapter items
 * attribute calls setList, which refills the items list and redraws every page. Each page's view
 * holder carries a ViewpagerItemImageBinding, whose photoData is set when the page is bound.
 */
package com.lib.multiimagechooser.activity.adapter

import android.os.Parcelable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lib.multiimagechooser.R
import com.lib.multiimagechooser.activity.adapter.base.CustomRecyclerViewAdapter
import com.lib.multiimagechooser.activity.adapter.base.DataBindingViewHolder
import com.lib.multiimagechooser.databinding.ViewpagerItemImageBinding
import com.lib.videotrimmer.model.MediaInfo

class ImagePagerAdapter : CustomRecyclerViewAdapter() {

    var items: ArrayList<MediaInfo> = arrayListOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return DataBindingViewHolder<ViewpagerItemImageBinding>(
            LayoutInflater.from(parent.context).inflate(R.layout.viewpager_item_image, parent, false)
        )
    }

    /**
     * Both casts assume the holder was created by onCreateViewHolder above.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        ((holder as DataBindingViewHolder<*>).binding as ViewpagerItemImageBinding).photoData = items[position]
    }

    override fun getItemCount(): Int {
        return items.count()
    }

    /**
     * A null list keeps the current items but still triggers a full redraw. A non-null list
     * replaces them, and its elements must be MediaInfo, because the unchecked cast only fails
     * when an item is read in onBindViewHolder.
     */
    override fun <T: Parcelable?> setList(list: List<T>?) {
        if (list != null) {
            items.clear()
            items.addAll(list as List<MediaInfo>)
        }
        notifyDataSetChanged()
    }
}
