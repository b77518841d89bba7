/*
 * Wraps the TextureView. It reports the surface size that CameraController uses to map touches,
 * and it draws preview frames: it locks the view's canvas, fills it grey, lets the draw listener
 * (such as EffectsManager) paint on top, and posts the result. A size set by the recorder
 * overrides the view's own dimensions.
 */
package com.library.inforex.video.videoRecord.core.recorder;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.SurfaceTexture;
import android.view.TextureView;

import com.library.inforex.video.videoRecord.core.camera.Size;

/**
 * The TextureView the camera preview is shown in. As the camera is a stand-in, a preview frame is
 * a plain grey picture (like the stand-in recording), drawn with the draw listener on
 * top; posting it makes the TextureView report a frame like a running camera does.
 */
public class DefaultCameraPreview {
    private static final int PREVIEW_COLOR = Color.rgb(130, 130, 130);

    private final TextureView mTextureView;
    private Size mSurfaceSize = null;

    public DefaultCameraPreview(TextureView textureView) {
        mTextureView = textureView;
    }

    public Context getContext() {
        return mTextureView.getContext();
    }

    public TextureView getTextureView() {
        return mTextureView;
    }

    public SurfaceTexture getSurfaceTexture() {
        return mTextureView.getSurfaceTexture();
    }

    /** The size last set by the recorder, else the view's size. */
    public Size getSurfaceSize() {
        // Passing null to setSurfaceSize falls back to the view's size, which is 0x0 before
        // layout; that fallback builds a new Size on each call.
        if (mSurfaceSize != null) {
            return mSurfaceSize;
        }
        return new Size(mTextureView.getWidth(), mTextureView.getHeight());
    }

    void setSurfaceSize(Size size) {
        mSurfaceSize = size;
    }

    /** Draws one preview frame; does nothing while the surface is not available. */
    void drawFrame(VideoRecorder.OnDrawTextureListener listener) {
        // Checked before locking, so no frame is drawn while the surface does not exist.
        if (!mTextureView.isAvailable()) {
            return;
        }
        Canvas canvas = mTextureView.lockCanvas();
        // lockCanvas returns null when the canvas cannot be locked, in which case the frame is
        // skipped.
        if (canvas == null) {
            return;
        }
        try {
            canvas.drawColor(PREVIEW_COLOR);
            if (listener != null) {
                listener.onDrawFrame(canvas, getSurfaceSize());
            }
        } finally {
            // In finally, so the canvas is unlocked and posted even if the listener throws.
            mTextureView.unlockCanvasAndPost(canvas);
        }
    }
}
