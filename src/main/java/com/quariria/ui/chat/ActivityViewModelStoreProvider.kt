/*
 * Returns the hosting activity's ViewModelStore on each call, so requireActivity throws while the
 * fragment is unattached.
 */
package com.quariria.ui.chat

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProvider(
    private val fragment: Fragment,
) : () -> ViewModelStore {

    override fun invoke() = fragment.requireActivity().viewModelStore
}
