/*
 * Tracks activity lifecycle callbacks to work out whether the app is visible, which activity
 * classes exist and which one is resumed. Started and stopped events move a counter that sets
 * appStatus and notifies applicationStatusListener. Created, destroyed, resumed and paused events
 * notify activityStatusListener and update the name records. Callers read that state through
 * checkActivityRunning and checkActivityTopRunning.
 */
package com.quariria.util

import android.app.Activity
import android.app.Application
import android.os.Bundle

class ApplicationLifeCycleCallback : Application.ActivityLifecycleCallbacks {

    var activityStatusListener: ActivityStatusListener? = null
    var applicationStatusListener: ApplicationStatusListener? = null

    /**
     * Counts activities between onActivityStarted and onActivityStopped, not created ones; zero
     * means none is visible.
     */
    private var created = 0
    var appStatus = AppStatus.BACKGROUND
    /**
     * Holds at most one entry per class name, so two live instances of one class share an entry.
     */
    private val createdActivities = ArrayList<String>()
    private var runningTopActivity = ""

    private fun checkActivityCreated(activityName: String): Boolean {
        for (s in createdActivities) {
            if (activityName == s)
                return true
        }
        return false
    }

    fun checkActivityRunning(activityName: String): Boolean {
        // True only if the class has a recorded creation and at least one activity is started; a
        // created but fully stopped app gives false.
        return checkActivityCreated(activityName) && appStatus != AppStatus.BACKGROUND
    }

    fun checkActivityTopRunning(activityName: String): Boolean {
        return activityName == runningTopActivity && runningTopActivity.isNotEmpty()
    }

    override fun onActivityStarted(activity: Activity) {
        // Going from 0 to 1 means the app came back from background; opening a second activity
        // takes the count from 1 to 2 and reports FOREGROUND instead.
        if (++created == 1) {
            appStatus = AppStatus.RETURN_TO_FOREGROUND
            applicationStatusListener?.returnToForeground()
        } else if (created > 1) {
            appStatus = AppStatus.FOREGROUND
            applicationStatusListener?.onForeground()
        }
    }

    override fun onActivityStopped(activity: Activity) {
        if (--created == 0) {
            appStatus = AppStatus.BACKGROUND
            applicationStatusListener?.onBackground()
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        activityStatusListener?.onActivityCreated(activity)
        val className = activity.componentName.className
        if (createdActivities.contains(className).not()) {
            createdActivities.add(className)
        }
    }

    override fun onActivityDestroyed(activity: Activity) {
        activityStatusListener?.onActivityDestroyed(activity)
        val className = activity.componentName.className
        // Removes the class entry even if another instance of the same class is still alive.
        if (createdActivities.contains(className)) {
            createdActivities.remove(className)
        }
    }

    override fun onActivityResumed(activity: Activity) {
        activityStatusListener?.onActivityResumed(activity)
        val className = activity.componentName.className
        runningTopActivity = className
    }

    override fun onActivityPaused(activity: Activity) {
        activityStatusListener?.onActivityPaused(activity)
        // Cleared on pause, so checkActivityTopRunning is false between one activity pausing and
        // the next resuming.
        runningTopActivity = ""
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
}
