// Stand-in for com.opentok.android.Publisher of the OpenTok Android SDK 2.x (not served here): a camera publisher.
// Camera ids are the device's cameras (CameraManager); with none, camera changes report onCameraError.
package com.opentok.android;

import android.content.Context;
import android.hardware.camera2.CameraManager;
import android.os.Handler;
import android.os.Looper;

public class Publisher extends PublisherKit {

    public interface CameraListener {
        void onCameraChanged(Publisher publisher, int newCameraId);

        void onCameraError(Publisher publisher, OpentokError error);
    }

    public enum CameraCaptureResolution { LOW, MEDIUM, HIGH, HIGH_1080P }

    public static class Builder {
        private final Context context;
        private String name;
        private boolean audioTrack = true;
        private boolean videoTrack = true;
        private int audioBitrate = 40000;
        private CameraCaptureResolution resolution = CameraCaptureResolution.MEDIUM;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder name(String name) {
            this.name = name;
            return this;
        }

        public Builder audioTrack(boolean audioTrack) {
            this.audioTrack = audioTrack;
            return this;
        }

        public Builder videoTrack(boolean videoTrack) {
            this.videoTrack = videoTrack;
            return this;
        }

        public Builder audioBitrate(int audioBitrate) {
            this.audioBitrate = audioBitrate;
            return this;
        }

        public Builder resolution(CameraCaptureResolution resolution) {
            this.resolution = resolution;
            return this;
        }

        public Publisher build() {
            return new Publisher(this);
        }
    }

    private final CameraCaptureResolution resolution;
    private volatile CameraListener cameraListener;
    private volatile int cameraId;
    private final Handler main = new Handler(Looper.getMainLooper());

    private Publisher(Builder b) {
        // Renderer and capturer are always null here, so every Publisher gets the default renderer
        // and capturer; the SDK's Publisher.Builder lets a caller supply both.
        super(b.context, b.name, b.audioTrack, b.videoTrack, b.audioBitrate, null, null);
        resolution = b.resolution;
        // Like the SDK, start on the front camera: id 1 where there are two or more.
        cameraId = cameraCount() > 1 ? 1 : 0;
    }

    public void setCameraListener(CameraListener listener) {
        cameraListener = listener;
    }

    public int getCameraId() {
        return cameraId;
    }

    public void setCameraId(int id) {
        if (id == cameraId && id < cameraCount()) return;
        if (id < 0 || id >= cameraCount()) {
            final OpentokError error = new OpentokError(OpentokError.Domain.PublisherErrorDomain,
                    OpentokError.ErrorCode.CameraFailed, "No camera with id " + id);
            main.post(() -> {
                CameraListener l = cameraListener;
                if (l != null) l.onCameraError(this, error);
            });
            return;
        }
        cameraId = id;
        main.post(() -> {
            CameraListener l = cameraListener;
            if (l != null) l.onCameraChanged(this, id);
        });
    }

    public void cycleCamera() {
        int count = cameraCount();
        setCameraId(count == 0 ? 0 : (cameraId + 1) % count);
    }

    private int cameraCount() {
        try {
            CameraManager manager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
            return manager == null ? 0 : manager.getCameraIdList().length;
        } catch (Exception e) {
            return 0;
        }
    }
}
