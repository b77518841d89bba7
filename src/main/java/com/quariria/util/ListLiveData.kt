package com.quariria.util

import android.os.Looper
import androidx.lifecycle.MutableLiveData

/**
 * LiveData holding one mutable list. Each change builds a new list from the held one and hands it
 * out, so observers are told. The service changes it from socket callbacks, which run off the
 * main thread, so the new value is always posted: a list set on the main thread could otherwise
 * be overtaken by an older one still being posted.
 */
class ListLiveData<T> : MutableLiveData<MutableList<T>>(mutableListOf()) {
    // The newest list, also while a posted one has not reached the main thread yet; value reads
    // it, and each change builds on it, so a change made right after another is not lost.
    @Volatile private var latest: MutableList<T> = mutableListOf()

    override fun getValue(): MutableList<T>? = latest

    fun add(item: T) {
        update { add(item) }
    }

    fun addAll(list: List<T>) {
        update { addAll(list) }
    }

    fun remove(item: T) {
        update { remove(item) }
    }

    fun clear() {
        update { clear() }
    }

    fun sortWith(comparator: Comparator<in T>) {
        update { sortWith(comparator) }
    }

    fun notifyChange() {
        if (Looper.myLooper() == Looper.getMainLooper()) value = value else postValue(value)
    }

    @Synchronized
    private fun update(change: MutableList<T>.() -> Unit) {
        val next = latest.toMutableList()
        next.change()
        latest = next
        postValue(next)
    }
}
