/*
 * Base adapter whose subclasses accept a nullable list of Parcelable items through setList.
 */
package com.lib.multiimagechooser.activity.adapter.base

import android.os.Parcelable

import androidx.recyclerview.widget.RecyclerView

abstract class CustomRecyclerViewAdapter: RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    abstract fun <T: Parcelable?> setList(list: List<T>?)
}
