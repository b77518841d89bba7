/*
 * RecyclerView adapter for mission pages: the view model supplies the page count and maps each
 * adapter position to an item id, and every holder shares the single onClick callback passed in at
 * construction.
 */
package com.quariria.ui.call.video.opentok.adapters

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.quariria.data.model.MissionType
import com.quariria.ui.call.video.opentok.viewmodels.MissionItemViewModel

/**
 * Pages of the mission pager. Positions map to missions through the view model's padded page
 * list, so the extra pages at the end show the first missions again.
 */
class MissionListAdapter(
    private val itemViewModel: MissionItemViewModel,
    private val onClick: (mission: MissionType) -> Unit
) : RecyclerView.Adapter<MissionItemHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MissionItemHolder =
        MissionItemHolder(parent, onClick)

    override fun getItemCount(): Int = itemViewModel.getPageSize()

    override fun onBindViewHolder(holder: MissionItemHolder, position: Int) {
        // When no mission exists for the mapped id, the holder is left unbound and keeps whatever
        // it showed before.
        itemViewModel.getItemById(itemViewModel.getPage(position))?.let { holder.bind(it) }
    }
}
