/*
 * Draws progress, minimum and segment marks, all in the unit of the maximum, as x = width × value
 * / max. setProgress moves the fill and fires onOver once per arrival at the maximum. setSplit
 * marks the current progress as a segment boundary, and deleteSplit removes the latest one.
 * setDeleteMode highlights the span from the last mark to the fill's end. Every setter
 * invalidates, so onDraw repaints from these fields.
 */
package com.valvora.record;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;

/**
 * Bar of the VCamera recorder: recorded length against the maximum (ms), a mark at the minimum,
 * a mark where each segment starts, and the last segment highlighted in delete mode. Reaching the
 * maximum calls the listener's onOver once.
 */
public class RecordedProgressView extends View {

    public interface onOverListener {
        void onOver();
    }

    private static final int COLOR_TRACK = Color.argb(90, 255, 255, 255);
    private static final int COLOR_PROGRESS = Color.rgb(255, 64, 80);
    private static final int COLOR_DELETE = Color.rgb(255, 214, 0);
    private static final int COLOR_MARK = Color.WHITE;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final ArrayList<Float> mSplits = new ArrayList<>();
    private float mMax = 1;
    private float mMin = 0;
    private float mProgress = 0;
    private boolean mDeleteMode = false;
    private boolean mOver = false;
    private onOverListener mListener;

    public RecordedProgressView(Context context) {
        super(context);
    }

    public RecordedProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RecordedProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setMaxMin(int max, int min) {
        // A floor of 1 keeps the divisions in onDraw off zero. A negative minimum becomes 0, which
        // draws no mark.
        mMax = Math.max(1, max);
        mMin = Math.max(0, min);
        invalidate();
    }

    public void setOnGestureListener(onOverListener listener) {
        mListener = listener;
    }

    public void setProgress(float progress) {
        // With max 15000, progress 15200 is clamped to 15000 and fires onOver; further calls at
        // 15000 stay silent until progress drops below, for example to 14000, which re-arms it.
        mProgress = Math.max(0, Math.min(mMax, progress));
        if (mProgress < mMax) {
            mOver = false;
        } else if (!mOver) {
            mOver = true;
            if (mListener != null) {
                mListener.onOver();
            }
        }
        invalidate();
    }

    public void setSplit() {
        // Adding a boundary also ends delete mode.
        mSplits.add(mProgress);
        mDeleteMode = false;
        invalidate();
    }

    public void deleteSplit() {
        // Delete mode is left as it is; on an empty list nothing is removed.
        if (!mSplits.isEmpty()) {
            mSplits.remove(mSplits.size() - 1);
        }
        invalidate();
    }

    public void cleanSplit() {
        mSplits.clear();
        mDeleteMode = false;
        invalidate();
    }

    public void setDeleteMode(boolean deleteMode) {
        mDeleteMode = deleteMode;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        mPaint.setColor(COLOR_TRACK);
        canvas.drawRect(0, 0, width, height, mPaint);
        float x = width * mProgress / mMax;
        mPaint.setColor(COLOR_PROGRESS);
        canvas.drawRect(0, 0, x, height, mPaint);
        if (mDeleteMode && !mSplits.isEmpty()) {
            // With width 1000, max 15000, a last mark at 6000 and progress 9000, the highlight
            // spans x 400 to 600.
            float last = width * mSplits.get(mSplits.size() - 1) / mMax;
            mPaint.setColor(COLOR_DELETE);
            canvas.drawRect(last, 0, x, height, mPaint);
        }
        mPaint.setColor(COLOR_MARK);
        for (Float split : mSplits) {
            float sx = width * split / mMax;
            // A mark at 0 is skipped; every other mark is a 2-pixel bar centred on its x.
            if (split > 0) {
                canvas.drawRect(sx - 1, 0, sx + 1, height, mPaint);
            }
        }
        // The minimum mark is drawn only strictly between 0 and max: min 3000 of 15000 on width
        // 1000 sits at x 200.
        if (mMin > 0 && mMin < mMax) {
            float mx = width * mMin / mMax;
            canvas.drawRect(mx - 1, 0, mx + 1, height, mPaint);
        }
    }
}
