package com.valvora.m.voicerecorder;

/**
 * Result of a recording session opened with Mp3Recorder.showDlg. Exactly one of the two is called
 * per session, on the main thread.
 */
public interface RecordListener {
    /**
     * The user confirmed the recording.
     *
     * @param path     the recorded file
     * @param fileSize its length in bytes
     * @param duration the recorded length in whole seconds, as the dialog counted it
     */
    void onComplete(String path, long fileSize, int duration);

    /** The user closed the dialog without confirming; the recorded file has been deleted. */
    void onCancel();
}
