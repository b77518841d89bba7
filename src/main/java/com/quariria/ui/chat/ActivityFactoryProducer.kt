/*
 * Returns the hosting activity's default ViewModel factory when invoked; requireActivity throws
 * IllegalStateException if the fragment is not attached.
 */
package com.quariria.ui.chat

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityFactoryProducer(private val fragment: Fragment) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = fragment.requireActivity().defaultViewModelProviderFactory
}
