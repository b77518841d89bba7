/*
 * Wraps a fragment as a function that returns that same instance on every call.
 */
package com.quariria.ui.chat

import androidx.fragment.app.Fragment

class ThirdFragmentProducer(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
