// Stand-in for com.yixia.cameras.MediaRecorderBase of the yixia VCamera recorder SDK (not served here). The real
// recorder drives the camera through native code. A camera is a device with no feed here, so: the camera state
// (which camera, flash, preview) follows the device's cameras (CameraManager), and each recorded part is a small
// valid MP4 as long as the part (written with the com.daasuu.camerarecorder stand-in's BlankVideo on stopRecord).
package com.yixia.cameras;

import android.content.Context;
import android.hardware.Camera;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.os.SystemClock;
import android.util.Log;
import android.view.SurfaceHolder;

import com.daasuu.camerarecorder.BlankVideo;
import com.yixia.cameras.model.MediaObject;

import java.io.File;

public class MediaRecorderBase {
    private static final String TAG = "MediaRecorder";
    private static MediaRecorderBase active;

    protected MediaObject mediaObject;
    protected SurfaceHolder surfaceHolder;
    protected int videoWidth = 640;
    protected int videoHeight = 480;
    /** android.hardware.Camera id: CAMERA_FACING_BACK (0) or CAMERA_FACING_FRONT (1). */
    protected int cameraId = Camera.CameraInfo.CAMERA_FACING_BACK;
    protected boolean flashOn;
    protected boolean previewing;
    protected boolean prepared;
    protected volatile boolean recording;
    private MediaObject.MediaPart currentPart;

    static MediaRecorderBase getActive() {
        return active;
    }

    public void setVideoRecordedSize(int width, int height) {
        if (width > 0 && height > 0) {
            videoWidth = width;
            videoHeight = height;
        }
    }

    /** Parts go to [path]/[key]/. */
    public MediaObject setOutputDirectory(String key, String path) {
        File dir = new File(path, key);
        if (!dir.exists()) dir.mkdirs();
        mediaObject = new MediaObject(key, dir.getAbsolutePath());
        return mediaObject;
    }

    public void setSurfaceHolder(SurfaceHolder holder) {
        surfaceHolder = holder;
    }

    public void prepare() {
        prepared = true;
        active = this;
    }

    public void startPreview() {
        previewing = true;
    }

    public void stopPreview() {
        previewing = false;
        flashOn = false;
    }

    public MediaObject.MediaPart startRecord() {
        if (recording || mediaObject == null) return null;
        currentPart = mediaObject.buildMediaPart(cameraId);
        recording = true;
        return currentPart;
    }

    public void stopRecord() {
        if (!recording) return;
        MediaObject.MediaPart part = currentPart;
        part.endTime = SystemClock.elapsedRealtime();
        part.duration = (int) (part.endTime - part.startTime);
        try {
            BlankVideo.write(new File(part.mediaPath), part.duration);
        } catch (Exception e) {
            Log.w(TAG, "writing " + part.mediaPath, e);
            mediaObject.removePart(part, true);
        }
        part.recording = false;
        currentPart = null;
        recording = false;
    }

    public boolean getRecordState() {
        return recording;
    }

    /** Turns the torch on or off when the back camera is in use and has a flash; gives the new state. */
    public boolean changeFlash(Context context) {
        String id = camera2Id(context, CameraCharacteristics.LENS_FACING_BACK);
        if (cameraId != Camera.CameraInfo.CAMERA_FACING_BACK || id == null || !hasFlash(context, id)) return false;
        try {
            CameraManager manager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
            manager.setTorchMode(id, !flashOn);
            flashOn = !flashOn;
        } catch (Exception e) {
            Log.w(TAG, "torch", e);
        }
        return flashOn;
    }

    /** Swaps back and front camera when the device has both. */
    public void switchCamera() {
        Context app = VCamera.getContext();
        if (app == null) return;
        int other = cameraId == Camera.CameraInfo.CAMERA_FACING_BACK
                ? CameraCharacteristics.LENS_FACING_FRONT : CameraCharacteristics.LENS_FACING_BACK;
        if (camera2Id(app, other) == null) return;
        cameraId = cameraId == Camera.CameraInfo.CAMERA_FACING_BACK
                ? Camera.CameraInfo.CAMERA_FACING_FRONT : Camera.CameraInfo.CAMERA_FACING_BACK;
        flashOn = false;
    }

    /** The lens in use as CameraCharacteristics.LENS_FACING: 0 front, 1 back. */
    public int getFacing() {
        return cameraId == Camera.CameraInfo.CAMERA_FACING_BACK
                ? CameraCharacteristics.LENS_FACING_BACK : CameraCharacteristics.LENS_FACING_FRONT;
    }

    /** The android.hardware.Camera id in use. */
    public int getCameraType() {
        return cameraId;
    }

    /** Focus: there is no camera session here to focus, so none is started and the callback is not called. */
    public boolean autoFocus(Camera.AutoFocusCallback callback) {
        return false;
    }

    public void release() {
        stopRecord();
        stopPreview();
        prepared = false;
        if (active == this) active = null;
    }

    private static String camera2Id(Context context, int lensFacing) {
        try {
            CameraManager manager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
            if (manager == null) return null;
            for (String id : manager.getCameraIdList()) {
                Integer facing = manager.getCameraCharacteristics(id).get(CameraCharacteristics.LENS_FACING);
                if (facing != null && facing == lensFacing) return id;
            }
        } catch (Exception e) {
            return null;
        }
        return null;
    }

    private static boolean hasFlash(Context context, String id) {
        try {
            CameraManager manager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
            Boolean flash = manager.getCameraCharacteristics(id).get(CameraCharacteristics.FLASH_INFO_AVAILABLE);
            return flash != null && flash;
        } catch (Exception e) {
            return false;
        }
    }
}
