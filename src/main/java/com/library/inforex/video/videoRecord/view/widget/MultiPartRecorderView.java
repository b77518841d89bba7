/*
 * Keeps its own part list, apart from the recorder, with one open part at a time; lengths come
 * from SystemClock.elapsedRealtime, so the open part's length is computed live in getDuration and
 * onDraw. The mTick runnable, posted on the view's handler, is the clock: each run updates the
 * open part, redraws, reports the total and checks both limits, then reposts itself. Removals keep
 * the min flag in step so onOvertakeMinTime can fire again after the total drops below the
 * minimum.
 */
package com.library.inforex.video.videoRecord.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import java.io.File;
import java.util.ArrayList;

/**
 * Bar above the recorder showing the recorded length against the maximum, one segment per part,
 * with a mark at the minimum. It times the parts itself: startRecord opens a part, stopRecord
 * closes it, and while a part is open the listener gets the total length about every 30 ms. When
 * the total reaches the maximum the open part is closed and onOvertakeMaxTime is called.
 * Limits are set in seconds; lengths are reported in milliseconds.
 */
public class MultiPartRecorderView extends View {
    /**
     * Delay between ticks; the real interval is this plus the time one tick takes, so at most
     * about 33 callbacks arrive per second.
     */
    private static final long TICK_MS = 30L;
    private static final int COLOR_TRACK = Color.argb(90, 255, 255, 255);
    private static final int COLOR_PART = Color.rgb(255, 64, 80);
    private static final int COLOR_SPLIT = Color.WHITE;
    private static final int COLOR_MIN = Color.rgb(255, 214, 0);

    public interface RecordListener {
        /** @param duration total recorded length in milliseconds */
        void onDurationChange(long duration);

        /** The total has reached the minimum (once per crossing). */
        void onOvertakeMinTime();

        /** The total has reached the maximum; the open part has been closed. */
        void onOvertakeMaxTime(ArrayList<Part> parts);
    }

    public static class Part {
        public final File file;
        public final long startTime;
        /** Milliseconds; grows while the part is open. */
        public long duration;

        Part(File file, long startTime) {
            this.file = file;
            this.startTime = startTime;
        }
    }

    private final ArrayList<Part> mParts = new ArrayList<>();
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Part mCurrentPart = null;
    private long mMaxDuration = 60_000L;
    private long mMinDuration = 0L;
    /**
     * Set once the total reaches mMinDuration so onOvertakeMinTime fires once per crossing;
     * cleared when removals or a new minimum put the total below it.
     */
    private boolean mMinReached = false;
    private RecordListener mRecordListener;

    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            if (mCurrentPart == null) {
                return;
            }
            mCurrentPart.duration = SystemClock.elapsedRealtime() - mCurrentPart.startTime;
            long duration = getDuration();
            invalidate();
            if (mRecordListener != null) {
                mRecordListener.onDurationChange(duration);
            }
            // Minimum is checked before maximum, so a single tick that passes both reports
            // onOvertakeMinTime first.
            checkMin(duration);
            if (duration >= mMaxDuration) {
                // stopRecord fixes the open part's duration, removes pending ticks and reports the
                // total once more before onOvertakeMaxTime receives a copy of the parts.
                stopRecord();
                if (mRecordListener != null) {
                    mRecordListener.onOvertakeMaxTime(new ArrayList<>(mParts));
                }
                return;
            }
            postDelayed(this, TICK_MS);
        }
    };

    public MultiPartRecorderView(Context context) {
        super(context);
    }

    public MultiPartRecorderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MultiPartRecorderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** @param seconds the longest total length */
    public void setMaxDuration(int seconds) {
        // Values below 1 become 1 s, so the divisor in onDraw is never 0; for example 15 gives
        // 15000 ms.
        mMaxDuration = Math.max(1, seconds) * 1000L;
        invalidate();
    }

    /** @param seconds the shortest total length the screen accepts (marked on the bar) */
    public void setMinDuration(int seconds) {
        mMinDuration = Math.max(0, seconds) * 1000L;
        // Recomputed from the current total so that raising the minimum above it lets
        // onOvertakeMinTime fire again; setting it while already past does not call the listener.
        mMinReached = getDuration() >= mMinDuration;
        invalidate();
    }

    public void setRecordListener(RecordListener listener) {
        mRecordListener = listener;
    }

    /** Opens a part for the file being recorded. */
    public void startRecord(File file) {
        if (mCurrentPart != null) {
            return;
        }
        mCurrentPart = new Part(file, SystemClock.elapsedRealtime());
        mParts.add(mCurrentPart);
        // Removing before posting keeps a single tick chain running even if a tick was still
        // queued.
        removeCallbacks(mTick);
        post(mTick);
    }

    /** Closes the open part. */
    public void stopRecord() {
        if (mCurrentPart == null) {
            return;
        }
        removeCallbacks(mTick);
        // The length is frozen here; from now on getDuration and onDraw read part.duration instead
        // of measuring from startTime.
        mCurrentPart.duration = SystemClock.elapsedRealtime() - mCurrentPart.startTime;
        mCurrentPart = null;
        long duration = getDuration();
        invalidate();
        if (mRecordListener != null) {
            mRecordListener.onDurationChange(duration);
        }
        checkMin(duration);
    }

    /** Total length of all parts in milliseconds, the open one included. */
    public long getDuration() {
        long total = 0;
        for (Part part : mParts) {
            // Example: closed parts of 4000 and 2500 ms plus an open part started 1200 ms ago
            // total 7700 ms.
            total += part == mCurrentPart ? SystemClock.elapsedRealtime() - part.startTime : part.duration;
        }
        return total;
    }

    /** Drops the part of that file, closing it first if it is the open one. */
    public void removePart(String path) {
        for (int i = mParts.size() - 1; i >= 0; i--) {
            Part part = mParts.get(i);
            if (part.file != null && part.file.getAbsolutePath().equals(path)) {
                // Removing the open part also stops the clock, without the listener calls
                // stopRecord makes.
                if (part == mCurrentPart) {
                    removeCallbacks(mTick);
                    mCurrentPart = null;
                }
                mParts.remove(i);
            }
        }
        afterRemove();
    }

    public void removeLastPart() {
        for (int i = mParts.size() - 1; i >= 0; i--) {
            if (mParts.get(i) != mCurrentPart) {
                mParts.remove(i);
                break;
            }
        }
        afterRemove();
    }

    public void removeAllPart() {
        removeCallbacks(mTick);
        mCurrentPart = null;
        mParts.clear();
        afterRemove();
    }

    private void afterRemove() {
        // Only clears the flag; nothing is reported on the way down, and the next upward crossing
        // calls onOvertakeMinTime again.
        if (getDuration() < mMinDuration) {
            mMinReached = false;
        }
        invalidate();
    }

    private void checkMin(long duration) {
        if (!mMinReached && duration >= mMinDuration) {
            mMinReached = true;
            if (mRecordListener != null) {
                mRecordListener.onOvertakeMinTime();
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the tick chain so no runnable stays queued for a detached view; an open part stays
        // open and keeps measuring from its startTime.
        removeCallbacks(mTick);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        mPaint.setColor(COLOR_TRACK);
        canvas.drawRect(0, 0, width, height, mPaint);
        float x = 0;
        for (Part part : mParts) {
            // Each part's width is its share of mMaxDuration: on a 600 px bar with a 60 s maximum,
            // a 15000 ms part spans 150 px, and min clamps the end to the bar's width.
            long length = part == mCurrentPart ? SystemClock.elapsedRealtime() - part.startTime : part.duration;
            float end = Math.min(width, x + width * (float) length / mMaxDuration);
            mPaint.setColor(COLOR_PART);
            canvas.drawRect(x, 0, end, height, mPaint);
            x = end;
            if (part != mCurrentPart) {
                mPaint.setColor(COLOR_SPLIT);
                // A 2 px white split closes each finished part; the open part has none, so it
                // appears to grow.
                canvas.drawRect(Math.max(0, x - 2), 0, x, height, mPaint);
            }
        }
        // The minimum mark is drawn only when it lies strictly inside the bar: a 3 s minimum with
        // that 60 s maximum puts it at 30 px, 2 px wide.
        if (mMinDuration > 0 && mMinDuration < mMaxDuration) {
            float minX = width * (float) mMinDuration / mMaxDuration;
            mPaint.setColor(COLOR_MIN);
            canvas.drawRect(minX - 1, 0, minX + 1, height, mPaint);
        }
    }
}
