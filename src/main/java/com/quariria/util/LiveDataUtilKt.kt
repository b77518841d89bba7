/*
 * Exposes a MutableLiveData as read-only LiveData by returning the same instance, upcast.
 */
@file:JvmName("LiveDataUtilKt")

package com.quariria.util

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

fun <T> MutableLiveData<T>.asLiveData(): LiveData<T> = this
