/*
 * Exposes the activity's default ViewModel factory as a no-argument function, so the property is
 * read only when invoked, not at construction.
 */
package com.quariria.ui.call.video.opentok

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

/** Supplies the activity's default ViewModel factory. */
class FactoryLookup(private val activity: ComponentActivity) : () -> androidx.lifecycle.ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
