/*
 * Owns the current Camera and the builder it is rebuilt from. openCamera builds a new Camera and
 * keeps the surface, and closeCamera only clears the open flag and the surface; setFacing relies
 * on both to reopen with the new facing. The touch handlers take MotionEvents from the preview: a
 * one-finger release stores a focus or metering Rect, and a two-finger pinch steps the camera's
 * zoom. The surface size used to map touches comes from DefaultCameraPreview.
 */
package com.library.inforex.video.videoRecord.core.recorder;

import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.view.MotionEvent;

import com.library.inforex.video.videoRecord.core.camera.Camera;
import com.library.inforex.video.videoRecord.core.camera.Size;
import com.library.inforex.video.videoRecord.core.util.LogUtil;

/**
 * Opens and closes the recorder's camera and applies the controls of the record screen: facing,
 * flash, tap to focus and meter, pinch to zoom, preview size. The camera is a stand-in (see
 * Camera); focus and metering areas are kept in the camera's -1000..1000 coordinate space.
 */
public class CameraController {
    /** Half the side of a focus or metering area, in camera coordinates. */
    private static final int AREA_HALF = 100;
    /** Pinch distance, in pixels, that changes the zoom by one step. */
    private static final float PIXELS_PER_ZOOM_STEP = 20f;

    private final DefaultCameraPreview mPreview;
    private Camera.CameraBuilder mCameraBuilder;
    private Camera mCamera;
    private SurfaceTexture mSurfaceTexture;
    private boolean mOpened = false;
    private Rect mFocusArea;
    private Rect mMeteringArea;
    private float mPinchDistance = -1f;

    CameraController(Camera.CameraBuilder cameraBuilder, DefaultCameraPreview preview) {
        mCameraBuilder = cameraBuilder;
        mPreview = preview;
        // Builds a Camera at once, so getCamera, getCameraSize and setFlashMode work before
        // openCamera is called.
        mCamera = cameraBuilder.build();
    }

    public void openCamera(SurfaceTexture surfaceTexture) {
        // The flash mode carries over the rebuild but zoom does not, as the new Camera starts at
        // 0. Camera forces "off" on the front camera, so a torch setting is lost after switching
        // to front and back again.
        String flashMode = mCamera != null ? mCamera.getFlashMode() : "off";
        mCamera = mCameraBuilder.build();
        mCamera.setFlashMode(flashMode);
        mSurfaceTexture = surfaceTexture;
        mOpened = true;
        LogUtil.logd("camera opened: facing " + mCamera.getFacing() + ", preview " + mCamera.getPreviewSize());
    }

    public void closeCamera() {
        mOpened = false;
        mSurfaceTexture = null;
    }

    public boolean isOpened() {
        return mOpened;
    }

    public Camera getCamera() {
        return mCamera;
    }

    /** Switches between the back (0) and front (1) camera, reopening it if it is open. */
    public void setFacing(int facing) {
        mCameraBuilder.setFacing(facing);
        if (mOpened) {
            // Saved first because closeCamera clears mSurfaceTexture; the reopen then uses the
            // same surface.
            SurfaceTexture texture = mSurfaceTexture;
            closeCamera();
            openCamera(texture);
        } else {
            // When the camera is not open, nothing carries over: the new Camera starts with flash
            // off and zoom 0.
            mCamera = mCameraBuilder.build();
        }
    }

    /** @param flashMode "torch" or "off" */
    public void setFlashMode(String flashMode) {
        mCamera.setFlashMode(flashMode);
    }

    public void setFocusAreaOnTouch(MotionEvent event) {
        // ACTION_UP comes only when the last finger lifts, and earlier lifts arrive as
        // ACTION_POINTER_UP and are ignored; a count of 1 means a single pointer was down.
        if (event.getActionMasked() == MotionEvent.ACTION_UP && event.getPointerCount() == 1) {
            mFocusArea = touchArea(event);
        }
    }

    public void setMeteringAreaOnTouch(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_UP && event.getPointerCount() == 1) {
            mMeteringArea = touchArea(event);
        }
    }

    /** Two-finger pinch: spreading zooms in, pinching zooms out. */
    public void setZoomOnTouch(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_POINTER_DOWN:
                // The count includes the finger just put down, so only the second finger starts a
                // pinch, not a third.
                if (event.getPointerCount() == 2) {
                    mPinchDistance = distance(event);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (event.getPointerCount() == 2 && mPinchDistance > 0) {
                    float current = distance(event);
                    // Truncated toward zero, and the baseline moves only when a step is applied,
                    // so slow movement adds up. From 300 px to 345 px gives 2 steps and a new
                    // baseline of 345; moving then to 330 gives -0.75, which changes nothing.
                    int steps = (int) ((current - mPinchDistance) / PIXELS_PER_ZOOM_STEP);
                    if (steps != 0) {
                        mCamera.setZoom(mCamera.getZoom() + steps);
                        mPinchDistance = current;
                    }
                }
                break;
            case MotionEvent.ACTION_POINTER_UP:
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Lifting either finger ends the pinch; zooming resumes only when a new second
                // finger lands.
                mPinchDistance = -1f;
                break;
            default:
                break;
        }
    }

    public Rect getFocusArea() {
        return mFocusArea;
    }

    public Rect getMeteringArea() {
        return mMeteringArea;
    }

    /** Size of the preview surface (the TextureView). */
    public Size getSurfaceSize() {
        return mPreview.getSurfaceSize();
    }

    /** The camera's preview size. */
    public Size getCameraSize() {
        return mCamera.getPreviewSize();
    }

    public Camera.CameraBuilder getCameraBuilder() {
        return mCameraBuilder;
    }

    /** Takes effect the next time the camera is opened. */
    public void setCameraBuilder(Camera.CameraBuilder cameraBuilder) {
        mCameraBuilder = cameraBuilder;
    }

    /** Maps the touch point on the preview to a square area in camera coordinates. */
    private Rect touchArea(MotionEvent event) {
        Size surface = getSurfaceSize();
        // Dividing by at least 1 avoids division by zero on a 0x0 surface before layout.
        int w = Math.max(1, surface.getWidth());
        int h = Math.max(1, surface.getHeight());
        // Maps 0..width and 0..height to -1000..1000; on a 1080x1920 surface a touch at (540, 960)
        // gives (0, 0) and the area (-100, -100, 100, 100).
        int x = (int) (event.getX() / w * 2000 - 1000);
        int y = (int) (event.getY() / h * 2000 - 1000);
        // The start is clamped before the end is computed. Near the low edges the area stays 200
        // wide (x -1000 gives -1000..-800), while near the high edges it shrinks (x 1000 gives
        // 900..1000).
        int left = clamp(x - AREA_HALF);
        int top = clamp(y - AREA_HALF);
        return new Rect(left, top, clamp(left + 2 * AREA_HALF), clamp(top + 2 * AREA_HALF));
    }

    private static int clamp(int v) {
        return Math.max(-1000, Math.min(1000, v));
    }

    private static float distance(MotionEvent event) {
        // Uses the first two pointers by index; the callers check that exactly two are down.
        float dx = event.getX(0) - event.getX(1);
        float dy = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(dx * dx + dy * dy);
    }
}
