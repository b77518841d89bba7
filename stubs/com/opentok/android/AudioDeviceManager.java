// Stand-in for com.opentok.android.AudioDeviceManager of the OpenTok Android SDK 2.x (not served here): holds the
// process's one audio device.
package com.opentok.android;

public class AudioDeviceManager {
    private static BaseAudioDevice audioDevice;

    public static synchronized BaseAudioDevice getAudioDevice() {
        if (audioDevice == null) audioDevice = new BaseAudioDevice();
        return audioDevice;
    }
}
