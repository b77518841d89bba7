// Stand-in for com.opentok.android.SubscriberKit of the OpenTok Android SDK 2.x (not served here): a subscription
// to a stream of the in-process Session; see there for what is reported.
package com.opentok.android;

import android.content.Context;
import android.view.View;

public class SubscriberKit {

    public interface SubscriberListener {
        void onConnected(SubscriberKit subscriber);

        void onDisconnected(SubscriberKit subscriber);

        void onError(SubscriberKit subscriber, OpentokError error);
    }

    public interface VideoListener {
        void onVideoDataReceived(SubscriberKit subscriber);

        void onVideoDisabled(SubscriberKit subscriber, String reason);

        void onVideoEnabled(SubscriberKit subscriber, String reason);

        void onVideoDisableWarning(SubscriberKit subscriber);

        void onVideoDisableWarningLifted(SubscriberKit subscriber);
    }

    public interface AudioStatsListener {
        void onAudioStats(SubscriberKit subscriber, SubscriberAudioStats stats);
    }

    public static class SubscriberAudioStats {
        public int audioPacketsLost;
        public int audioPacketsReceived;
        public long audioBytesReceived;
        public double timeStamp;
    }

    public static final String VIDEO_REASON_PUBLISH_VIDEO = "publishVideo";

    protected final Context context;
    private final Stream stream;
    private final BaseVideoRenderer renderer;
    volatile SubscriberListener subscriberListener;
    volatile VideoListener videoListener;
    volatile AudioStatsListener audioStatsListener;
    private volatile boolean subscribeToAudio = true;
    volatile Session session;
    private volatile boolean destroyed;

    protected SubscriberKit(Context context, Stream stream, BaseVideoRenderer renderer) {
        this.context = context;
        this.stream = stream;
        this.renderer = renderer != null ? renderer : new DefaultVideoRenderer(context);
    }

    public void setSubscriberListener(SubscriberListener listener) {
        subscriberListener = listener;
    }

    public void setVideoListener(VideoListener listener) {
        videoListener = listener;
    }

    /**
     * The listener is only stored: this stub never reports audio stats, while the SDK calls
     * onAudioStats periodically during a subscription.
     */
    public void setAudioStatsListener(AudioStatsListener listener) {
        audioStatsListener = listener;
    }

    public boolean getSubscribeToAudio() {
        return subscribeToAudio;
    }

    public void setSubscribeToAudio(boolean subscribeToAudio) {
        this.subscribeToAudio = subscribeToAudio;
    }

    public Stream getStream() {
        return stream;
    }

    public View getView() {
        return renderer.getView();
    }

    public BaseVideoRenderer getRenderer() {
        return renderer;
    }

    public void onPause() {
        renderer.onPause();
    }

    public void onResume() {
        renderer.onResume();
    }

    /** Unsubscribes if still subscribed. */
    public void destroy() {
        if (destroyed) return;
        Session s = session;
        if (s != null) s.unsubscribe(this);
        destroyed = true;
    }
}
