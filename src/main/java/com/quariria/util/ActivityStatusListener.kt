/*
 * Callbacks for activity lifecycle events, each given the activity, which may be null.
 */
package com.quariria.util

import android.app.Activity

interface ActivityStatusListener {
    fun onActivityCreated(_activity: Activity?)
    fun onActivityResumed(_activity: Activity?)
    fun onActivityPaused(_activity: Activity?)
    fun onActivityDestroyed(_activity: Activity?)
}
