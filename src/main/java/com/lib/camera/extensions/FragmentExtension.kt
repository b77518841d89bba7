/*
 * Fragment toast helpers that show a short toast on the hosting activity's UI thread, from a
 * string resource or plain text.
 */
package com.lib.camera.extensions

import android.content.Context
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/**
 * Returns the activity; inside apply this is the activity, used as toast context.
 */
fun Fragment.showToast(resId: Int): FragmentActivity = requireActivity().apply {
    runOnUiThread {
        showToast(this, getString(resId))
    }
}

fun Fragment.showToast(msg: String) = requireActivity().runOnUiThread {
    showToast(requireContext(), msg)
}

private fun showToast(context: Context, msg: String) {
    Toast.makeText(context, msg, Toast.LENGTH_SHORT).show()
}
