package com.quariria.util

import android.os.Looper
import androidx.lifecycle.MutableLiveData

/**
 * LiveData holding one mutable list. Each change edits the held list in place and hands the same
 * instance out again, so observers are told. The service changes it from socket callbacks, which
 * run off the main thread: there the new value is posted instead of set.
 */
class ListLiveData<T> : MutableLiveData<MutableList<T>>(mutableListOf()) {

    fun add(item: T) {
        value?.add(item)
        notifyChange()
    }

    fun addAll(list: List<T>) {
        value?.addAll(list)
        notifyChange()
    }

    fun remove(item: T) {
        value?.remove(item)
        notifyChange()
    }

    fun clear() {
        value?.clear()
        notifyChange()
    }

    fun notifyChange() {
        if (Looper.myLooper() == Looper.getMainLooper()) value = value else postValue(value)
    }
}
