/*
 * Returns the host activity's ViewModelStore when invoked; calling it before the fragment is
 * attached throws.
 */
package com.quariria.ui.call.video.dialog

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProvider(private val fragment: Fragment) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
