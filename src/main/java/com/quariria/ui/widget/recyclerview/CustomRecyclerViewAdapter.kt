/*
 * Base adapter that requires subclasses to swap in a new list of Parcelable items.
 */
package com.quariria.ui.widget.recyclerview

import android.os.Parcelable
import androidx.recyclerview.widget.RecyclerView

abstract class CustomRecyclerViewAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    abstract fun <T : Parcelable> replaceData(dataList: List<T>)
}
