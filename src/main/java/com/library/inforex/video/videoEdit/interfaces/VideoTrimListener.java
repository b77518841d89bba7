/*
 * Callbacks for a trim that the activity runs itself: its start, the finished output path, or
 * cancellation.
 */
package com.library.inforex.video.videoEdit.interfaces;

/**
 * Progress of a trim run by the activity itself (the FFmpeg fallback).
 */
public interface VideoTrimListener {
    void onStartTrim();

    /** @param url path of the trimmed file */
    void onFinishTrim(String url);

    void onCancel();
}
