/*
 * Wraps FragmentManager transactions and asks the application's lifecycle tracker whether an
 * activity is running. Each transaction commits allowing state loss, so it still goes through
 * after the host has saved its state, at the cost of that change being lost on restore.
 */
package com.quariria.util

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.quariria.BaseApplication

object ActivityUtil {
    private val TAG = ActivityUtil::class.java.simpleName

    /**
     * Tags the fragment with its class name so getFragment can later find it by that name. The
     * returned int is the back stack entry id, or negative when withStack is false.
     */
    fun addFragmentToActivity(fragmentManager: FragmentManager, fragment: Fragment, frameId: Int, withStack: Boolean): Int {
        return fragmentManager
                .beginTransaction()
                .add(frameId, fragment, fragment.javaClass.name)
                .also { if (withStack) it.addToBackStack(null) }
                .commitAllowingStateLoss()
    }

    fun removeFragmentToActivity(fragmentManager: FragmentManager, fragment: Fragment): Int {
        return fragmentManager
                .beginTransaction()
                .remove(fragment)
                .commitAllowingStateLoss()
    }

    fun replaceFragmentToActivity(fragmentManager: FragmentManager, fragment: Fragment, frameId: Int, addToBackStack: Boolean): Int {
      return  fragmentManager
                .beginTransaction()
                .replace(frameId, fragment, fragment.javaClass.name)
                .also { if (addToBackStack) it.addToBackStack(null) }
                .commitAllowingStateLoss()
    }

    fun getFragment(fragmentManager: FragmentManager, tag: String): Fragment? {
        return fragmentManager.findFragmentByTag(tag)
    }

    fun isRunningActivity(context: Context, activityName: String): Boolean {
        // If the application is not a BaseApplication, or lifecycle is null, the !! throws; that
        // exception is caught and reported as false.
        return try {
            (context.applicationContext as? BaseApplication)?.lifecycle?.checkActivityRunning(activityName)!!
        } catch (e: Exception) {
            false
        }
    }

    fun isRunningTopActivity(context: Context, activityName: String): Boolean {
        return try {
            (context.applicationContext as? BaseApplication)?.lifecycle?.checkActivityTopRunning(activityName)!!
        } catch (e: Exception) {
            false
        }
    }
}
