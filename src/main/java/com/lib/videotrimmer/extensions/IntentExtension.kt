/*
 * Reads Parcelable extras and lists from a possibly null Intent, using the class-typed getter on
 * API 33 and newer and the deprecated one otherwise.
 */
package com.lib.videotrimmer.extensions

import android.content.Intent
import android.os.Build
import android.os.Parcelable

internal inline fun <reified T : Parcelable> Intent?.safeParcelable(key: String): T? {
   // A null intent yields null through the safe call instead of throwing.
   return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) this?.getParcelableExtra(key, T::class.java) else
       @Suppress("DEPRECATION") this?.getParcelableExtra(key)
}

internal inline fun <reified T : Parcelable> Intent?.safeParcelableList(key: String): ArrayList<T>? {
   return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) this?.getParcelableArrayListExtra(
      key, T::class.java
   ) else
       @Suppress("DEPRECATION") this?.getParcelableArrayListExtra(key)
}
