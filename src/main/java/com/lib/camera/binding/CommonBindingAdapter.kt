/*
 * Generic binding adapters that set text, click listeners and visibility from layout attributes.
 */
package com.lib.camera.binding

import android.view.View
import android.widget.TextView
import androidx.databinding.BindingAdapter
import kotlin.jvm.JvmStatic

object CommonBindingAdapter {
    @JvmStatic
    @BindingAdapter(value = ["text"])
    fun TextView.setText(text: String?) {
        this.text = text
    }

    @JvmStatic
    @BindingAdapter(value = ["clickListener"])
    fun View.setClickListener(clickListener: View.OnClickListener?) {
        // A null listener is ignored, so any listener set earlier stays in place.
        clickListener?.run {
            setOnClickListener(this)
        }
    }

    @JvmStatic
    @BindingAdapter(value = ["visibility"])
    fun View.setVisibility(isVisible: Boolean) {
        // False maps to GONE rather than INVISIBLE, so the hidden view takes no layout space.
        visibility = if (isVisible) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }
}
