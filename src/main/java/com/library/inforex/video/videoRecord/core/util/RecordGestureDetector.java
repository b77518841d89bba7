/*
 * Driven by a view's touch events: a DOWN posts a delayed long-press runnable on that view, and
 * the UP or CANCEL that follows removes it and picks the listener call, with mLongPressed as the
 * only state between them.
 */
package com.library.inforex.video.videoRecord.core.util;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * Tells a tap on the record button from a long press. A touch released before the long-press
 * timeout is a single tap; one held longer reports onLongPressDown when the timeout passes and
 * onLongPressUp when released or cancelled.
 */
public class RecordGestureDetector {

    public static class SimpleOnGestureListener {
        public void onSingleTap(View view, MotionEvent e) {
        }

        public void onLongPressDown(View view, MotionEvent e) {
        }

        public void onLongPressUp(View view, MotionEvent e) {
        }
    }

    private final SimpleOnGestureListener mListener;
    private View mView;
    /**
     * A copy of the last DOWN, handed to onLongPressDown because the runnable has no event of its
     * own.
     */
    private MotionEvent mDownEvent;
    private boolean mLongPressed = false;

    /**
     * Runs on the view's thread once the long-press timeout passes with no UP or CANCEL; setting
     * the flag first makes the later UP report onLongPressUp instead of a tap.
     */
    private final Runnable mLongPress = new Runnable() {
        @Override
        public void run() {
            mLongPressed = true;
            mListener.onLongPressDown(mView, mDownEvent);
        }
    };

    public RecordGestureDetector(SimpleOnGestureListener listener) {
        mListener = listener;
    }

    public boolean onTouchEvent(View view, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mView = view;
                // The framework may reuse the incoming event after dispatch, so a copy is kept and
                // the previous copy is recycled.
                if (mDownEvent != null) {
                    mDownEvent.recycle();
                }
                mDownEvent = MotionEvent.obtain(event);
                mLongPressed = false;
                view.postDelayed(mLongPress, ViewConfiguration.getLongPressTimeout());
                return true;
            case MotionEvent.ACTION_UP:
                view.removeCallbacks(mLongPress);
                if (mLongPressed) {
                    mLongPressed = false;
                    mListener.onLongPressUp(view, event);
                } else {
                    mListener.onSingleTap(view, event);
                }
                return true;
            // A cancel ends a long press normally but never counts as a tap.
            case MotionEvent.ACTION_CANCEL:
                view.removeCallbacks(mLongPress);
                if (mLongPressed) {
                    mLongPressed = false;
                    mListener.onLongPressUp(view, event);
                }
                return true;
            // Returning true for every action, DOWN included, keeps the rest of the gesture coming
            // to this view.
            default:
                return true;
        }
    }
}
