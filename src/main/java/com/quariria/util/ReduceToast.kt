/*
 * Shows one toast at a time. Each call cancels the toast held in mToast before it creates and
 * shows a new one, so rapid calls replace each other rather than queue. The work runs inside
 * RichUtils.runOnUiThread. On API 29 and below, the default toast view is restyled: the text is
 * centred and, when requested, setToastBright applies a bright background, padding and text
 * colour.
 */
package com.quariria.util

import android.content.Context
import android.os.Build
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.quariria.R
import pyxis.uzuki.live.richutilskt.utils.RichUtils

class ReduceToast {
    companion object {
        @Volatile internal var mToast: Toast? = null
        @Synchronized @JvmStatic fun showToast(context: Context, msg: String, duration: Int? = Toast.LENGTH_SHORT, isBrightToast: Boolean = false
        ) {
            RichUtils.runOnUiThread {
                mToast?.cancel()
                // A null duration falls back to LENGTH_SHORT.
                mToast = Toast.makeText(context, msg, duration ?: Toast.LENGTH_SHORT)
                if (Build.VERSION.SDK_INT <= 29) {
                    // Elvis binds tighter than >, so a missing view gives -1 > 0, which is false,
                    // and the centring is skipped.
                    if (((mToast?.view) as LinearLayout?)?.childCount ?: -1 > 0) {
                        val v = ((mToast?.view) as LinearLayout?)?.getChildAt(0)
                        (v as TextView).textAlignment = TextView.TEXT_ALIGNMENT_CENTER
                    }
                }
                if (isBrightToast) {
                    mToast?.setToastBright(context)
                }
                mToast?.show()
            }
        }
        @JvmStatic fun showToast(context: Context, msgRes: Int, duration: Int? = Toast.LENGTH_SHORT, isBrightToast: Boolean = false) {
            // Resolves the string resource and delegates, so both overloads share the same
            // replace-and-show path.
            val text = context.getString(msgRes)
            showToast(context, text, duration, isBrightToast)
        }
        internal fun Toast.setToastBright(context: Context): Toast {
            if (Build.VERSION.SDK_INT <= 29) {
                if (((view) as LinearLayout?)?.childCount ?: -1 > 0) {
                    val v: View? = ((view) as LinearLayout?)?.getChildAt(0)
                    val tv = v as TextView
                    view?.background = ContextCompat.getDrawable(context, R.drawable.toast_frame_bright)
                    // Padding is 24dp on the left and right and 15dp on the top and bottom,
                    // converted to pixels.
                    view?.setPadding(
                            CommonUtil.doDpToPx(context, 24f),
                            CommonUtil.doDpToPx(context, 15f),
                            CommonUtil.doDpToPx(context, 24f),
                            CommonUtil.doDpToPx(context, 15f)
                    )
                    tv.setTextColor(ContextCompat.getColor(context, R.color.toast_bright_text_color))
                    tv.paint.clearShadowLayer()
                    tv.invalidate()
                }
            }
            return this
        }
    }
}
