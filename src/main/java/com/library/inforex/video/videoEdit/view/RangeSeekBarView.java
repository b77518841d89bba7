/*
 * Keeps the selection as two fractions, mLeft and mRight, and maps them to pixels across the width
 * minus the side padding on each side. Callers set the limits and the starting range with
 * setRange. After that the view moves the range itself while the user drags and reports every
 * change through OnRangeChangeListener, where fromUser tells drags apart from setRange. The
 * playback marker is separate state set through setPosition and never changes the range.
 */
package com.library.inforex.video.videoEdit.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Two handles over the frame strip selecting a range, as fractions 0 to 1 of the video. The
 * distance between the handles is kept between a minimum and a maximum fraction; the side
 * padding matches the strip's (VideoTrimmerUtil.RECYCLER_VIEW_PADDING).
 */
public class RangeSeekBarView extends View {
    public interface OnRangeChangeListener {
        void onRangeChanged(float left, float right, boolean fromUser);
    }

    private static final int COLOR_SHADE = Color.argb(150, 0, 0, 0);
    private static final int COLOR_HANDLE = Color.WHITE;
    private static final int COLOR_POSITION = Color.rgb(255, 64, 80);

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float mLeft = 0f;
    private float mRight = 1f;
    private float mMinGap = 0f;
    private float mMaxGap = 1f;
    /**
     * Starts negative, so no marker is drawn until setPosition gives a value of 0 or more.
     */
    private float mPosition = -1f;
    /**
     * Pixels left empty at each side; fractions 0 and 1 map to these inner edges.
     */
    private int mPadding = 0;
    private int mDragging = 0;   // 0 none, 1 left handle, 2 right handle
    private OnRangeChangeListener mListener;

    public RangeSeekBarView(Context context) {
        super(context);
    }

    public RangeSeekBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RangeSeekBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnRangeChangeListener(OnRangeChangeListener listener) {
        mListener = listener;
    }

    public void setSidePadding(int padding) {
        mPadding = padding;
        invalidate();
    }

    /** Sets the allowed gaps and the range; the range is corrected to fit the gaps. */
    public void setRange(float left, float right, float minGap, float maxGap) {
        // minGap is clamped to 0..1 and maxGap is raised to at least minGap, so the two limits
        // never conflict; for example minGap 0.3 with maxGap 0.2 makes both 0.3.
        mMinGap = Math.max(0f, Math.min(1f, minGap));
        mMaxGap = Math.max(mMinGap, Math.min(1f, maxGap));
        mLeft = clamp(left);
        mRight = clamp(right);
        // The right handle is the one moved to meet the gaps; for example left 0.2, right 0.9 with
        // maxGap 0.5 gives right 0.7.
        fitRight();
        invalidate();
        if (mListener != null) {
            // Called even when nothing changed, with fromUser false.
            mListener.onRangeChanged(mLeft, mRight, false);
        }
    }

    /** Playback position marker as a fraction; negative hides it. */
    public void setPosition(float position) {
        mPosition = position;
        invalidate();
    }

    public float getLeftValue() {
        return mLeft;
    }

    public float getRightValue() {
        return mRight;
    }

    private float clamp(float v) {
        return Math.max(0f, Math.min(1f, v));
    }

    private void fitRight() {
        // Moves mRight first and moves mLeft only once mRight reaches 1. For example, minGap 0.1
        // with left 0.95 and right 0.97: right becomes min(1, 1.05) = 1, which is still only 0.05
        // apart, so left becomes 0.9.
        if (mRight - mLeft > mMaxGap) mRight = mLeft + mMaxGap;
        if (mRight - mLeft < mMinGap) mRight = Math.min(1f, mLeft + mMinGap);
        if (mRight - mLeft < mMinGap) mLeft = Math.max(0f, mRight - mMinGap);
    }

    private void fitLeft() {
        // Mirror of fitRight for a left-handle drag: mLeft moves first, and mRight moves only once
        // mLeft reaches 0, so the dragged handle gives way before the other one.
        if (mRight - mLeft > mMaxGap) mLeft = mRight - mMaxGap;
        if (mRight - mLeft < mMinGap) mLeft = Math.max(0f, mRight - mMinGap);
        if (mRight - mLeft < mMinGap) mRight = Math.min(1f, mLeft + mMinGap);
    }

    private float toX(float value) {
        // Inverse of toValue: with width 1000 and padding 50 the usable span is 900, so 0.5 maps
        // to 50 + 450 = 500.
        return mPadding + value * (getWidth() - 2 * mPadding);
    }

    private float toValue(float x) {
        // The width is at least 1, so a view that is not laid out or is too narrow never divides
        // by zero or by a negative number. Clamping makes touches in the padding snap to 0 or 1.
        // For example, x 500 with width 1000 and padding 50 gives 450 / 900 = 0.5.
        int width = Math.max(1, getWidth() - 2 * mPadding);
        return clamp((x - mPadding) / width);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                float x = event.getX();
                // Chooses the handle nearer the touch, and the left one on a tie, so a touch
                // anywhere starts a drag; when both handles sit on one point, the left one always
                // wins.
                mDragging = Math.abs(x - toX(mLeft)) <= Math.abs(x - toX(mRight)) ? 1 : 2;
                // Stops an enclosing parent from intercepting the rest of the gesture while a
                // handle is dragged.
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (mDragging == 1) {
                    // Capped at mRight so the handles cannot cross before fitLeft applies the gap
                    // limits.
                    mLeft = Math.min(toValue(event.getX()), mRight);
                    fitLeft();
                } else if (mDragging == 2) {
                    mRight = Math.max(toValue(event.getX()), mLeft);
                    fitRight();
                }
                invalidate();
                // Sent on every move event, even when the clamped values did not change.
                if (mListener != null) {
                    mListener.onRangeChanged(mLeft, mRight, true);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Ends the drag; MOVE events that arrive without a new DOWN change nothing.
                mDragging = 0;
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float left = toX(mLeft);
        float right = toX(mRight);
        int height = getHeight();
        // Handle thickness grows with the padding but is never below 6 pixels. The handles are
        // drawn outside the range, over the shade or the padding, so the selected frames stay
        // uncovered.
        float handle = Math.max(6f, mPadding / 3f);
        mPaint.setColor(COLOR_SHADE);
        // Dims the unselected part on each side and leaves the padding undrawn.
        canvas.drawRect(mPadding, 0, left, height, mPaint);
        canvas.drawRect(right, 0, getWidth() - mPadding, height, mPaint);
        mPaint.setColor(COLOR_HANDLE);
        canvas.drawRect(left - handle, 0, left, height, mPaint);
        canvas.drawRect(right, 0, right + handle, height, mPaint);
        // 3-pixel bars along the top and bottom join the two handles into a frame around the
        // selection.
        canvas.drawRect(left, 0, right, 3, mPaint);
        canvas.drawRect(left, height - 3, right, height, mPaint);
        if (mPosition >= 0f) {
            float x = toX(mPosition);
            mPaint.setColor(COLOR_POSITION);
            // The marker is 4 pixels wide, centred on the position.
            canvas.drawRect(x - 2, 0, x + 2, height, mPaint);
        }
    }
}
