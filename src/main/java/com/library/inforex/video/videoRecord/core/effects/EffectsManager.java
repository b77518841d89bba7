/*
 * Combines several draw listeners into one, so the recorder can be given a single
 * OnDrawTextureListener. On each frame every effect draws onto the same canvas in the order it was
 * added, so later effects paint over earlier ones.
 */
package com.library.inforex.video.videoRecord.core.effects;

import android.graphics.Canvas;

import com.library.inforex.video.videoRecord.core.camera.Size;
import com.library.inforex.video.videoRecord.core.recorder.VideoRecorder;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws the chosen preview effects in the order they were added.
 */
public class EffectsManager implements VideoRecorder.OnDrawTextureListener {
    private final List<VideoRecorder.OnDrawTextureListener> mEffects = new ArrayList<>();

    public void addEffect(VideoRecorder.OnDrawTextureListener effect) {
        // Duplicates are not checked; an effect added twice draws twice per frame.
        mEffects.add(effect);
    }

    public void clearEffects() {
        mEffects.clear();
    }

    @Override
    public void onDrawFrame(Canvas canvas, Size surfaceSize) {
        for (VideoRecorder.OnDrawTextureListener effect : mEffects) {
            effect.onDrawFrame(canvas, surfaceSize);
        }
    }
}
