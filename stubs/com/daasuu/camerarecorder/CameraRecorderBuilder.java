// Stand-in for com.daasuu.camerarecorder.CameraRecorderBuilder of MasayukiSuda's CameraRecorder-android (not served
// here).
package com.daasuu.camerarecorder;

import android.app.Activity;
import android.opengl.GLSurfaceView;

public class CameraRecorderBuilder {
    private final Activity activity;
    private final GLSurfaceView glSurfaceView;
    private CameraRecordListener listener;
    private LensFacing lensFacing = LensFacing.FRONT;

    public CameraRecorderBuilder(Activity activity, GLSurfaceView glSurfaceView) {
        this.activity = activity;
        this.glSurfaceView = glSurfaceView;
    }

    public CameraRecorderBuilder cameraRecordListener(CameraRecordListener listener) {
        this.listener = listener;
        return this;
    }

    public CameraRecorderBuilder lensFacing(LensFacing lensFacing) {
        this.lensFacing = lensFacing;
        return this;
    }

    public CameraRecorder build() {
        return new CameraRecorder(activity, glSurfaceView, listener, lensFacing);
    }
}
