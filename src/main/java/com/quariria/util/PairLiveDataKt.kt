/*
 * Extension shortcut: a.combine(b) wraps both sources in a PairLiveData.
 */
@file:JvmName("PairLiveDataKt")

package com.quariria.util

import androidx.lifecycle.LiveData

fun <A, B> LiveData<A>.combine(other: LiveData<B>): PairLiveData<A, B> {
    return PairLiveData(this, other)
}
