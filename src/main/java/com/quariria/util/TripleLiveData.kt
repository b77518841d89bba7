/*
 * Merges three LiveData into one Triple, re-emitted whenever any source changes; the other two
 * slots take those sources' current values, which stay null until each is first set.
 */
package com.quariria.util

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

class TripleLiveData<A, B, C>(first: LiveData<A>, second: LiveData<B>, third: LiveData<C>) : MediatorLiveData<Triple<A?, B?, C?>>() {
    init {
        addSource(first) {
            value = Triple(it, second.value, third.value)
        }
        addSource(second) {
            value = Triple(first.value, it, third.value)
        }
        addSource(third) {
            value = Triple(first.value, second.value, it)
        }
    }
}
