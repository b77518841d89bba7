/*
 * Sends a short toast, starting from either a view or a fragment activity: both public overloads
 * resolve a Context and pass the message to one private helper, which returns ReduceToast's Job.
 */
package com.lib.multiimagechooser.extensions

import android.content.Context
import android.view.View
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import com.lib.videotrimmer.util.ReduceToast
import kotlinx.coroutines.Job

fun makeShortToast(view: View, msg: String): Job {
    return makeShortToast(view.context, msg)
}

fun FragmentActivity.makeShortToast(msg: String): Job {
    return makeShortToast(this, msg)
}

private fun makeShortToast(context: Context, msg: String): Job {
    return ReduceToast.showToast(context, msg, Toast.LENGTH_SHORT)
}
