/*
 * Holder that data-binds its item view once at construction; subclasses override the no-op
 * updateView to push an item into the binding.
 */
package com.quariria.ui.widget.recyclerview

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

open class DataBindingViewHolder<T : ViewDataBinding> : RecyclerView.ViewHolder {
    val binding = DataBindingUtil.bind<T>(itemView)

    constructor(itemView: View) : super(itemView)

    open fun <D> updateView(data: D) {}
}
