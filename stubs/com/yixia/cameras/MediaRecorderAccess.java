// Part of the yixia VCamera stand-in (not served here): lets UtilityAdapter ask whether the prepared recorder is
// recording, as the native SDK shares that state between its classes.
package com.yixia.cameras;

public final class MediaRecorderAccess {
    private MediaRecorderAccess() {
    }

    public static boolean isRecording() {
        MediaRecorderBase recorder = MediaRecorderBase.getActive();
        return recorder != null && recorder.getRecordState();
    }
}
