/*
 * Fits BaseVideoTrimmerView to one screen through its hook methods: a fixed output folder name, no
 * exit button, and a load failure that calls the listener's exitAction. setMaxDuration also copies
 * the value into a static field, so every instance and every other class see one shared value, the
 * last one set by any editor.
 */
package com.library.inforex.video.videoEdit.view;

import android.content.Context;
import android.util.AttributeSet;

import java.io.File;

/**
 * Trim editor of the video upload (FinishActivity). The trimmed files go to DCIM/yeoboya; a video
 * that cannot be played ends the editor through exitAction.
 */
public class CustomVideoTrimmerView extends BaseVideoTrimmerView {
    /** Maximum duration in seconds last set on an editor; ThumbnailActivity reads it. */
    public static int MaxDuration = 1200;

    public CustomVideoTrimmerView(Context context) {
        this(context, null);
    }

    public CustomVideoTrimmerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomVideoTrimmerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setMaxDuration(int seconds) {
        // The static field is written before the base call; it starts at 1200 and keeps only the
        // most recent value across all instances.
        MaxDuration = seconds;
        super.setMaxDuration(seconds);
    }

    @Override
    protected String outputFolder() {
        return "/yeoboya/";
    }

    @Override
    protected boolean showExitButton() {
        return false;
    }

    @Override
    protected void onLoadError(File src) {
        // Without a listener the failure is ignored; the file argument is not used here.
        if (mListener != null) {
            mListener.exitAction();
        }
    }
}
