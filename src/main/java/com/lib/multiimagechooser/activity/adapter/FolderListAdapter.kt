/*
 * Feeds a fixed list of FolderVo into a ListView-style BaseAdapter. For each position it inflates
 * one data-bound row and hands it that folder, so the layout's binding expressions fill the row.
 */
package com.lib.multiimagechooser.activity.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import androidx.databinding.DataBindingUtil
import com.lib.multiimagechooser.R
import com.lib.multiimagechooser.common.model.FolderVo
import com.lib.multiimagechooser.databinding.ListItemImagefolderBinding

class FolderListAdapter(private val folders: List<FolderVo>) : BaseAdapter() {
    override fun getCount() = folders.count()

    override fun getItem(position: Int): FolderVo {
        return folders[position]
    }

    /**
     * Every row reports the same id, 0.
     */
    override fun getItemId(position: Int): Long {
        return 0
    }

    /**
     * Inflates a fresh binding on every call without reusing convertView, then sets folderData so
     * the row's expressions read from that folder.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val binding = DataBindingUtil.inflate<ListItemImagefolderBinding>(
            LayoutInflater.from(parent?.context),
            R.layout.list_item_imagefolder,
            parent,
            false
        )
        binding.folderData = folders[position]
        return binding.root
    }
}
