/*
 * Static wrappers that send the recorder core's debug and error lines to Android's log under one
 * shared tag.
 */
package com.library.inforex.video.videoRecord.core.util;

import android.util.Log;

/**
 * Logging of the recorder core under one tag.
 */
public class LogUtil {
    private static final String TAG = "VideoRecorder";

    public static void logd(String msg) {
        Log.d(TAG, msg);
    }

    public static void loge(String msg) {
        Log.e(TAG, msg);
    }
}
