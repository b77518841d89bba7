/*
 * Works in two coordinate systems. cropRect and imageRect are in view pixels, and scale converts
 * them to bitmap pixels. layoutImage sets scale, imageRect and the draw matrix from the view size;
 * onTouchEvent edits cropRect inside imageRect; getCropRect divides back by scale. A bitmap set
 * before the view has a size is laid out once onSizeChanged runs, and each later size change
 * resets the crop.
 */
package com.quariria.imagecrop.ui

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt

/**
 * Shows a bitmap fitted into the view with a crop rectangle over it. Dragging inside the
 * rectangle moves it; dragging near a corner resizes it. The rectangle never leaves the image.
 */
class CropView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val density = resources.displayMetrics.density
    /**
     * Half the side of the square around each corner that starts a resize: at density 2.5 that is
     * 60 px each way.
     */
    private val touchRadius = 24 * density
    private val minCropSize = 48 * density
    private val padding = 16 * density

    private var bitmap: Bitmap? = null
    private val bitmapMatrix = Matrix()
    /** Where the bitmap is drawn, in view coordinates. */
    private val imageRect = RectF()
    /** The crop rectangle, in view coordinates. */
    private val cropRect = RectF()
    /**
     * View pixels per bitmap pixel. It starts at 1 and is replaced only by a positive fit in
     * layoutImage.
     */
    private var scale = 1f

    private val dimPaint = Paint().apply { color = Color.argb(160, 0, 0, 0) }
    private val borderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        style = Paint.Style.STROKE
        strokeWidth = 2 * density
    }
    private val cornerPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.WHITE }
    private val bitmapPaint = Paint(Paint.FILTER_BITMAP_FLAG)

    private enum class Drag { NONE, MOVE, LEFT_TOP, RIGHT_TOP, LEFT_BOTTOM, RIGHT_BOTTOM }
    private var drag = Drag.NONE
    private var lastX = 0f
    private var lastY = 0f

    fun setBitmap(bitmap: Bitmap) {
        this.bitmap = bitmap
        // Resets the crop to the whole image. At zero size, layoutImage returns early and
        // onSizeChanged lays the bitmap out later.
        layoutImage(true)
        invalidate()
    }

    /**
     * The crop rectangle in the bitmap's own pixels, or null before a bitmap is set.
     */
    fun getCropRect(): Rect? {
        val bmp = bitmap ?: return null
        if (scale <= 0f) return null
        // With imageRect left 40 and scale 0.5, a crop left of 240 maps to (240 - 40) / 0.5 = 400.
        // Clamping left to at most width - 1 and right to at least left + 1 keeps width and height
        // at 1 or more for Bitmap.createBitmap.
        val left = ((cropRect.left - imageRect.left) / scale).roundToInt().coerceIn(0, bmp.width - 1)
        val top = ((cropRect.top - imageRect.top) / scale).roundToInt().coerceIn(0, bmp.height - 1)
        val right = ((cropRect.right - imageRect.left) / scale).roundToInt().coerceIn(left + 1, bmp.width)
        val bottom = ((cropRect.bottom - imageRect.top) / scale).roundToInt().coerceIn(top + 1, bmp.height)
        return Rect(left, top, right, bottom)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        layoutImage(true)
    }

    /**
     * Fits the bitmap into the view (centred, aspect kept). With resetCrop the crop rectangle
     * covers the whole image.
     */
    private fun layoutImage(resetCrop: Boolean) {
        val bmp = bitmap ?: return
        val availW = width - 2 * padding
        val availH = height - 2 * padding
        if (availW <= 0 || availH <= 0) return
        // Fits the tighter axis. In a 1080 by 1920 view at density 2.5, padding is 40, so a 2000
        // by 1500 bitmap gets min(1000 / 2000, 1840 / 1500) = 0.5 and is drawn 1000 by 750 at left
        // 40, top 585.
        scale = min(availW / bmp.width, availH / bmp.height)
        val drawW = bmp.width * scale
        val drawH = bmp.height * scale
        val left = (width - drawW) / 2
        val top = (height - drawH) / 2
        imageRect.set(left, top, left + drawW, top + drawH)
        bitmapMatrix.reset()
        // Scale first, then translate, so bitmap pixel (x, y) lands at (left + x * scale, top + y
        // * scale), the same mapping that imageRect and getCropRect use.
        bitmapMatrix.postScale(scale, scale)
        bitmapMatrix.postTranslate(left, top)
        if (resetCrop) cropRect.set(imageRect)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val bmp = bitmap ?: return
        canvas.drawBitmap(bmp, bitmapMatrix, bitmapPaint)
        // Dims the image outside the crop rectangle.
        canvas.drawRect(imageRect.left, imageRect.top, imageRect.right, cropRect.top, dimPaint)
        canvas.drawRect(imageRect.left, cropRect.bottom, imageRect.right, imageRect.bottom, dimPaint)
        // The side strips span only from cropRect.top to cropRect.bottom, so no area is dimmed
        // twice.
        canvas.drawRect(imageRect.left, cropRect.top, cropRect.left, cropRect.bottom, dimPaint)
        canvas.drawRect(cropRect.right, cropRect.top, imageRect.right, cropRect.bottom, dimPaint)
        canvas.drawRect(cropRect, borderPaint)
        val r = 6 * density
        canvas.drawCircle(cropRect.left, cropRect.top, r, cornerPaint)
        canvas.drawCircle(cropRect.right, cropRect.top, r, cornerPaint)
        canvas.drawCircle(cropRect.left, cropRect.bottom, r, cornerPaint)
        canvas.drawCircle(cropRect.right, cropRect.bottom, r, cornerPaint)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (bitmap == null) return false
        val x = event.x
        val y = event.y
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // Corners are tested before the inside, and left-top first. On a 48 dp square with
                // a 24 dp radius, a touch at its centre is near all four corners and becomes
                // LEFT_TOP.
                drag = when {
                    near(x, y, cropRect.left, cropRect.top) -> Drag.LEFT_TOP
                    near(x, y, cropRect.right, cropRect.top) -> Drag.RIGHT_TOP
                    near(x, y, cropRect.left, cropRect.bottom) -> Drag.LEFT_BOTTOM
                    near(x, y, cropRect.right, cropRect.bottom) -> Drag.RIGHT_BOTTOM
                    cropRect.contains(x, y) -> Drag.MOVE
                    else -> Drag.NONE
                }
                lastX = x
                lastY = y
                return drag != Drag.NONE
            }
            MotionEvent.ACTION_MOVE -> {
                val dx = x - lastX
                val dy = y - lastY
                // lastX and lastY move with each event, so dx and dy are the step since the
                // previous event, not since the down.
                lastX = x
                lastY = y
                when (drag) {
                    Drag.MOVE -> moveBy(dx, dy)
                    Drag.LEFT_TOP -> {
                        // Each edge stays between the image edge and the opposite edge minus
                        // minSize. Since the sides never drop below minSize, the two bounds never
                        // cross, and coerceIn would throw if they did.
                        cropRect.left = (cropRect.left + dx).coerceIn(imageRect.left, cropRect.right - minSize())
                        cropRect.top = (cropRect.top + dy).coerceIn(imageRect.top, cropRect.bottom - minSize())
                    }
                    Drag.RIGHT_TOP -> {
                        cropRect.right = (cropRect.right + dx).coerceIn(cropRect.left + minSize(), imageRect.right)
                        cropRect.top = (cropRect.top + dy).coerceIn(imageRect.top, cropRect.bottom - minSize())
                    }
                    Drag.LEFT_BOTTOM -> {
                        cropRect.left = (cropRect.left + dx).coerceIn(imageRect.left, cropRect.right - minSize())
                        cropRect.bottom = (cropRect.bottom + dy).coerceIn(cropRect.top + minSize(), imageRect.bottom)
                    }
                    Drag.RIGHT_BOTTOM -> {
                        cropRect.right = (cropRect.right + dx).coerceIn(cropRect.left + minSize(), imageRect.right)
                        cropRect.bottom = (cropRect.bottom + dy).coerceIn(cropRect.top + minSize(), imageRect.bottom)
                    }
                    Drag.NONE -> return false
                }
                invalidate()
                return true
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                drag = Drag.NONE
                return true
            }
        }
        return false
    }

    /** The smallest side the rectangle may shrink to, never more than the image allows. */
    private fun minSize() = min(minCropSize, min(imageRect.width(), imageRect.height()))

    private fun near(x: Float, y: Float, px: Float, py: Float) =
        abs(x - px) <= touchRadius && abs(y - py) <= touchRadius

    private fun moveBy(dx: Float, dy: Float) {
        // ox is clamped between the gap to the image's left edge (zero or less) and the gap to its
        // right edge (zero or more). With crop left 50, image left 40 and dx -30, the rectangle
        // moves only -10, and its size never changes.
        val ox = max(imageRect.left - cropRect.left, min(dx, imageRect.right - cropRect.right))
        val oy = max(imageRect.top - cropRect.top, min(dy, imageRect.bottom - cropRect.bottom))
        cropRect.offset(ox, oy)
    }
}
