/*
 * Adds nothing to CustomVideoView: each constructor passes straight through, so the view measures
 * exactly as CustomVideoView does.
 */
package com.library.inforex.video.videoEdit.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Full-screen player of the message preview (msgRepeatPlayActivity): fills its parent like
 * CustomVideoView.
 */
public class CustomVideoView1 extends CustomVideoView {
    public CustomVideoView1(Context context) {
        super(context);
    }

    public CustomVideoView1(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomVideoView1(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
