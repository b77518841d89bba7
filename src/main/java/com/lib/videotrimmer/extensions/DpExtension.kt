package com.lib.videotrimmer.extensions

import android.content.res.Resources

/**
 * converts a dp value to pixels
 */
internal fun toDp(value: Int) = value * Resources.getSystem().displayMetrics.density

/**
 * converts a dp value to pixels
 */
internal fun toDp(value: Float) = value * Resources.getSystem().displayMetrics.density
