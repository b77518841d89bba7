/*
 * Overrides measuring so that the view's size comes only from the measure specs of its layout and
 * never from the video's own dimensions.
 */
package com.library.inforex.video.videoEdit.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

/**
 * VideoView that takes exactly the size its layout parameters give it instead of keeping the
 * video's aspect ratio, so the screen can size it (ThumbnailActivity scales it to the video).
 */
public class CustomVideoView extends VideoView {
    public CustomVideoView(Context context) {
        super(context);
    }

    public CustomVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With a minimum of 0, getDefaultSize returns the spec's size for EXACTLY and AT_MOST, so
        // even wrap_content fills the space offered; only an UNSPECIFIED spec gives 0.
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), getDefaultSize(0, heightMeasureSpec));
    }
}
