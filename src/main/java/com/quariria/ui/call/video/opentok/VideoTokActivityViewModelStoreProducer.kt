/*
 * Adapts a ComponentActivity into a no-argument function that yields its ViewModelStore.
 */
package com.quariria.ui.call.video.opentok

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

/**
 * `by viewModels()` 默认使用的 [ViewModelStore]。
 *
 * 直接取自 `activity.viewModelStore`。
 */
class VideoTokActivityViewModelStoreProducer(
    private val activity: ComponentActivity
) : () -> ViewModelStore {
    /**
     * The store is read from the activity on each call, with no caching.
     */
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
