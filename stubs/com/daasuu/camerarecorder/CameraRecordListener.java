// Stand-in for com.daasuu.camerarecorder.CameraRecordListener of MasayukiSuda's CameraRecorder-android (not served
// here). Called on the main thread.
package com.daasuu.camerarecorder;

public interface CameraRecordListener {
    void onGetFlashSupport(boolean flashSupport);

    void onRecordComplete();

    void onRecordStart();

    void onError(Exception exception);

    void onCameraThreadFinish();
}
