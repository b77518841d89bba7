// Stand-in for io.agora.rtc.models.ChannelMediaOptions of the Agora RTC SDK 3.x (not served here).
package io.agora.rtc.models;

public class ChannelMediaOptions {
    public boolean autoSubscribeAudio = true;
    public boolean autoSubscribeVideo = true;
}
