/*
 * Sends every finger-up on the preview to the recorder given by setTouchFocus as autoFocus(null),
 * then reports a click.
 */
package com.valvora.record;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.SurfaceView;

import com.yixia.cameras.MediaRecorderNative;

/**
 * Preview surface of the VCamera recorder; a tap focuses the camera.
 */
public class FocusSurfaceView extends SurfaceView {
    private MediaRecorderNative mMediaRecorder;

    public FocusSurfaceView(Context context) {
        super(context);
    }

    public FocusSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FocusSurfaceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** The recorder whose camera a tap focuses (may be set before the recorder exists). */
    public void setTouchFocus(MediaRecorderNative mediaRecorder) {
        // Passing null leaves taps producing only the click.
        mMediaRecorder = mediaRecorder;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Any ACTION_UP counts, including the end of a drag across the surface.
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            if (mMediaRecorder != null) {
                mMediaRecorder.autoFocus(null);
            }
            performClick();
        }
        // Consuming every event, ACTION_DOWN included, is what lets this view receive the later
        // ACTION_UP.
        return true;
    }

    /**
     * Calling performClick from the touch handler keeps click listeners and accessibility clicks
     * working on a view that consumes its own touches.
     */
    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
