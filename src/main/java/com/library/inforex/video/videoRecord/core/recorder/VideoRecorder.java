/*
 * Wraps a CameraController and a preview behind one object built from a Builder, which also serves
 * as its configuration. Preview calls open the camera on the preview's SurfaceTexture and redraw
 * through the optional draw listener. Record calls only keep the target file and a start
 * timestamp. stopRecord turns that span into the written file and a main-thread message to the
 * callback handler, so startRecord and stopRecord are meant to alternate.
 */
package com.library.inforex.video.videoRecord.core.recorder;

import android.graphics.Canvas;
import android.graphics.SurfaceTexture;
import android.os.SystemClock;

import com.library.inforex.video.videoRecord.core.camera.Camera;
import com.library.inforex.video.videoRecord.core.camera.Size;
import com.library.inforex.video.videoRecord.core.util.LogUtil;
import com.daasuu.camerarecorder.BlankVideo;

import java.io.File;
import java.io.IOException;

/**
 * Camera preview plus recording of one video file at a time. Recording a file takes the wall-clock
 * time between startRecord and stopRecord. The camera and its encoder are a device this build does
 * not have: the file is written by the shared camera stand-in (BlankVideo: a small H.264 MP4 of
 * that length), so the configured video size, frame rate and channels describe the device's
 * recording, not the stand-in's.
 */
public class VideoRecorder {

    /** Draws on top of each preview frame (effects). */
    public interface OnDrawTextureListener {
        void onDrawFrame(Canvas canvas, Size surfaceSize);
    }

    /**
     * The Builder itself is kept rather than copied, so calling its setters after build changes
     * the draw listener, log flag, handler and output path this recorder reads.
     */
    private final Builder mConfig;
    private final CameraController mCameraController;
    private File mRecordingFile = null;
    /**
     * Milliseconds from SystemClock.elapsedRealtime, which keeps counting through sleep and
     * ignores wall-clock changes, so durations stay correct if the device time is changed.
     */
    private long mRecordStart = 0L;

    private VideoRecorder(Builder builder) {
        mConfig = builder;
        mCameraController = new CameraController(builder.mCameraBuilder, builder.mPreview);
    }

    public CameraController getCameraController() {
        return mCameraController;
    }

    public DefaultCameraPreview getPreview() {
        return mConfig.mPreview;
    }

    public void startPreview() {
        // Opening only when closed lets startPreview be called repeatedly without reopening the
        // camera; the frame is redrawn either way.
        if (!mCameraController.isOpened()) {
            mCameraController.openCamera(mConfig.mPreview.getSurfaceTexture());
        }
        mConfig.mPreview.drawFrame(mConfig.mDrawTextureListener);
    }

    public void stopPreview() {
        mCameraController.closeCamera();
    }

    public SurfaceTexture getPreviewTexture() {
        return mConfig.mPreview.getSurfaceTexture();
    }

    public void onSizeChanged(int width, int height) {
        mConfig.mPreview.setSurfaceSize(new Size(width, height));
        mConfig.mPreview.drawFrame(mConfig.mDrawTextureListener);
    }

    /** Folder the merged videos are written to. */
    public File getOutPutDir() {
        // A new File on each call from the configured path; nothing is created here, and the merge
        // step creates the folder when it is missing.
        return new File(mConfig.mOutPutPath);
    }

    public boolean isRecording() {
        return mRecordingFile != null;
    }

    /**
     * No open recording is checked for: a second call replaces the file and restarts the clock,
     * and the first file is never written.
     */
    public void startRecord(File file) {
        mRecordingFile = file;
        mRecordStart = SystemClock.elapsedRealtime();
    }

    /**
     * Ends the current file and writes it.
     *
     * @return its length in milliseconds
     */
    public long stopRecord() throws IOException {
        // Calling this without startRecord, or twice, fails with an IOException, which
        // MultiPartRecorder treats as a failed part.
        if (mRecordingFile == null) {
            throw new IOException("not recording");
        }
        File file = mRecordingFile;
        // Example: started at elapsedRealtime 10000 and stopped at 13500 gives 3500 ms, the length
        // passed to BlankVideo.write and returned.
        long duration = SystemClock.elapsedRealtime() - mRecordStart;
        // Cleared before the write, so even if BlankVideo.write throws, the recorder is no longer
        // recording and a new startRecord can follow.
        mRecordingFile = null;
        BlankVideo.write(file, duration);
        if (mConfig.mLogFPS) {
            LogUtil.logd("recorded " + duration + " ms at " + mConfig.mFrameRate + " fps, " + mConfig.mVideoSize);
        }
        if (mConfig.mCallbackHandler != null) {
            // The path travels as the message's obj; VideoRecorderHandler, bound to the main
            // looper, hands it to handleVideoMuxerStopped on the main thread.
            mConfig.mCallbackHandler.obtainMessage(VideoRecorderHandler.MSG_VIDEO_MUXER_STOPPED, file.getPath()).sendToTarget();
        }
        return duration;
    }

    public static class Builder {
        private final DefaultCameraPreview mPreview;
        private VideoRecorderHandler mCallbackHandler;
        private boolean mLogFPS = false;
        private Camera.CameraBuilder mCameraBuilder;
        private OnDrawTextureListener mDrawTextureListener;
        private String mOutPutPath;
        private int mFrameRate = 30;
        private Size mVideoSize = new Size(1280, 720);
        private int mChannelCount = 1;

        public Builder(DefaultCameraPreview preview) {
            mPreview = preview;
            // Camera settings start from CameraBuilder's default config and output from the app's
            // private files folder, so a Builder works with no setters called; both need the
            // preview's Context, so the preview must be non-null.
            mCameraBuilder = new Camera.CameraBuilder(preview.getContext()).useDefaultConfig();
            mOutPutPath = preview.getContext().getFilesDir().getAbsolutePath();
        }

        public Builder setCallbackHandler(VideoRecorderHandler handler) {
            mCallbackHandler = handler;
            return this;
        }

        public Builder setLogFPSEnable(boolean enable) {
            mLogFPS = enable;
            return this;
        }

        public Builder setCameraBuilder(Camera.CameraBuilder cameraBuilder) {
            mCameraBuilder = cameraBuilder;
            return this;
        }

        /** Null draws nothing extra. */
        public Builder setDrawTextureListener(OnDrawTextureListener listener) {
            mDrawTextureListener = listener;
            return this;
        }

        public Builder setOutPutPath(String path) {
            mOutPutPath = path;
            return this;
        }

        public Builder setFrameRate(int frameRate) {
            mFrameRate = frameRate;
            return this;
        }

        public Builder setVideoSize(Size size) {
            mVideoSize = size;
            return this;
        }

        /** Audio channels of a camera recording. */
        public Builder setChannelCount(int channelCount) {
            mChannelCount = channelCount;
            return this;
        }

        public DefaultCameraPreview getPreview() {
            return mPreview;
        }

        public VideoRecorder build() {
            return new VideoRecorder(this);
        }
    }
}
