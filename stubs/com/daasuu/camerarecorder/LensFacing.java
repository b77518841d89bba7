// Stand-in for com.daasuu.camerarecorder.LensFacing of MasayukiSuda's CameraRecorder-android (JitPack only, not
// served here).
package com.daasuu.camerarecorder;

import android.hardware.camera2.CameraCharacteristics;

public enum LensFacing {
    FRONT(CameraCharacteristics.LENS_FACING_FRONT),
    BACK(CameraCharacteristics.LENS_FACING_BACK);

    private final int facing;

    LensFacing(int facing) {
        this.facing = facing;
    }

    public int getFacing() {
        return facing;
    }
}
