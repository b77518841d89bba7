// Stand-in for com.opentok.android.BaseAudioDevice of the OpenTok Android SDK 2.x (not served here): the audio
// device's output route. Setting it routes the phone's audio (AudioManager speakerphone) once a session has given
// the device a context.
package com.opentok.android;

import android.content.Context;
import android.media.AudioManager;

public class BaseAudioDevice {

    public enum OutputMode { SpeakerPhone, Handset }

    private volatile OutputMode outputMode = OutputMode.SpeakerPhone;
    private volatile Context context;

    void setContext(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public void setOutputMode(OutputMode mode) {
        outputMode = mode;
        Context c = context;
        if (c == null) return;
        AudioManager audioManager = (AudioManager) c.getSystemService(Context.AUDIO_SERVICE);
        if (audioManager != null) audioManager.setSpeakerphoneOn(mode == OutputMode.SpeakerPhone);
    }

    public OutputMode getOutputMode() {
        return outputMode;
    }
}
