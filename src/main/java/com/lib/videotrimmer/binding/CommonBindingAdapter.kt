/*
 * Data-binding adapters for click and seek bar listeners and for boolean visibility; a null
 * listener is ignored and does not clear one already set.
 */
package com.lib.videotrimmer.binding

import android.view.View
import android.widget.SeekBar
import androidx.databinding.BindingAdapter
import kotlin.jvm.JvmStatic

object CommonBindingAdapter {

    @BindingAdapter("clickListener")
    @JvmStatic
    fun View.setClickListener(clickListener: View.OnClickListener?) {
        clickListener?.let {
            setOnClickListener(it)
        }
    }

    @BindingAdapter("seekBarChangeListener")
    @JvmStatic
    fun SeekBar.setChangeListener(listener: SeekBar.OnSeekBarChangeListener?) {
        listener?.let {
            setOnSeekBarChangeListener(listener)
        }
    }

    @BindingAdapter("visibility")
    @JvmStatic
    fun View.setVisibility(isVisible: Boolean) {
        // False maps to GONE rather than INVISIBLE, so the view also gives up its layout space.
        visibility = if (isVisible) View.VISIBLE else View.GONE
    }
}
