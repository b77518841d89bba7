// Stand-in for com.daasuu.camerarecorder.CameraRecorder of MasayukiSuda's CameraRecorder-android (not served here).
// The real recorder draws the camera into the GLSurfaceView and encodes it to MP4. A camera is a device this stand-in
// has no feed from, so: the preview view gets a GL renderer that clears it to black (as the library sets its own
// renderer, so the view's pause/resume work); flash support and the torch come from the device's camera of the
// chosen facing (CameraManager); start(path) begins a recording and reports onRecordStart; stop() writes a small
// valid MP4 as long as the recording to that path (BlankVideo) and reports onRecordComplete (onError if the file
// can't be written); release() stops and reports onCameraThreadFinish. Listener calls are posted to the main looper.
package com.daasuu.camerarecorder;

import android.app.Activity;
import android.content.Context;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.io.File;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class CameraRecorder {
    private final Context context;
    private final CameraRecordListener listener;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final String cameraId;
    private final boolean flashSupport;
    private boolean flashOn;
    private boolean recording;
    private boolean released;
    private String filePath;
    private long startedAt;

    CameraRecorder(Activity activity, GLSurfaceView glSurfaceView, CameraRecordListener listener, LensFacing lensFacing) {
        this.context = activity.getApplicationContext();
        this.listener = listener;
        if (glSurfaceView != null) {
            try {
                glSurfaceView.setEGLContextClientVersion(2);
                glSurfaceView.setRenderer(new BlackRenderer());
                glSurfaceView.setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY);
            } catch (IllegalStateException alreadySet) {
                // The view already has a renderer: keep it.
            }
        }
        String id = null;
        boolean flash = false;
        try {
            CameraManager manager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
            if (manager != null) {
                for (String candidate : manager.getCameraIdList()) {
                    CameraCharacteristics c = manager.getCameraCharacteristics(candidate);
                    Integer facing = c.get(CameraCharacteristics.LENS_FACING);
                    if (facing != null && facing == lensFacing.getFacing()) {
                        id = candidate;
                        Boolean available = c.get(CameraCharacteristics.FLASH_INFO_AVAILABLE);
                        flash = available != null && available;
                        break;
                    }
                }
            }
        } catch (Exception e) {
            id = null;
        }
        cameraId = id;
        flashSupport = flash;
        post(() -> listener.onGetFlashSupport(flashSupport));
    }

    public boolean isFlashSupport() {
        return flashSupport;
    }

    /** Turns the torch of this recorder's camera on or off. */
    public void switchFlashMode() {
        if (!flashSupport || cameraId == null) return;
        flashOn = !flashOn;
        try {
            CameraManager manager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
            if (manager != null) manager.setTorchMode(cameraId, flashOn);
        } catch (Exception e) {
            flashOn = !flashOn;
        }
    }

    /** There is no camera session to focus here, so this asks nothing of the device. */
    public void changeAutoFocus() {
    }

    public void start(String filePath) {
        if (released || recording || filePath == null) return;
        recording = true;
        this.filePath = filePath;
        startedAt = SystemClock.elapsedRealtime();
        post(listener::onRecordStart);
    }

    public void stop() {
        if (!recording) return;
        recording = false;
        long duration = SystemClock.elapsedRealtime() - startedAt;
        try {
            BlankVideo.write(new File(filePath), duration);
            post(listener::onRecordComplete);
        } catch (Exception e) {
            post(() -> listener.onError(e));
        }
    }

    public void release() {
        if (released) return;
        stop();
        released = true;
        post(listener::onCameraThreadFinish);
    }

    private void post(Runnable r) {
        if (listener != null) main.post(r);
    }

    /** Clears the preview to black: there are no camera frames to draw. */
    private static class BlackRenderer implements GLSurfaceView.Renderer {
        @Override
        public void onSurfaceCreated(GL10 gl, EGLConfig config) {
            GLES20.glClearColor(0f, 0f, 0f, 1f);
        }

        @Override
        public void onSurfaceChanged(GL10 gl, int width, int height) {
            GLES20.glViewport(0, 0, width, height);
        }

        @Override
        public void onDrawFrame(GL10 gl) {
            GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
        }
    }
}
