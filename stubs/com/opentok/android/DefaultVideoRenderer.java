// Part of the OpenTok stand-in (com.opentok.android, not served here): the renderer a publisher or subscriber gets
// when none is given. Like the SDK's, its view is a GLSurfaceView; with no video flowing here it shows black.
package com.opentok.android;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.opengl.GLSurfaceView;
import android.view.SurfaceHolder;
import android.view.View;

class DefaultVideoRenderer extends BaseVideoRenderer {
    private final BlankGLSurfaceView view;
    private String scaleStyle = STYLE_VIDEO_FIT;
    private boolean videoEnabled = true;

    DefaultVideoRenderer(Context context) {
        view = new BlankGLSurfaceView(context);
    }

    /**
     * Every frame is dropped, so the view stays black even though Session renders frames to it;
     * the SDK's default renderer draws each frame into its GL view.
     */
    @Override
    public void onFrame(Frame frame) {
        frame.recycle();
    }

    @Override
    public void setStyle(String key, String value) {
        if (STYLE_VIDEO_SCALE.equals(key)) scaleStyle = value;
    }

    @Override
    public void onVideoPropertiesChanged(boolean videoEnabled) {
        this.videoEnabled = videoEnabled;
    }

    @Override
    public View getView() {
        return view;
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onResume() {
    }

    /**
     * A GLSurfaceView that nobody has given a GL renderer: it fills its surface black with a Canvas and keeps the
     * GLSurfaceView calls that need a GL thread (pause, resume, surface events) harmless until setRenderer is called.
     */
    static class BlankGLSurfaceView extends GLSurfaceView {
        private boolean hasRenderer;

        BlankGLSurfaceView(Context context) {
            super(context);
        }

        @Override
        public void setRenderer(Renderer renderer) {
            super.setRenderer(renderer);
            hasRenderer = true;
        }

        @Override
        public void surfaceCreated(SurfaceHolder holder) {
            if (hasRenderer) super.surfaceCreated(holder);
        }

        @Override
        public void surfaceChanged(SurfaceHolder holder, int format, int w, int h) {
            if (hasRenderer) {
                super.surfaceChanged(holder, format, w, h);
                return;
            }
            Canvas canvas = holder.lockCanvas();
            if (canvas != null) {
                canvas.drawColor(Color.BLACK);
                holder.unlockCanvasAndPost(canvas);
            }
        }

        @Override
        public void surfaceDestroyed(SurfaceHolder holder) {
            if (hasRenderer) super.surfaceDestroyed(holder);
        }

        @Override
        public void surfaceRedrawNeeded(SurfaceHolder holder) {
            if (hasRenderer) super.surfaceRedrawNeeded(holder);
        }

        @Override
        public void surfaceRedrawNeededAsync(SurfaceHolder holder, Runnable finishDrawing) {
            if (hasRenderer) super.surfaceRedrawNeededAsync(holder, finishDrawing);
            else finishDrawing.run();
        }

        @Override
        public void requestRender() {
            if (hasRenderer) super.requestRender();
        }

        @Override
        public void onPause() {
            if (hasRenderer) super.onPause();
        }

        @Override
        public void onResume() {
            if (hasRenderer) super.onResume();
        }

        @Override
        public void queueEvent(Runnable r) {
            if (hasRenderer) super.queueEvent(r);
        }
    }
}
