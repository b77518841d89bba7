// Stand-in for com.opentok.android.BaseVideoRenderer of the OpenTok Android SDK 2.x (not served here): the renderer
// contract (view, style, frames). Frame holds one I420 picture as the SDK hands it to custom renderers.
package com.opentok.android;

import android.view.View;

import java.nio.ByteBuffer;

public abstract class BaseVideoRenderer {
    public static final String STYLE_VIDEO_SCALE = "STYLE_VIDEO_SCALE";
    public static final String STYLE_VIDEO_FILL = "STYLE_VIDEO_FILL";
    public static final String STYLE_VIDEO_FIT = "STYLE_VIDEO_FIT";

    /** One I420 frame: Y plane (width x height) followed by the U and V planes (half size each way). */
    public static class Frame {
        private final ByteBuffer buffer;
        private final int width;
        private final int height;
        private final boolean mirroredX;
        private final byte[] metadata;

        public Frame(ByteBuffer buffer, int width, int height, boolean mirroredX, byte[] metadata) {
            this.buffer = buffer;
            this.width = width;
            this.height = height;
            this.mirroredX = mirroredX;
            this.metadata = metadata;
        }

        public ByteBuffer getBuffer() {
            return buffer;
        }

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }

        public int getYstride() {
            return width;
        }

        public int getUvStride() {
            return (width + 1) / 2;
        }

        public ByteBuffer getYplane() {
            return slice(0, width * height);
        }

        public ByteBuffer getUplane() {
            int uv = getUvStride() * ((height + 1) / 2);
            return slice(width * height, uv);
        }

        public ByteBuffer getVplane() {
            int uv = getUvStride() * ((height + 1) / 2);
            return slice(width * height + uv, uv);
        }

        private ByteBuffer slice(int offset, int length) {
            ByteBuffer b = buffer.duplicate();
            b.position(offset);
            b.limit(offset + length);
            return b.slice();
        }

        public boolean isMirroredX() {
            return mirroredX;
        }

        public byte[] getMetadata() {
            return metadata;
        }

        /**
         * Empty here, so nothing is handed back: this stub's frames are plain wrapped arrays left
         * to the garbage collector, while the SDK uses recycle to release a frame's memory for
         * reuse.
         */
        public void recycle() {
        }

        public void destroy() {
        }
    }

    public abstract void onFrame(Frame frame);

    public abstract void setStyle(String key, String value);

    public abstract void onVideoPropertiesChanged(boolean videoEnabled);

    public abstract View getView();

    public abstract void onPause();

    public abstract void onResume();
}
