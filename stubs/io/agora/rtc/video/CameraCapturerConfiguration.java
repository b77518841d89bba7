// Stand-in for io.agora.rtc.video.CameraCapturerConfiguration of the Agora RTC SDK 3.x (not served here).
package io.agora.rtc.video;

public class CameraCapturerConfiguration {

    public enum CAMERA_DIRECTION {
        CAMERA_REAR(0), CAMERA_FRONT(1);

        private final int value;

        CAMERA_DIRECTION(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public static class CaptureDimensions {
        public int width;
        public int height;

        public CaptureDimensions(int width, int height) {
            this.width = width;
            this.height = height;
        }
    }

    public CaptureDimensions dimensions;
    public CAMERA_DIRECTION cameraDirection;

    public CameraCapturerConfiguration(CaptureDimensions dimensions, CAMERA_DIRECTION cameraDirection) {
        this.dimensions = dimensions;
        this.cameraDirection = cameraDirection;
    }
}
