/*
 * Runs delayed one-shot actions on the main thread, with at most one pending job per string key.
 * The helper is its own LifecycleOwner, so startJob launches into the coroutine scope of its own
 * registry. The map of jobs lets a repeated start, or onDestroy, cancel whatever is still waiting.
 * The annotated handlers run only if this object is added as an observer to some lifecycle.
 */
package com.quariria.util

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class RepeatJobHelper: LifecycleOwner, LifecycleObserver {
    private val TAG = RepeatJobHelper::class.java.simpleName

    companion object {
        const val MISSION_AUTO_SCROLL = "missionAutoScroll"
        const val ITEM_BOX_LOTTIE_ANIMATION = "itemBoxLottieAnimation"
    }

    /**
     * lifecycleScope in startJob is derived from getLifecycle, so launched jobs belong to this
     * registry rather than to an activity.
     */
    private val lifecycleRegistry = LifecycleRegistry(this)
    private val repeatJobs: HashMap<String, Job?> = HashMap()

    /**
     * Cancels any pending job under the same key first, e.g. startJob("a", 3000) and then again
     * one second later means only the second action runs, four seconds after the first call.
     */
    fun startJob(key: String, time: Long, onAction: () -> Unit) {
        cancelAndClearWithKey(key, true)
        repeatJobs[key] = lifecycleScope.launch(Dispatchers.Main) {
            delay(time)
            onAction()
        }
    }

    /**
     * With remove false the entry stays in the map with a null value; onDestroy relies on this
     * because removing entries inside forEach would change the map it is iterating.
     */
    private fun cancelAndClearWithKey(key: String, remove: Boolean = false) {
        if (repeatJobs.containsKey(key)) {
            repeatJobs[key]?.cancel()
            repeatJobs[key] = null
            if (remove) {
                repeatJobs.remove(key)
            }
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause() {
        DebugLog.i(TAG,"onPause")
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        DebugLog.i(TAG,"onResume")
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        // Each pending job is cancelled before the map is cleared, so no delayed action fires
        // after destroy.
        repeatJobs.forEach {
            cancelAndClearWithKey(it.key)
        }
        repeatJobs.clear()
        DebugLog.i(TAG,"onDestroy")
    }
    override fun getLifecycle() = lifecycleRegistry
}
