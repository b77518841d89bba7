package com.quariria.util

import android.util.Log
import com.quariria.BuildConfig

/**
 * The app's log calls. Like Logger (switched off in BaseApplication), nothing is written in a
 * release build; debug builds go to logcat.
 */
object DebugLog {

    private val enabled: Boolean
        get() = BuildConfig.DEBUG

    fun d(tag: String?, msg: String?) {
        if (enabled) Log.d(tag, msg ?: "null")
    }

    fun i(tag: String?, msg: String?) {
        if (enabled) Log.i(tag, msg ?: "null")
    }

    fun e(tag: String?, msg: String?) {
        if (enabled) Log.e(tag, msg ?: "null")
    }
}
