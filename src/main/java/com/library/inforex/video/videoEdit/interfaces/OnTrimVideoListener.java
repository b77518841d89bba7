package com.library.inforex.video.videoEdit.interfaces;

import android.net.Uri;

import java.io.File;

/**
 * Events of the trimmer views (CustomVideoTrimmerView, MsgVideoTrimmerView) for their activity.
 */
public interface OnTrimVideoListener {
    /** Trimming has started; isFinish is true when it was started to finish the screen. */
    void onTrimStarted(boolean isFinish);

    /** The trimmed file (a file Uri). */
    void getResult(Uri uri);

    /** The user pressed the trimmer's back button. */
    void cancelAction();

    /** The trimmer is left: the video could not be loaded, or the user quit (close button). */
    void exitAction();

    /**
     * Trimming failed. A message containing "지원" means the file's format is not supported by the
     * built-in trimmer; src, dst and the range let the activity trim another way.
     */
    void onError(String message, File src, File dst, long startMs, long endMs);
}
