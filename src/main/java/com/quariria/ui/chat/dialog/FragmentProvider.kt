/*
 * Function object that always returns the fragment it was constructed with.
 */
package com.quariria.ui.chat.dialog

import androidx.fragment.app.Fragment

class FragmentProvider(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
