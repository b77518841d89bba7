/*
 * Producer that returns the activity's default ViewModelProvider.Factory, read each time it is
 * invoked rather than at construction.
 */
package com.quariria.ui.call.video.opentok

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ViewModelFactoryProducer(
    private val activity: ComponentActivity
) : Function0<ViewModelProvider.Factory> {

    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
