// Stand-in for io.agora.rtc.IRtcEngineEventHandler of the Agora RTC SDK 3.x (not served here): the callbacks this
// app overrides, all empty by default as in the SDK. The stand-in RtcEngine calls them on the main looper.
package io.agora.rtc;

public abstract class IRtcEngineEventHandler {

    /** Call statistics handed to onLeaveChannel. */
    public static class RtcStats {
        public int totalDuration;
        public int users;
    }

    /** One speaker's volume in onAudioVolumeIndication; uid 0 is the local user. */
    public static class AudioVolumeInfo {
        public int uid;
        public int volume;
        public int vad;
        public String channelId;
    }

    public void onJoinChannelSuccess(String channel, int uid, int elapsed) {}

    public void onLeaveChannel(RtcStats stats) {}

    public void onUserJoined(int uid, int elapsed) {}

    public void onUserOffline(int uid, int reason) {}

    public void onUserMuteAudio(int uid, boolean muted) {}

    public void onUserMuteVideo(int uid, boolean muted) {}

    public void onUserEnableVideo(int uid, boolean enabled) {}

    public void onUserEnableLocalVideo(int uid, boolean enabled) {}

    public void onLocalVideoStateChanged(int localVideoState, int error) {}

    public void onLocalAudioStateChanged(int state, int error) {}

    public void onAudioVolumeIndication(AudioVolumeInfo[] speakers, int totalVolume) {}

    public void onError(int err) {}

    public void onWarning(int warn) {}
}
