/*
 * Another setup of BaseVideoTrimmerView, which differs from CustomVideoTrimmerView in three hooks:
 * its own output folder, a visible exit button, and load failures reported through onError instead
 * of exitAction. It does not override setMaxDuration, so a limit set here leaves
 * CustomVideoTrimmerView.MaxDuration unchanged.
 */
package com.library.inforex.video.videoEdit.view;

import android.content.Context;
import android.util.AttributeSet;

import java.io.File;

/**
 * Trim editor of the video message (msgFinishActivity). The trimmed files go to DCIM/yeoboya_msg;
 * the close button quits sending (exitAction), and a video that cannot be played is reported
 * through onError.
 */
public class MsgVideoTrimmerView extends BaseVideoTrimmerView {

    public MsgVideoTrimmerView(Context context) {
        this(context, null);
    }

    public MsgVideoTrimmerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MsgVideoTrimmerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected String outputFolder() {
        return "/yeoboya_msg/";
    }

    @Override
    protected boolean showExitButton() {
        return true;
    }

    @Override
    protected void onLoadError(File src) {
        if (mListener != null) {
            // Passes the source file as both file arguments and 0 for both numeric ones, with a
            // fixed message; nothing happens without a listener.
            mListener.onError("동영상을 불러올 수 없습니다.", src, src, 0, 0);
        }
    }
}
