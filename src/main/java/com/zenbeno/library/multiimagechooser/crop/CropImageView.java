/*
 * Draws a bitmap scaled to fit and centred in the view, with a dimmed surround and a crop frame
 * whose width-to-height ratio is fixed by setImage. layoutImage computes the image rectangle and
 * the drawing matrix from the view size, so it runs both on setImage and on onSizeChanged. Touches
 * move the frame or resize it from its bottom-right corner, and it is clamped inside the image
 * rectangle. getCropRect maps the frame from view coordinates back to bitmap pixels.
 */
package com.zenbeno.library.multiimagechooser.crop;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Shows an image fitted into the view with a crop frame of a fixed aspect ratio on top. Dragging
 * inside the frame moves it; dragging near a corner resizes it, keeping the ratio.
 */
public class CropImageView extends View {
    /**
     * This is the smallest frame width, in view pixels, that a resize drag sets before the bottom
     * edge is clamped.
     */
    private static final float MIN_FRAME_PX = 64f;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private final Matrix mMatrix = new Matrix();
    private final RectF mImageRect = new RectF();
    private final RectF mFrame = new RectF();
    private Bitmap mBitmap;
    private float mAspect = 1f;
    private float mLastX;
    private float mLastY;
    /**
     * A drag counts as a resize only if it starts at the corner, and the mode stays the same until
     * the gesture ends.
     */
    private int mDrag = 0;   // 0 none, 1 move, 2 resize

    public CropImageView(Context context) {
        super(context);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setImage(Bitmap bitmap, int aspectX, int aspectY) {
        mBitmap = bitmap;
        mAspect = aspectX > 0 && aspectY > 0 ? (float) aspectX / aspectY : 1f;
        layoutImage();
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        layoutImage();
    }

    private void layoutImage() {
        // Before the first layout the view size is 0; onSizeChanged calls this again once the size
        // is known.
        if (mBitmap == null || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        // Using the smaller ratio fits the whole bitmap inside the view. For example, a 2000x1500
        // bitmap in a 1080x1920 view gives scale 0.54, an image rectangle of 1080x810 and top 555.
        float scale = Math.min((float) getWidth() / mBitmap.getWidth(), (float) getHeight() / mBitmap.getHeight());
        float w = mBitmap.getWidth() * scale;
        float h = mBitmap.getHeight() * scale;
        float left = (getWidth() - w) / 2;
        float top = (getHeight() - h) / 2;
        mImageRect.set(left, top, left + w, top + h);
        mMatrix.setScale(scale, scale);
        mMatrix.postTranslate(left, top);
        float fw = w;
        float fh = fw / mAspect;
        // In the same example with a 1:1 ratio, the frame height of 1080 exceeds 810, so the frame
        // becomes 810x810. The 0.8 factor then makes it 648x648, centred on the image.
        if (fh > h) {
            fh = h;
            fw = fh * mAspect;
        }
        fw *= 0.8f;
        fh *= 0.8f;
        mFrame.set(mImageRect.centerX() - fw / 2, mImageRect.centerY() - fh / 2, mImageRect.centerX() + fw / 2, mImageRect.centerY() + fh / 2);
    }

    /** The frame in the bitmap's pixel coordinates. */
    public Rect getCropRect() {
        // The matrix uses the same scale on both axes, so one factor converts the frame back to
        // pixels. For example, a frame left edge 216 view pixels in from the image edge, at scale
        // 0.54, maps to bitmap x 400.
        float scale = mImageRect.width() / mBitmap.getWidth();
        int left = Math.round((mFrame.left - mImageRect.left) / scale);
        int top = Math.round((mFrame.top - mImageRect.top) / scale);
        int right = Math.round((mFrame.right - mImageRect.left) / scale);
        int bottom = Math.round((mFrame.bottom - mImageRect.top) / scale);
        // Rounding can push an edge one pixel past the bitmap, so each edge is clamped to the
        // bitmap's bounds.
        return new Rect(Math.max(0, left), Math.max(0, top), Math.min(mBitmap.getWidth(), right), Math.min(mBitmap.getHeight(), bottom));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mBitmap == null) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // The corner hit zone is at least 48 pixels, or a fifth of the frame width when
                // that is larger; a 400-pixel frame gets an 80-pixel zone. The corner test comes
                // before the inside test, so a touch at the corner resizes the frame and does not
                // move it.
                float corner = Math.max(48f, mFrame.width() / 5);
                if (Math.abs(x - mFrame.right) < corner && Math.abs(y - mFrame.bottom) < corner) {
                    mDrag = 2;
                } else if (mFrame.contains(x, y)) {
                    mDrag = 1;
                } else {
                    mDrag = 0;
                }
                mLastX = x;
                mLastY = y;
                // Returning true for every down event keeps the move events of that gesture coming
                // to this view, even when the touch falls outside the frame.
                return true;
            case MotionEvent.ACTION_MOVE:
                if (mDrag == 1) {
                    // The step is clamped so each edge of the frame stops at the edge of the image
                    // rectangle, and the frame keeps its size while it moves.
                    float dx = Math.max(mImageRect.left - mFrame.left, Math.min(mImageRect.right - mFrame.right, x - mLastX));
                    float dy = Math.max(mImageRect.top - mFrame.top, Math.min(mImageRect.bottom - mFrame.bottom, y - mLastY));
                    mFrame.offset(dx, dy);
                } else if (mDrag == 2) {
                    // The top-left corner stays fixed. With a 2:1 ratio, dragging to a width of
                    // 300 gives a height of 150; if that height runs past the image bottom, the
                    // height is cut to fit and the width is recomputed from the ratio.
                    float w = Math.max(MIN_FRAME_PX, x - mFrame.left);
                    w = Math.min(w, mImageRect.right - mFrame.left);
                    float h = w / mAspect;
                    if (mFrame.top + h > mImageRect.bottom) {
                        h = mImageRect.bottom - mFrame.top;
                        w = h * mAspect;
                    }
                    mFrame.right = mFrame.left + w;
                    mFrame.bottom = mFrame.top + h;
                }
                mLastX = x;
                mLastY = y;
                invalidate();
                return true;
            default:
                // Up, cancel and any other action end the drag, so the next gesture must start
                // again with a down event.
                mDrag = 0;
                return true;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mBitmap == null) {
            return;
        }
        canvas.drawBitmap(mBitmap, mMatrix, mPaint);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(Color.argb(140, 0, 0, 0));
        // Four bands cover the image outside the frame: full-width bands above and below it, then
        // strips to its left and right between its top and bottom. They use a translucent black
        // with alpha 140.
        canvas.drawRect(mImageRect.left, mImageRect.top, mImageRect.right, mFrame.top, mPaint);
        canvas.drawRect(mImageRect.left, mFrame.bottom, mImageRect.right, mImageRect.bottom, mPaint);
        canvas.drawRect(mImageRect.left, mFrame.top, mFrame.left, mFrame.bottom, mPaint);
        canvas.drawRect(mFrame.right, mFrame.top, mImageRect.right, mFrame.bottom, mPaint);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(3f);
        mPaint.setColor(Color.WHITE);
        canvas.drawRect(mFrame, mPaint);
        mPaint.setStyle(Paint.Style.FILL);
        // The dot marks the bottom-right corner, which is the only resize handle that onTouchEvent
        // accepts.
        canvas.drawCircle(mFrame.right, mFrame.bottom, 12f, mPaint);
    }
}
