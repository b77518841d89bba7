package com.lib.videotrimmer.extensions

import android.content.res.Resources

/**
 * converts a dp value to pixels
 */
internal fun Int.toDp() = this * Resources.getSystem().displayMetrics.density

/**
 * converts a dp value to pixels
 */
internal fun Float.toDp() = this * Resources.getSystem().displayMetrics.density
