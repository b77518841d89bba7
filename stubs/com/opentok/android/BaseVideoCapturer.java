// Stand-in for com.opentok.android.BaseVideoCapturer of the OpenTok Android SDK 2.x (not served here): the
// publisher's camera capturer, reduced to its capture state (there is no camera feed here).
package com.opentok.android;

public class BaseVideoCapturer {
    private volatile boolean capturing;

    /**
     * Only sets a flag and returns 0; the SDK's capturers start a real camera feed here.
     */
    public int startCapture() {
        capturing = true;
        return 0;
    }

    public int stopCapture() {
        capturing = false;
        return 0;
    }
}
