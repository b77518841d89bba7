// Stand-in for com.opentok.android.Stream of the OpenTok Android SDK 2.x (not served here): a published stream in
// the in-process session registry (see Session).
package com.opentok.android;

import java.util.UUID;

public class Stream {
    private final String streamId = UUID.randomUUID().toString();
    private final String name;
    private final Session session;
    final PublisherKit publisher;
    volatile boolean hasVideo;
    /**
     * Unlike the SDK's Stream, this stub has no hasAudio() getter, so the flag is read only within
     * the package.
     */
    volatile boolean hasAudio;

    Stream(Session session, PublisherKit publisher, String name, boolean hasVideo, boolean hasAudio) {
        this.session = session;
        this.publisher = publisher;
        this.name = name == null ? "" : name;
        this.hasVideo = hasVideo;
        this.hasAudio = hasAudio;
    }

    public String getStreamId() {
        return streamId;
    }

    public String getName() {
        return name;
    }

    public boolean hasVideo() {
        return hasVideo;
    }

    @Override
    public String toString() {
        return "Stream(" + name + ", " + streamId + ")";
    }
}
