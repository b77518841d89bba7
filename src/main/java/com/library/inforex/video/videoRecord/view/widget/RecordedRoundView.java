/*
 * Draws a circular progress ring for a segmented recording: a faint full track, a red arc running
 * clockwise from the top for the recorded share of the maximum, and short white ticks at each
 * stored part start. Callers drive it with setMax and setProgress as time passes, call setSplit
 * when a part begins, and call deleteSplit or cleanSplit to undo. Every setter invalidates, so
 * onDraw always shows the latest state. mSplits, mProgress and mMax use one time unit, and every
 * angle is one of those values scaled by 360 / mMax.
 */
package com.library.inforex.video.videoRecord.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;

/**
 * Ring around the record button: the recorded length against the maximum, with a mark where
 * each part starts. In delete mode the last part is drawn in the warning colour; when complete
 * the whole ring is drawn (countdown before recording).
 */
public class RecordedRoundView extends View {
    private static final int COLOR_TRACK = Color.argb(90, 255, 255, 255);
    private static final int COLOR_PROGRESS = Color.rgb(255, 64, 80);
    private static final int COLOR_DELETE = Color.rgb(255, 214, 0);
    private static final int COLOR_SPLIT = Color.WHITE;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mOval = new RectF();
    private final ArrayList<Long> mSplits = new ArrayList<>();
    /**
     * Starts at 1, and setMax never lets it drop below 1, so the divisions in onDraw never divide
     * by zero.
     */
    private long mMax = 1;
    private long mProgress = 0;
    private boolean mDeleteMode = false;
    private boolean mComplete = false;

    public RecordedRoundView(Context context) {
        super(context);
        init();
    }

    public RecordedRoundView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RecordedRoundView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        mPaint.setStyle(Paint.Style.STROKE);
        // BUTT caps end each arc exactly at its angle, so split ticks are exactly 2 degrees wide
        // and the delete arc meets the red arc without overlapping it.
        mPaint.setStrokeCap(Paint.Cap.BUTT);
    }

    /** @param max the full ring, in the same unit as the progress (milliseconds) */
    public void setMax(long max) {
        mMax = Math.max(1, max);
        invalidate();
    }

    public void setProgress(long progress) {
        // Clamped to 0..mMax so the red sweep stays within one turn; with max 15000, a progress of
        // 20000 is stored as 15000.
        mProgress = Math.max(0, Math.min(mMax, progress));
        invalidate();
    }

    public long getCurrentPro() {
        return mProgress;
    }

    /** Marks the current progress as the start of a new part. */
    public void setSplit() {
        mSplits.add(mProgress);
        // Starting a new part leaves delete mode, so the warning colour is not shown again until
        // setDeleteMode(true).
        mDeleteMode = false;
        invalidate();
    }

    /** Removes the mark of the last part. */
    public void deleteSplit() {
        // On an empty list nothing is removed, and the view still redraws; delete mode is left as
        // it is in both cases.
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

    public void setComplete(boolean complete) {
        mComplete = complete;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The stroke is 6% of the shorter side but at least 4 px: a 200 px view gets a 12 px ring,
        // and a 50 px view gets 4 px.
        float stroke = Math.max(4f, Math.min(getWidth(), getHeight()) * 0.06f);
        mPaint.setStrokeWidth(stroke);
        // The oval is inset by half the stroke, so the stroke's outer edge touches the view bounds
        // instead of being clipped.
        mOval.set(stroke / 2, stroke / 2, getWidth() - stroke / 2, getHeight() - stroke / 2);

        mPaint.setColor(COLOR_TRACK);
        canvas.drawArc(mOval, 0, 360, false, mPaint);
        if (mComplete) {
            mPaint.setColor(COLOR_PROGRESS);
            // Complete draws the full red ring and returns early, so neither the delete highlight
            // nor the split ticks appear.
            canvas.drawArc(mOval, -90, 360, false, mPaint);
            return;
        }
        // -90 degrees is the top. With max 15000 and progress 5000 the sweep is 120 degrees,
        // ending at the four o'clock position.
        float sweep = 360f * mProgress / mMax;
        mPaint.setColor(COLOR_PROGRESS);
        canvas.drawArc(mOval, -90, sweep, false, mPaint);
        if (mDeleteMode && !mSplits.isEmpty()) {
            long last = mSplits.get(mSplits.size() - 1);
            // Only the part after the most recent split is highlighted, and only when it has some
            // length; split 3000, progress 5000 and max 15000 give a yellow arc that starts at -18
            // degrees and sweeps 48.
            if (last < mProgress) {
                mPaint.setColor(COLOR_DELETE);
                canvas.drawArc(mOval, -90 + 360f * last / mMax, 360f * (mProgress - last) / mMax, false, mPaint);
            }
        }
        mPaint.setColor(COLOR_SPLIT);
        for (Long split : mSplits) {
            if (split > 0 && split <= mProgress) {
                // Each tick is a 2 degree arc centred on the split angle; a split at 0 is skipped
                // because it falls on the ring's start, and splits beyond the current progress are
                // not drawn.
                canvas.drawArc(mOval, -90 + 360f * split / mMax - 1, 2, false, mPaint);
            }
        }
    }
}
