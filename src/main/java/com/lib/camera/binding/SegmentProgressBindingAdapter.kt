/*
 * Binding adapters that forward a bound progress value with its segment list, and a blink flag, to
 * SegmentedProgressView.
 */
package com.lib.camera.binding

import androidx.databinding.BindingAdapter
import com.lib.camera.wiget.SegmentedProgressView
import kotlin.jvm.JvmStatic

object SegmentProgressBindingAdapter {

    /**
     * requireAll means this adapter applies only when both attributes are set.
     */
    @JvmStatic
    @BindingAdapter(value = ["progressbarValue", "segmentList"], requireAll = true)
    fun SegmentedProgressView.setProgress(value: Long, list: List<Long>) = setData(value, list)

    @JvmStatic
    @BindingAdapter(value = ["blink"])
    fun SegmentedProgressView.setBlink(isBlink: Boolean) = setBlink(isBlink)

}
