/*
 * Callbacks for app visibility changes, fired by ApplicationLifeCycleCallback's start and stop
 * counting.
 */
package com.quariria.util

interface ApplicationStatusListener {

    fun onForeground()

    fun onBackground()

    fun returnToForeground()
}
