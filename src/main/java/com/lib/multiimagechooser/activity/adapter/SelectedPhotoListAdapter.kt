/*
 * Shows the strip of currently selected media and lets the user drop one entry with its close
 * button. setList appends only the new tail when the incoming list is longer, and replaces the
 * contents otherwise. removePhotos clears the matching entry's index in the view model's
 * mediaList, asks the view model to re-sort and refresh its data, and then removes the row
 * locally.
 */
package com.lib.multiimagechooser.activity.adapter

import android.os.Parcelable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lib.multiimagechooser.R
import com.lib.multiimagechooser.activity.MediaPickFragmentViewModel
import com.lib.multiimagechooser.activity.adapter.base.CustomRecyclerViewAdapter
import com.lib.multiimagechooser.activity.adapter.base.DataBindingViewHolder
import com.lib.multiimagechooser.databinding.ListItemSelectedphotoBinding
import com.lib.videotrimmer.model.MediaInfo

class SelectedPhotoListAdapter(
    private val mViewModel: MediaPickFragmentViewModel
) : CustomRecyclerViewAdapter() {

    /**
     * The adapter's own copy of the selection, filled by setList.
     */
    private val mSelectedPhotoList = ArrayList<MediaInfo>()

    override fun getItemCount(): Int = mSelectedPhotoList.size

    override fun getItemId(position: Int): Long = mSelectedPhotoList[position].mediaId

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding =
            inflater.inflate(R.layout.list_item_selectedphoto, parent, false)
        return DataBindingViewHolder<ListItemSelectedphotoBinding>(binding)
    }

    override fun <T: Parcelable?> setList(list: List<T>?) {
        // A null list leaves the contents as they are; the full refresh below still runs.
        if (list!= null) {
            val oldLen = mSelectedPhotoList.size
            val newLen = list.size
            // Only append the new tail when the list grew; otherwise replace everything.
            if (newLen > oldLen) {
                // Items before oldLen are kept as they are. Example: old size 2 and new size 5
                // copy positions 2, 3 and 4 and report three rows inserted at 2.
                for (pos in oldLen until newLen)
                    mSelectedPhotoList.add(list[pos] as MediaInfo)
                notifyItemRangeInserted(oldLen, newLen - oldLen)
            } else {
                mSelectedPhotoList.clear()
                mSelectedPhotoList.addAll(list as List<MediaInfo>)
            }
        }
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        val viewHolder: DataBindingViewHolder<*> =
            holder as DataBindingViewHolder<*>

        val binding: ListItemSelectedphotoBinding = viewHolder.binding as ListItemSelectedphotoBinding
        binding.mediaInfo = mSelectedPhotoList[position]
        binding.containerCloseImage.setOnClickListener { removePhotos(position) }
    }

    private fun removePhotos(position: Int) {
        // Finds the view-model entry by equality. An absent entry gives -1, and the indexing on
        // the next line then throws.
        val index = mViewModel.mediaList.indexOf(mSelectedPhotoList[position])
        mViewModel.mediaList[index].index = 0
        mViewModel.setListSort(mViewModel.mediaList)
        mViewModel.setRecyclerData()
        mSelectedPhotoList.removeAt(position)
        notifyDataSetChanged()
    }

}
