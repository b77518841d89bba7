/*
 * A Handler bound to the main looper that turns the recorder's MSG_VIDEO_MUXER_STOPPED message
 * into a call to handleVideoMuxerStopped with the file path.
 */
package com.library.inforex.video.videoRecord.core.recorder;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.library.inforex.video.videoRecord.core.util.LogUtil;

/**
 * Receives the recorder's events on the main thread. Subclasses override the handle methods.
 */
public class VideoRecorderHandler extends Handler {
    /** A part file has been completely written; obj is its path. */
    public static final int MSG_VIDEO_MUXER_STOPPED = 1;

    public VideoRecorderHandler() {
        super(Looper.getMainLooper());
    }

    @Override
    public void handleMessage(Message msg) {
        // Other message codes are ignored; obj is cast to String, so senders must put the path
        // there.
        if (msg.what == MSG_VIDEO_MUXER_STOPPED) {
            handleVideoMuxerStopped((String) msg.obj);
        }
    }

    protected void handleVideoMuxerStopped(String path) {
        LogUtil.logd("video muxer stopped \t" + path);
    }
}
