/*
 * Exposes the activity's ViewModelStore as a no-argument function, so the store is fetched only
 * when invoked.
 */
package com.quariria.ui.call.video.opentok

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

/** Supplies the activity's ViewModel store. */
class StoreLookup(private val activity: ComponentActivity) : () -> androidx.lifecycle.ViewModelStore {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
