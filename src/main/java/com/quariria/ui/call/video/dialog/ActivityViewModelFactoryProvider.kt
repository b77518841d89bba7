/*
 * Returns the host activity's default ViewModel factory when invoked, so a fragment can create
 * activity-scoped view models.
 */
package com.quariria.ui.call.video.dialog

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelFactoryProvider(private val fragment: Fragment) :
    () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory =
        fragment.requireActivity().defaultViewModelProviderFactory
}
