/*
 * Shows one toast at a time on the main thread: each call cancels the toast held in the shared
 * static field before it makes and shows a new one. The resource-id overload resolves its string
 * inside its coroutine and then passes it to the text overload. On API 29 and below the default
 * toast layout's first TextView is also centred.
 */
package com.lib.videotrimmer.util

import android.content.Context
import android.os.Build
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class ReduceToast {

    companion object {
        @Volatile
        private var mToast: Toast? = null

        /**
         * The string is looked up inside the launched coroutine, and the text overload then
         * launches its own coroutine to show it.
         */
        @JvmStatic
        fun showToast(context: Context, msgRes: Int, duration: Int? = Toast.LENGTH_SHORT) =
            MainScope().launch {
                val msg = context.getString(msgRes)
                showToast(
                    context = context,
                    duration = duration,
                    msg = msg
                )
            }

        @JvmStatic
        @Synchronized
        fun showToast(context: Context, msg: String, duration: Int? = Toast.LENGTH_SHORT) =
            MainScope().launch {
                // Cancelling the previous toast first stops a queue of toasts piling up when calls
                // come quickly.
                mToast?.cancel()
                mToast = Toast.makeText(context, msg, duration!!)
                if (Build.VERSION.SDK_INT <= 29) {
                    val toastLayout = mToast?.view as LinearLayout?
                    if ((toastLayout?.childCount ?: -1) > 0) {
                        val queryTv = toastLayout?.getChildAt(0) as TextView
                        queryTv.textAlignment = TextView.TEXT_ALIGNMENT_CENTER
                    }
                }
                mToast?.show()
            }
    }
}
