/*
 * Draws a flat progress bar 30 pixels high whose filled width is percent of the view width, with a
 * thin vertical marker at each segment value and an optional blink-colored band ending at the last
 * marker. Callers set max first, either from the max XML attribute or directly, then supply
 * progress and markers through setData, setList or percent, and setBlink toggles the band. Every
 * setter invalidates, so onDraw recomputes all positions from width, percent, max and segmentList
 * on each draw.
 */
package com.lib.camera.wiget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.lib.camera.R

class SegmentedProgressView : View {
    /**
     * Scale for setData and for marker positions; it should be positive, since both divide by it.
     */
    var max = 0
    var percent = 0F
        set(value) {
            field = value
            invalidate()
        }

    private var isBlink = false

    private val segmentList by lazy {
        ArrayList<Long>()
    }

    var progressColor = Color.parseColor("#ff4472")

    private var segmentColor = Color.WHITE

    private var blinkColor = Color.parseColor("#c2143e")

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        context.obtainStyledAttributes(attrs, R.styleable.SegmentedProgressView).run {
            max = getInteger(R.styleable.SegmentedProgressView_max, max)
            recycle()
        }
    }

    /**
     * Lazy, so progressColor is read only on first draw; assigning it afterwards leaves the bar
     * color unchanged.
     */
    private val progressPaint by lazy {
        Paint().apply {
            color = progressColor
            strokeWidth = 15F
        }
    }

    private val segmentPaint by lazy {
        Paint().apply {
            color = segmentColor
            strokeWidth = 4F
        }
    }

    private val blinkPaint by lazy {
        Paint().apply {
            color = blinkColor
        }
    }

    fun setData(percent: Long, list: List<Long>) {
        // Maps a raw value onto 0..100: with max 60000, a value of 15000 gives 25, and the bar
        // fills a quarter of the width.
        this.percent = (percent.toFloat() / max) * 100
        segmentList.clear()
        segmentList.addAll(list)
        invalidate()
    }

    fun setList(list: List<Long>) {
        segmentList.clear()
        segmentList.addAll(list)
        invalidate()
    }

    fun setBlink(blink: Boolean) {
        isBlink = blink
        invalidate()
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)

        val progressWidth = (width * percent) / 100

        // Nothing is drawn, segments included, until there is some progress
        canvas?.takeIf { progressWidth > 0 }?.run {
            // 滑块
            drawRect(0F, 0F, progressWidth, 30F, progressPaint)

            segmentList.takeIf { it.isNotEmpty() }?.forEachIndexed { index, time ->
                if (time < max) {
                    // getStrokeX applies the same scaling as setData, so a marker of 30000 with
                    // max 60000 and width 1000 lands at x 500; markers at or beyond max are
                    // skipped.
                    val strokeWidth = getStrokeX(time)
                    drawLine(strokeWidth, 0F, strokeWidth, 30F, segmentPaint)

                    if (isBlink && index == segmentList.lastIndex) {
                        // Half the marker line width, so the band edges line up with the middle of
                        // the marker lines.
                        val strokeSize = segmentPaint.strokeWidth / 2
                        // 绘制闪烁效果
                        if (segmentList.lastIndex > 0) {
                            // With at least two markers, the band spans from the previous marker
                            // to the progress edge; with only one, it runs from the left edge.
                            val blinkStartWidth = getStrokeX(segmentList[segmentList.lastIndex - 1])
                            drawRect(progressWidth - strokeSize, 0F, blinkStartWidth + strokeSize, 30F, blinkPaint)
                        } else {
                            drawRect(0F, 0F, progressWidth - strokeSize, 30F, blinkPaint)
                        }
                    }
                }
            }
        }
    }

    private fun getStrokeX(long: Long) = (width * ((long.toFloat() / max) * 100)) / 100
}
