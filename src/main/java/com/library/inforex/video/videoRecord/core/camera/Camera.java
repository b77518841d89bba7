/*
 * Holds camera settings without driving hardware. Facing, sizes, focus mode and recording hint are
 * read live from the CameraBuilder the Camera was built from, while flash mode and zoom belong to
 * each instance. Because the builder is shared by reference, changing it after build also changes
 * what an existing Camera reports. CameraController builds a new Camera on every open, which
 * resets zoom to 0 and flash to off unless they are copied over.
 */
package com.library.inforex.video.videoRecord.core.camera;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * The recorder's camera: facing, preview and picture sizes, focus and flash modes and zoom, as
 * configured through CameraBuilder. The camera itself is a device this build does not have; this
 * class keeps its settings so that the recorder and its controls behave as with one (see
 * CameraController).
 */
public class Camera {
    public static final int FACING_BACK = 0;
    public static final int FACING_FRONT = 1;
    public static final int MAX_ZOOM = 30;

    /** Preview sizes the stand-in camera offers, largest first. */
    private static final Size[] SUPPORTED_PREVIEW_SIZES = {
            new Size(1920, 1080), new Size(1280, 720), new Size(960, 540), new Size(640, 480), new Size(320, 240)};

    /**
     * Read on every getter call, not copied at build time.
     */
    private final CameraBuilder mBuilder;
    /**
     * Only setFlashMode changes it; every new Camera starts with flash off and zoom 0.
     */
    private String mFlashMode = "off";
    private int mZoom = 0;

    private Camera(CameraBuilder builder) {
        mBuilder = builder;
    }

    /** @return FACING_BACK (0) or FACING_FRONT (1) */
    public int getFacing() {
        return mBuilder.mFacing;
    }

    public Size getPreviewSize() {
        return mBuilder.mPreviewSize;
    }

    public Size getPictureSize() {
        return mBuilder.mPictureSize;
    }

    public String getFocusMode() {
        return mBuilder.mFocusMode;
    }

    public boolean getRecordingHint() {
        return mBuilder.mRecordingHint;
    }

    /** @param flashMode "off" or "torch"; the front camera has no flash and stays "off" */
    public void setFlashMode(String flashMode) {
        // Facing is checked only when this is called: a back camera set to torch keeps "torch"
        // even if its builder is later switched to front.
        mFlashMode = getFacing() == FACING_FRONT ? "off" : flashMode;
    }

    public String getFlashMode() {
        return mFlashMode;
    }

    public int getZoom() {
        return mZoom;
    }

    public void setZoom(int zoom) {
        // Clamped to 0..MAX_ZOOM; for example 35 becomes 30 and -2 becomes 0.
        mZoom = Math.max(0, Math.min(MAX_ZOOM, zoom));
    }

    /** The offered preview sizes, with the configured one first if it is not among them. */
    public List<Size> getSupportedPreviewSizes() {
        // A new list on every call, so callers can change it without affecting later calls.
        List<Size> sizes = new ArrayList<>();
        for (Size size : SUPPORTED_PREVIEW_SIZES) {
            sizes.add(size);
        }
        // contains uses Size.equals: a configured 1440x1080 goes in at index 0, giving six sizes,
        // while 1280x720 adds nothing because it is already listed. A null preview size leaves
        // only the fixed sizes.
        if (mBuilder.mPreviewSize != null && !sizes.contains(mBuilder.mPreviewSize)) {
            sizes.add(0, mBuilder.mPreviewSize);
        }
        return sizes;
    }

    public static class CameraBuilder {
        private final Context mContext;
        private int mFacing = FACING_BACK;
        /**
         * These defaults equal useDefaultConfig, so a builder can be used without calling it.
         */
        private Size mPreviewSize = new Size(1280, 720);
        private Size mPictureSize = new Size(1280, 720);
        private String mFocusMode = "auto";
        private boolean mRecordingHint = false;

        public CameraBuilder(Context context) {
            mContext = context;
        }

        /** Back camera, 1280x720 preview and picture, auto focus, no recording hint. */
        public CameraBuilder useDefaultConfig() {
            mFacing = FACING_BACK;
            mPreviewSize = new Size(1280, 720);
            mPictureSize = new Size(1280, 720);
            mFocusMode = "auto";
            mRecordingHint = false;
            return this;
        }

        public CameraBuilder setFacing(int facing) {
            // Any value other than FACING_FRONT, such as 5 or -1, becomes FACING_BACK.
            mFacing = facing == FACING_FRONT ? FACING_FRONT : FACING_BACK;
            return this;
        }

        public CameraBuilder setPictureSize(Size size) {
            mPictureSize = size;
            return this;
        }

        public CameraBuilder setPreviewSize(Size size) {
            mPreviewSize = size;
            return this;
        }

        public CameraBuilder setRecordingHint(boolean recordingHint) {
            mRecordingHint = recordingHint;
            return this;
        }

        public CameraBuilder setFocusMode(String focusMode) {
            mFocusMode = focusMode;
            return this;
        }

        public Context getContext() {
            return mContext;
        }

        public Camera build() {
            // Every build gives a new Camera bound to this same builder, so all Cameras built from
            // it report the same facing and sizes.
            return new Camera(this);
        }
    }
}
