/*
 * Reads typed Parcelable values and lists from a Bundle, using class-typed getters on API 33 and
 * newer and the deprecated untyped getters below.
 */
package com.lib.videotrimmer.extensions

import android.os.Build
import android.os.Bundle
import android.os.Parcelable

internal inline fun <reified T : Parcelable> Bundle.safeParcelable(key: String): T? =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) getParcelable(key, T::class.java) else
        @Suppress("DEPRECATION") getParcelable(key)

/**
 * The reified T supplies the class token; a missing key yields null.
 */
internal inline fun <reified T : Parcelable> Bundle.safeParcelableList(key: String): ArrayList<T>? =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) getParcelableArrayList(
        key,
        T::class.java
    ) else
        @Suppress("DEPRECATION") getParcelableArrayList(key)
