/*
 * Adapts a ComponentActivity into a no-argument function that yields its default ViewModel
 * factory.
 */
package com.quariria.ui.call.video.opentok

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

/**
 * `by viewModels()` 默认使用的 [ViewModelProvider.Factory]。
 *
 * 直接取自 `activity.defaultViewModelProviderFactory`。
 */
class VideoTokActivityViewModelFactoryProducer(
    private val activity: ComponentActivity
) : () -> ViewModelProvider.Factory {
    /**
     * Nothing is cached: the activity property is read again on every invocation.
     */
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
