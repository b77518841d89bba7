/*
 * Wraps a mutable list in LiveData: each change edits the held list in place, then assigns that
 * same list back to value so observers are notified.
 */
package com.lib.camera.util

import androidx.lifecycle.MutableLiveData

class MutableListLiveData<T> : MutableLiveData<MutableList<T>>(mutableListOf()) {

    fun add(item: T) {
        val list = this.value
            ?.apply { add(item) }
        this.value = list
    }

    fun addAll(list: List<T>) {
        val current = this.value
            ?.apply { addAll(list) }
        this.value = current
    }

    /**
     * With notify false the list is emptied without informing observers.
     */
    fun clear(notify: Boolean) {
        val list = value
        list?.clear()
        if (notify) {
            this.value = list
        }
    }

    fun remove(item: T) {
        val list = this.value
            ?.apply { remove(item) }
        this.value = list
    }

    fun removeAt(index: Int) {
        val list = this.value
            ?.apply { removeAt(index) }
        this.value = list
    }

    /**
     * Returns the held list itself after removing its last item; throws when the value is null or
     * empty.
     */
    fun removeLast() : List<T> {
        value?.let {
            if (it.isNotEmpty()) {
                it.removeAt(it.lastIndex)
                value = it
                return it
            } else {
                throw NoSuchElementException("list is Empty!!")
            }
        }
        throw NoSuchElementException("list is Empty!!")
    }

    /**
     * Falls back to defaultValue both when the value is null and when the list is empty.
     */
    fun last(defaultValue: T?) : T? {
        return value?.let {
            if (it.isNotEmpty()) {
                it.last()
            } else {
                defaultValue
            }
        } ?: defaultValue
    }
}
