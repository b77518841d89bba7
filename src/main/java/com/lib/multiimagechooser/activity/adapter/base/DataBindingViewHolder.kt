/*
 * Base view holder that binds the item view once, at construction, and keeps the typed data
 * binding in binding.
 */
package com.lib.multiimagechooser.activity.adapter.base

import android.view.View

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

open class DataBindingViewHolder<T : ViewDataBinding>(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val binding = DataBindingUtil.bind<T>(itemView)
}
