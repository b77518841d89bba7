package com.valvora.m.voicerecorder.utils;

/**
 * 음성통화(전화) 시작, 종료 콜백 리스너
 */
public interface CallStateListener {
    /**
     * Called when the phone starts ringing.
     */
    public void onCallStart();
    /**
     * Called only when the line returns to idle after a ringing call.
     */
    public void onCallEnd();
}
