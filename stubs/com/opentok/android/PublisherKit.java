// Stand-in for com.opentok.android.PublisherKit of the OpenTok Android SDK 2.x (not served here): a local stream's
// settings and state. Published through the in-process Session; see there for what is reported to whom.
package com.opentok.android;

import android.content.Context;
import android.view.View;

public class PublisherKit {

    public interface PublisherListener {
        void onStreamCreated(PublisherKit publisher, Stream stream);

        void onStreamDestroyed(PublisherKit publisher, Stream stream);

        void onError(PublisherKit publisher, OpentokError error);
    }

    protected final Context context;
    private final String name;
    private final boolean audioTrack;
    private final boolean videoTrack;
    private final int audioBitrate;
    private final BaseVideoRenderer renderer;
    private final BaseVideoCapturer capturer;
    private volatile boolean publishAudio = true;
    private volatile boolean publishVideo = true;
    volatile PublisherListener publisherListener;
    volatile Session session;
    volatile Stream stream;
    private volatile boolean destroyed;

    protected PublisherKit(Context context, String name, boolean audioTrack, boolean videoTrack, int audioBitrate,
                           BaseVideoRenderer renderer, BaseVideoCapturer capturer) {
        this.context = context;
        this.name = name;
        this.audioTrack = audioTrack;
        this.videoTrack = videoTrack;
        this.audioBitrate = audioBitrate;
        this.renderer = renderer != null ? renderer : new DefaultVideoRenderer(context);
        this.capturer = capturer != null ? capturer : new BaseVideoCapturer();
        if (videoTrack) this.capturer.startCapture();
    }

    public void setPublisherListener(PublisherListener listener) {
        publisherListener = listener;
    }

    public String getName() {
        return name;
    }

    public boolean getPublishAudio() {
        return publishAudio;
    }

    /**
     * Only the stream's flag changes here and no listener hears of it, while the SDK reports audio
     * changes to sessions through their stream-properties listener.
     */
    public void setPublishAudio(boolean publishAudio) {
        this.publishAudio = publishAudio;
        Stream s = stream;
        if (s != null) s.hasAudio = audioTrack && publishAudio;
    }

    public boolean getPublishVideo() {
        return publishVideo;
    }

    /** Turns the stream's video on or off; the subscribers of the stream hear of it through their video listeners. */
    public void setPublishVideo(boolean publishVideo) {
        boolean changed = this.publishVideo != publishVideo;
        this.publishVideo = publishVideo;
        Stream s = stream;
        if (s != null && changed && videoTrack) {
            s.hasVideo = publishVideo;
            Session.videoChanged(s, publishVideo);
        }
    }

    boolean hasAudioTrack() {
        return audioTrack;
    }

    boolean hasVideoTrack() {
        return videoTrack;
    }

    public View getView() {
        return renderer.getView();
    }

    public BaseVideoRenderer getRenderer() {
        return renderer;
    }

    public BaseVideoCapturer getCapturer() {
        return capturer;
    }

    /** Unpublishes if still published and stops capture. */
    public void destroy() {
        if (destroyed) return;
        Session s = session;
        if (s != null) s.unpublish(this);
        capturer.stopCapture();
        destroyed = true;
    }
}
