/*
 * Data-binding adapters that pass thumbnails, a listener, a seek position and a mode on to
 * RangeView.
 */
package com.lib.videotrimmer.binding

import android.graphics.Bitmap
import androidx.databinding.BindingAdapter
import com.lib.videotrimmer.wiget.RangeView
import com.lib.videotrimmer.wiget.RangeViewMode
import kotlin.jvm.JvmStatic

object RangeViewBindingAdapter {

    @BindingAdapter("thumbnails")
    @JvmStatic
    fun RangeView.setThumbnails(thumbnails: List<Bitmap>) {
        // An empty list is skipped, so the view keeps the thumbnails it already shows.
        thumbnails.takeIf { it.isNotEmpty() }?.let { setThumbnails(thumbnails) }
    }

    @BindingAdapter("rangeViewListener")
    @JvmStatic
    fun RangeView.setRangeViewListener(rangeViewListener: RangeView.OnRangeViewListener?) {
        // A null listener leaves the current rangeViewListener in place.
        rangeViewListener?.let { this.rangeViewListener = it }
    }

    @BindingAdapter("seekPosition")
    @JvmStatic
    fun RangeView.setSeekPosition(position: Float) {
        setPositionValue(position)
    }

    @BindingAdapter("rangeViewMode")
    @JvmStatic
    fun RangeView.setMode(rangeViewMode: RangeViewMode) {
        setMode(rangeViewMode)
    }
}
