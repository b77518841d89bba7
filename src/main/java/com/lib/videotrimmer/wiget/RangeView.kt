/*
 * Draws a video trim strip: a row of thumbnails across a track, a selected range marked by left
 * and right handle bitmaps with the outside masked, and a seek bar bitmap inside the range.
 * Drawing happens on two offscreen bitmaps that are created on the first draw. The background
 * layer holds the thumbnails and handle backgrounds; the foreground layer holds the mask, borders,
 * handles and seek bar, and it is drawn only in TRIM_MODE. Touch handling picks a DraggingState on
 * down, moves a handle or the seek bar on move within the bounds and the minimum gap, and resets
 * on up. The range is kept both as the pixel rect rangeRect and as
 * currentLeftValue/currentRightValue in units of maxValue, converted by getDuration and
 * getRangePosition.
 */
package com.lib.videotrimmer.wiget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.CornerPathEffect
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import com.lib.videotrimmer.R
import com.lib.videotrimmer.extensions.toDp
import kotlin.math.ceil

/**
 * onTouchEvent consumes every event by returning true and never calls performClick, and this
 * annotation suppresses the lint warning about that.
 */
@SuppressLint("ClickableViewAccessibility")
class RangeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * These colour defaults apply only when the matching styled attribute is absent, because init
     * overwrites them.
     */
    private var bgColor: Int = ContextCompat.getColor(context, R.color.gray1)
    private var strokeColor: Int = ContextCompat.getColor(context, R.color.white0)
    private var maskColor: Int = ContextCompat.getColor(context, R.color.transparent_50_black)
    /**
     * Holds bitmaps that setThumbnails has already scaled to one slot of the track width each, so
     * drawing only has to place them side by side.
     */
    private var thumbnailList: MutableList<Bitmap> = mutableListOf()
    /**
     * Foreground layer and its canvas, created once in initializeBitmap at the view's size at that
     * moment and redrawn in setCanvas on every frame.
     */
    private var bitmap: Bitmap? = null
    private var canvas: Canvas? = null
    /**
     * Background layer that backgroundCanvas redraws on every frame, composited beneath the
     * foreground layer.
     */
    private var backgroundBitmap: Bitmap? = null
    private var backgroundCanvas: Canvas? = null
    /**
     * Outside TRIM_MODE, only the background layer is drawn, and ACTION_DOWN leaves draggingState
     * unchanged.
     */
    private var rangeViewMode: RangeViewMode = RangeViewMode.TRIM_MODE

    private val backgroundPaint by lazy {
        val rangeBgPaint = Paint().apply {
            style = Paint.Style.FILL_AND_STROKE
            flags = Paint.ANTI_ALIAS_FLAG
            strokeJoin = Paint.Join.ROUND
            strokeCap = Paint.Cap.ROUND
        }
        rangeBgPaint.pathEffect = CornerPathEffect(toDp(10))
        rangeBgPaint
    }

    /**
     * maskColor still holds its resource default when this initializer runs, so init reassigns the
     * paint colour after reading the attribute.
     */
    private var maskPaint = Paint().apply {
        style = Paint.Style.FILL
        color = maskColor
        flags = Paint.ANTI_ALIAS_FLAG
    }

    private val rangeStrokePaint by lazy {
        Paint().apply {
            style = Paint.Style.FILL_AND_STROKE
            flags = Paint.ANTI_ALIAS_FLAG
        }
    }

    private val rangeTogglePaint by lazy {
        Paint().apply {
            style = Paint.Style.FILL
            flags = Paint.ANTI_ALIAS_FLAG
        }
    }

    private var draggingState: DraggingState = DraggingState.Idle

    private val totalRect by lazy { RectF() }
    private val rangeRect by lazy { RectF() }

    /**
     * Minimum span of the selection, in the same units as maxValue; minPosition turns it into
     * pixels.
     */
    private var minValue: Float = 0F

    /**
     * Setting a new maximum also moves the right end of the selection to that maximum, so the
     * range again reaches the end of the track.
     */
    private var maxValue: Float = 0F
    set(value) {
        field = value
        currentRightValue = value
    }

    private val strokeWidth: Float
    private val horizontalMargin: Float
    private val rangeLeft: Bitmap
    private val rangeRight: Bitmap
    private val rangeSeek: Bitmap

    private var rangeBackgroundLeft: Bitmap? = null
    private var rangeBackgroundRight: Bitmap? = null

    /**
     * Seek bar offset in pixels, measured from the left edge of the track (horizontalMargin)
     * rather than from the view's left edge.
     */
    private var seekBarValue: Float = 0F

    /**
     * Ends of the selection in value units; onMeasure rebuilds rangeRect from them after a
     * relayout.
     */
    private var currentLeftValue: Float = 0F
    private var currentRightValue: Float = 0F

    /**
     * Hit test with a 6dp tolerance around the seek bar's view x, which is horizontalMargin +
     * seekBarValue; the argument is the touch x.
     */
    private val isSeekBarDragging: (seekBarMargin: Float) -> Boolean = { x: Float ->
        val seekbarOffset = toDp(6F)
        x > horizontalMargin - seekbarOffset + seekBarValue && x < horizontalMargin + seekbarOffset + seekBarValue
    }

    /**
     * A touch counts as grabbing a handle when it lies within 32dp on either side of that handle's
     * edge.
     */
    private val isDraggingDirection: (x: Float, toggleLinePosition: Float) -> Boolean =
        { x: Float, toggleLinePosition: Float ->
            val touchAreaWidth = toDp(32F)
            x > toggleLinePosition - touchAreaWidth && x < toggleLinePosition + touchAreaWidth
        }

    var rangeViewListener: OnRangeViewListener? = null

    /**
     * leftImage, rightImage and seekBarImage must be bitmap drawables; if one is missing or of
     * another type, the cast throws during construction.
     */
    init {
        val attributes = context.obtainStyledAttributes(attrs, R.styleable.rangeView)

        bgColor = attributes.getColor(R.styleable.rangeView_backgroundColor, bgColor)
        strokeColor = attributes.getColor(R.styleable.rangeView_strokeColor, strokeColor)
        maskColor = attributes.getColor(R.styleable.rangeView_maskColor, maskColor)

        minValue = attributes.getFloat(R.styleable.rangeView_minValue, minValue)
        maxValue = attributes.getFloat(R.styleable.rangeView_maxValue, maxValue)

        strokeWidth = attributes.getDimension(R.styleable.rangeView_strokeWidth, toDp(4))
        horizontalMargin = attributes.getDimension(R.styleable.rangeView_horizontalSpace, 0F)

        rangeLeft =
            (attributes.getDrawable(R.styleable.rangeView_leftImage) as BitmapDrawable).bitmap
        rangeRight =
            (attributes.getDrawable(R.styleable.rangeView_rightImage) as BitmapDrawable).bitmap
        rangeSeek =
            (attributes.getDrawable(R.styleable.rangeView_seekBarImage) as BitmapDrawable).bitmap

        // The background handle images are optional; when they are absent, the field stays null
        // and nothing is drawn for them.
        rangeBackgroundLeft = (attributes.getDrawable(R.styleable.rangeView_backgroundLeftImage)
            ?.let { (it as BitmapDrawable).bitmap }) ?: null
        rangeBackgroundRight = (attributes.getDrawable(R.styleable.rangeView_backgroundRightImage)
            ?.let { (it as BitmapDrawable).bitmap }) ?: null

        rangeStrokePaint.strokeWidth = strokeWidth
        rangeStrokePaint.color = strokeColor

        backgroundPaint.color = bgColor

        rangeTogglePaint.color = strokeColor

        maskPaint.color = maskColor

        currentRightValue = maxValue

        attributes.recycle()
    }

    /**
     * Minimum gap in pixels: track width × minValue / maxValue, since the ×100 and /100 cancel
     * out. Example: width 600, minValue 5, maxValue 60 gives 50px. A maxValue of 0 yields a
     * non-finite result.
     */
    private val minPosition: Float
        get() = totalRect.width() * (minValue / maxValue * 100F) / 100F

    /**
     * The new maximum resets the right value, but rangeRect itself is rebuilt only on the next
     * onMeasure.
     */
    fun setMaxValue(maxValue: Long) {
        this.maxValue = maxValue.toFloat()
        invalidate()
    }

    fun setMinValue(minValue: Long) {
        this.minValue = minValue.toFloat()
        invalidate()
    }

    /**
     * position is a percentage of the track width. Example: width 600 and position 25 give
     * seekBarValue 150. onSeekBarEnd fires when the seek bar is within 3px of the range's right
     * edge (converted to a track offset) or within 5px of the track's end.
     */
    fun setPositionValue(position: Float) {
        val calculatedPosition = position * totalRect.width() / 100F
        seekBarValue = calculatedPosition

        invalidate()

        if (calculatedPosition + 3 >= rangeRect.right - horizontalMargin || calculatedPosition + 5 >= totalRect.width()) {
            rangeViewListener?.onSeekBarEnd()
        }
    }

    fun setMode(rangeViewMode: RangeViewMode) {
        this.rangeViewMode = rangeViewMode

        invalidate()
    }

    /**
     * Each thumbnail is scaled to width/size + 1 pixels wide, so truncation leaves no gap; for
     * example, 600px and 7 thumbnails give 86px each. Its height is the track height minus 8dp,
     * matching the 4dp inset used when drawing. totalRect must already be measured.
     */
    fun setThumbnails(list: List<Bitmap>) {
        thumbnailList.clear()

        if (list.isNotEmpty()) {
            val size = list.size

            list.forEach { rawBitmap ->
                val scaledBitmap = Bitmap.createScaledBitmap(
                    rawBitmap,
                    (totalRect.width() / size).toInt() + 1,
                    (totalRect.height() - toDp(8)).toInt(),
                    false
                )
                thumbnailList.add(scaledBitmap)
            }
        }

        invalidate()
    }

    /**
     * totalRect spans the measured width minus horizontalMargin on each side, over the full
     * height.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val totalRect = totalRect
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        totalRect[horizontalMargin, 0F, measuredWidth - horizontalMargin] = measuredHeight.toFloat()

        // Restores the range from stored values after a relayout. If the right value is still 0,
        // the range spans the whole track.
        if (currentRightValue != 0F) {
            // Value-to-pixel conversion for both ends of the stored selection.
            val left = getRangePosition(currentLeftValue)
            val right = getRangePosition(currentRightValue)

            rangeRect[left, totalRect.top, right] = totalRect.bottom
        } else {
            rangeRect[totalRect.left, totalRect.top, totalRect.right] = totalRect.bottom
        }
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)

        // The layers must exist before either layer is painted; the background is composited first
        // so the mask and handles sit on top of it.
        initializeBitmap()
        backgroundCanvas()

        backgroundBitmap?.let {
            canvas?.drawBitmap(it, 0F, 0F, null)
        }

        if (rangeViewMode == RangeViewMode.TRIM_MODE) {
            setCanvas()
            bitmap?.let { bitmap ->
                canvas?.drawBitmap(bitmap, 0F, 0F, null)
            }
        }
    }

    /**
     * Inverse of getDuration: track width × value / maxValue + horizontalMargin. Example: width
     * 600, margin 20, value 30 and max 60 give x = 320.
     */
    private fun getRangePosition(currentValue: Float) =
        totalRect.width() * currentValue / maxValue + horizontalMargin

    /**
     * Returns null until initializeBitmap has run. The background rect reaches 32dp beyond each
     * end of the track, which leaves room for the handle zones and the handle background bitmaps.
     * onDraw ignores the returned canvas.
     */
    private fun backgroundCanvas(): Canvas? {
        return backgroundCanvas?.apply {
            val backgroundRect = RectF()
            val touchAreaBitmapOffset = toDp(32F)
            backgroundRect.set(
                totalRect.left - touchAreaBitmapOffset,
                0F,
                totalRect.right + touchAreaBitmapOffset,
                measuredHeight.toFloat()
            )
            // The layer bitmap is reused across frames, so it is cleared to transparent before
            // redrawing to keep stale thumbnails and handles from showing.
            this.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)
            if (rangeViewMode == RangeViewMode.TRIM_MODE) {

                val touchAreaHalf = toDp(7)
                val trimHandleStartY = toDp(24.5F)

                // draw background out gallery
                this.drawRect(backgroundRect, backgroundPaint)

                rangeBackgroundLeft?.let {
                    this.drawBitmap(
                        it,
                        totalRect.left - touchAreaBitmapOffset + touchAreaHalf,
                        trimHandleStartY,
                        rangeTogglePaint
                    )
                }
                rangeBackgroundRight?.let {
                    this.drawBitmap(
                        it,
                        totalRect.right + touchAreaHalf,
                        trimHandleStartY,
                        rangeTogglePaint
                    )
                }
            }

            // draw background gallery
            var offset = 0

            // Thumbnail i is drawn at x = horizontalMargin + i × its width and 4dp from the top,
            // so the strip starts at the track's left edge.
            thumbnailList.takeIf { item ->
                item.isNotEmpty()
            }?.forEach { bitmap ->
                this.drawBitmap(
                    bitmap,
                    horizontalMargin + offset * bitmap.width,
                    toDp(4),
                    rangeTogglePaint
                )
                offset++
            }
        }
    }

    /**
     * Redraws the foreground layer from rangeRect and seekBarValue; it does nothing until
     * initializeBitmap has created the canvas.
     */
    private fun setCanvas(): Canvas? {
        val currentCanvas = canvas ?: return null
        currentCanvas.apply {

            val insetRangeBottom = rangeRect.bottom
            val insetRangeLeft = rangeRect.left
            val insetRangeRight = rangeRect.right

            val touchAreaBitmapOffset = toDp(32F)
            val strokeOffset = toDp(4)

            // Clears the previous frame so that handles which have moved leave no trail.
            this.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)

            // Draw left mark out side
            this.drawRect(
                horizontalMargin,
                strokeOffset,
                insetRangeLeft,
                insetRangeBottom - strokeOffset,
                maskPaint
            )

            // Draw right mark out side
            this.drawRect(
                insetRangeRight,
                strokeOffset,
                totalRect.right + toDp(2F),
                insetRangeBottom - strokeOffset,
                maskPaint
            )

            // Draw top rectangle in selected gallery
            this.drawRect(
                insetRangeLeft,
                0F,
                insetRangeRight,
                strokeOffset,
                rangeStrokePaint
            )

            // Draw on bottom rectangle in selected gallery
            this.drawRect(
                insetRangeLeft,
                insetRangeBottom,
                insetRangeRight,
                insetRangeBottom - strokeOffset,
                rangeStrokePaint
            )

            // Draw left toggle
            this.drawBitmap(rangeLeft, insetRangeLeft - touchAreaBitmapOffset, 0F, rangeTogglePaint)

            // Draw right toggle
            this.drawBitmap(rangeRight, insetRangeRight, 0F, rangeTogglePaint)

            // Draw seek bar unless a side toggle is being dragged
            if (draggingState is DraggingState.SeekBar || draggingState is DraggingState.Idle || draggingState is DraggingState.DragEnd) {
                // The seek bar's x is 32dp + 1dp + seekBarValue and does not include
                // horizontalMargin, unlike the hit test in isSeekBarDragging.
                val seekRightPosition =
                    touchAreaBitmapOffset + toDp(1) + seekBarValue
                this.drawBitmap(
                    rangeSeek,
                    seekRightPosition,
                    toDp(-3),
                    rangeTogglePaint
                )
            }
        }

        return currentCanvas
    }

    /**
     * Allocates both layers only when either one is missing, using width and height at the time of
     * the first draw; after that, the same bitmaps are reused.
     */
    private fun initializeBitmap() {
        if (bitmap == null || canvas == null) {
            bitmap?.recycle()
            bitmap =
                Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            backgroundBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            bitmap?.let { canvas = Canvas(it) }
            backgroundBitmap?.let {
                backgroundCanvas = Canvas(it)
            }
        }
    }

    /**
     * Returning true keeps the view receiving the rest of the gesture. The listener gets the state
     * after each event; on ACTION_UP it sees DragEnd from touchActionUp, then Idle here.
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        event?.let { notNullMotionEvent ->
            when (notNullMotionEvent.action) {
                MotionEvent.ACTION_DOWN -> {
                    touchActionDown(notNullMotionEvent.x)
                }
                MotionEvent.ACTION_MOVE -> {
                    touchActionMove(notNullMotionEvent.x)
                }
                MotionEvent.ACTION_UP -> {
                    touchActionUp()
                }
            }
        }

        rangeViewListener?.onDraggingStateChanged(draggingState)
        return true
    }

    /**
     * The checks run in order, so where hit zones overlap, the seek bar wins over the left handle,
     * and the left handle wins over the right.
     */
    private fun touchActionDown(x: Float) {
        if (rangeViewMode == RangeViewMode.TRIM_MODE) {
            val rangeRect = rangeRect
            draggingState = when {
                isSeekBarDragging(x) -> DraggingState.SeekBar
                isDraggingDirection(x, rangeRect.left) -> DraggingState.Left
                isDraggingDirection(x, rangeRect.right) -> DraggingState.Right
                else -> DraggingState.Idle
            }
        }
    }

    /**
     * Each drag first checks its bounds: a move past a limit snaps to that limit, and any other
     * move follows the finger.
     */
    private fun touchActionMove(x: Float) {
        when (draggingState) {
            is DraggingState.Left -> {
                if (isLeftToggleMinGapExceed(x)) {
                    leftToggleMinGapExceedHandle(x)
                } else {
                    draggingToggle(true, x)
                }
            }

            is DraggingState.Right -> {
                if (isRightToggleMinGapExceed(x)) {
                    rightToggleMinGapExceedHandle(x)
                } else {
                    draggingToggle(false, x)
                }
            }
            is DraggingState.SeekBar -> {
                if (isSeekBarSideToggleExceed(x)) {
                    seekBarToggleExceedHandle(x)
                } else {
                    // Inside the range, the seek bar's value is reported, but seekBarValue is not
                    // changed here.
                    rangeViewListener?.onSeekBarToggleValueChanged(
                        getDuration(x).toLong(),
                        maxValue.toLong(),
                        currentLeftValue.toLong(),
                        currentRightValue.toLong()
                    )
                }
            }
            is DraggingState.Idle, DraggingState.DragEnd -> {}
        }
    }

    /**
     * DragEnd is sent to the listener before draggingState returns to Idle, so the listener sees
     * the end of the drag.
     */
    private fun touchActionUp() {
        rangeViewListener?.onDraggingStateChanged(DraggingState.DragEnd)
        draggingState = DraggingState.Idle
    }

    /**
     * Moves one edge of rangeRect straight to x, and notifyRangeChanged turns the new rect into
     * values and redraws.
     */
    private fun draggingToggle(isLeft: Boolean, x: Float) {
        val rangeRect = rangeRect
        if (isLeft) {
            rangeRect.set(x, rangeRect.top, rangeRect.right, rangeRect.bottom)
        } else {
            rangeRect.set(rangeRect.left, rangeRect.top, x, rangeRect.bottom)
        }
        notifyRangeChanged()
    }

    /**
     * The left handle must stay at or right of horizontalMargin and at least minPosition pixels
     * left of the right edge.
     */
    private fun isLeftToggleMinGapExceed(x: Float): Boolean =
        x < horizontalMargin || x > rangeRect.right - minPosition

    /**
     * The right handle must stay within totalRect.right and at least minPosition pixels right of
     * the left edge.
     */
    private fun isRightToggleMinGapExceed(x: Float): Boolean =
        x > totalRect.right || x - minPosition < rangeRect.left

    /**
     * The seek bar is limited to the part of the track inside the selected range.
     */
    private fun isSeekBarSideToggleExceed(x: Float): Boolean =
        x < horizontalMargin || x > rangeRect.right || x > totalRect.right || x < rangeRect.left

    /**
     * Clamps the left edge to the nearest limit. Example: right 400 and minPosition 50 with x =
     * 380 put left at 350.
     */
    private fun leftToggleMinGapExceedHandle(x: Float): RectF {
        val rangeRect = rangeRect

        when {
            x > rangeRect.right - minPosition -> {
                rangeRect.set(
                    rangeRect.right - minPosition,
                    rangeRect.top,
                    rangeRect.right,
                    rangeRect.bottom
                )
            }
            x < horizontalMargin -> {
                rangeRect.set(
                    horizontalMargin,
                    rangeRect.top,
                    rangeRect.right,
                    rangeRect.bottom
                )
            }
        }

        notifyRangeChanged()

        return rangeRect
    }

    /**
     * The right edge is clamped to left + minPosition, rounded up so the gap is never less than
     * minPosition, or to the track's right end.
     */
    private fun rightToggleMinGapExceedHandle(x: Float): RectF {
        val rangeRect = rangeRect
        val fullRect = totalRect

        when {
            x - minPosition < rangeRect.left -> {
                rangeRect.set(
                    rangeRect.left,
                    rangeRect.top,
                    ceil((rangeRect.left + minPosition).toDouble()).toFloat(),
                    rangeRect.bottom
                )
            }
            x > fullRect.right -> {
                rangeRect.set(
                    rangeRect.left,
                    rangeRect.top,
                    fullRect.right,
                    rangeRect.bottom
                )
            }
        }

        notifyRangeChanged()

        return rangeRect
    }

    /**
     * Subtracting horizontalMargin converts the range edge from view x to the track offset that
     * seekBarValue stores.
     */
    private fun seekBarToggleExceedHandle(x: Float) {
        val rangeLeft = rangeRect.left
        val rangeRight = rangeRect.right
        when {
            x > rangeRight -> seekBarValue = rangeRight - horizontalMargin
            x < rangeLeft -> seekBarValue = rangeLeft - horizontalMargin
        }

        invalidate()

        rangeViewListener?.onSeekBarEnd()
    }

    /**
     * Pixel-to-value conversion. Example: left 20, width 600, max 60 and x = 320 give 30.
     */
    private fun getDuration(position: Float): Float {
        val positionRange = totalRect.run {
            this.right - this.left
        }
        val value = position - totalRect.left
        return value * maxValue / positionRange
    }

    private fun notifyRangeChanged() {
        val currentRangeRect = rangeRect

        val calculatedLeftValue = getDuration(currentRangeRect.left)
        val calculatedRightValue = getDuration(currentRangeRect.right)

        // The ends are ordered before they are stored, so currentLeftValue is never greater than
        // currentRightValue even if the rect edges crossed.
        val leftValue = calculatedLeftValue.coerceAtMost(calculatedRightValue)
        val rightValue = calculatedLeftValue.coerceAtLeast(calculatedRightValue)

        invalidate()

        currentLeftValue = leftValue
        currentRightValue = rightValue

        rangeViewListener?.onSideToggleValueChanged(
            maxValue.toLong(),
            minValue.toLong(),
            currentLeftValue.toLong(),
            currentRightValue.toLong()
        )
    }

    /**
     * Receives values in the units of maxValue truncated to Long, together with drag state changes
     * and the signal that the seek bar reached an end.
     */
    interface OnRangeViewListener {
        fun onSeekBarToggleValueChanged(
            seek: Long,
            max: Long,
            left: Long,
            right: Long
        )

        fun onSideToggleValueChanged(
            max: Long,
            min: Long,
            left: Long,
            right: Long
        )

        fun onSeekBarEnd()

        fun onDraggingStateChanged(state: DraggingState)
    }
}
