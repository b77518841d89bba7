/*
 * Shows short toasts from a fragment or context, resolving string resources first and sending
 * every message through ReduceToast with Toast.LENGTH_SHORT.
 */
package com.lib.videotrimmer.extensions

import android.content.Context
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import com.lib.videotrimmer.util.ReduceToast
import kotlinx.coroutines.Job

/**
 * requireContext throws when the fragment is detached, so call these only while attached.
 */
internal fun Fragment.makeToast(msg: String) = makeToast(requireContext(), msg)
internal fun Fragment.makeToast(@StringRes msg: Int) = makeToast(requireContext(), getString(msg))
internal fun Context.makeToast(@StringRes msg: Int) =
    makeToast(this, getString(msg))

private fun makeToast(context: Context, msg: String) =
    ReduceToast.showToast(context, msg, Toast.LENGTH_SHORT)
