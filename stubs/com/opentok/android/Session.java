// Stand-in for com.opentok.android.Session of the OpenTok Android SDK 2.x (not served here). The real session talks
// to the OpenTok cloud; this one keeps an in-process registry of sessions by session id, so two Session objects
// with the same id (two parties in one process, e.g. in a test) see each other. Listeners are called on the main
// looper, as the SDK does:
// - connect: onConnected, then onStreamReceived for every stream already published in that session id; a missing
//   token or session id gives onError instead.
// - publish: onStreamCreated to the publisher, onStreamReceived to the other connected sessions.
// - subscribe: the subscriber's onConnected, then onVideoDataReceived when the stream has video.
// - publisher video on/off: onVideoEnabled / onVideoDisabled (reason "publishVideo") to its subscribers.
// - unpublish / disconnect: onStreamDestroyed to the publisher, onStreamDropped to the others; disconnect ends with
//   onDisconnected.
// - frames: while subscribed (and not paused), a stream with video renders plain frames (640x480 I420, black) to its
//   subscriber's renderer ten times a second, on the stand-in's frame thread, as the SDK renders off the main thread.
// No audio flows.
package com.opentok.android;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class Session {

    public interface SessionListener {
        void onConnected(Session session);

        void onDisconnected(Session session);

        void onStreamReceived(Session session, Stream stream);

        void onStreamDropped(Session session, Stream stream);

        void onError(Session session, OpentokError error);
    }

    public static class Builder {
        private final Context context;
        private final String apiKey;
        private final String sessionId;

        public Builder(Context context, String apiKey, String sessionId) {
            this.context = context;
            this.apiKey = apiKey;
            this.sessionId = sessionId;
        }

        public Session build() {
            return new Session(context, apiKey, sessionId);
        }
    }

    private static final Object LOCK = new Object();
    /** session id -> connected sessions, in connect order. */
    private static final Map<String, List<Session>> SESSIONS = new HashMap<>();
    private static Handler sMain;
    private static ScheduledExecutorService sFrames;
    private static final int FRAME_WIDTH = 640, FRAME_HEIGHT = 480;

    private final Context context;
    private final String apiKey;
    private final String sessionId;
    private volatile SessionListener sessionListener;
    private boolean connected;
    private boolean paused;
    private final List<Stream> published = new ArrayList<>();
    private final List<SubscriberKit> subscribers = new ArrayList<>();

    protected Session(Context context, String apiKey, String sessionId) {
        this.context = context;
        this.apiKey = apiKey;
        this.sessionId = sessionId;
        AudioDeviceManager.getAudioDevice().setContext(context);
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionListener(SessionListener listener) {
        sessionListener = listener;
    }

    /**
     * Only checks that the session id, token and API key are non-empty; the SDK validates them
     * with the server, so a wrong but non-empty token still connects in this stub.
     */
    public void connect(String token) {
        if (sessionId == null || sessionId.isEmpty()) {
            reportError(OpentokError.ErrorCode.InvalidSessionId, "No session id");
            return;
        }
        if (token == null || token.isEmpty() || apiKey == null || apiKey.isEmpty()) {
            reportError(OpentokError.ErrorCode.AuthorizationFailure, "No token or API key");
            return;
        }
        List<Stream> existing = new ArrayList<>();
        synchronized (LOCK) {
            if (connected) return;
            List<Session> list = SESSIONS.get(sessionId);
            if (list == null) {
                list = new ArrayList<>();
                SESSIONS.put(sessionId, list);
            }
            for (Session other : list) existing.addAll(other.published);
            list.add(this);
            connected = true;
        }
        post(() -> {
            SessionListener l = sessionListener;
            if (l != null) l.onConnected(this);
        });
        for (Stream stream : existing) streamReceived(stream);
    }

    public void disconnect() {
        List<Stream> mine;
        synchronized (LOCK) {
            if (!connected) return;
            mine = new ArrayList<>(published);
        }
        for (Stream stream : mine) unpublish(stream.publisher);
        synchronized (LOCK) {
            for (SubscriberKit s : subscribers) s.session = null;
            subscribers.clear();
            List<Session> list = SESSIONS.get(sessionId);
            if (list != null) {
                list.remove(this);
                if (list.isEmpty()) SESSIONS.remove(sessionId);
            }
            connected = false;
        }
        post(() -> {
            SessionListener l = sessionListener;
            if (l != null) l.onDisconnected(this);
        });
    }

    public void publish(PublisherKit publisher) {
        if (publisher == null) return;
        final Stream stream;
        final List<Session> others = new ArrayList<>();
        synchronized (LOCK) {
            if (!connected) {
                final OpentokError error = new OpentokError(OpentokError.Domain.PublisherErrorDomain,
                        OpentokError.ErrorCode.NotConnected, "Session is not connected");
                post(() -> {
                    PublisherKit.PublisherListener l = publisher.publisherListener;
                    if (l != null) l.onError(publisher, error);
                });
                return;
            }
            if (publisher.stream != null) return;
            stream = new Stream(this, publisher, publisher.getName(),
                    publisher.hasVideoTrack() && publisher.getPublishVideo(),
                    publisher.hasAudioTrack() && publisher.getPublishAudio());
            publisher.session = this;
            publisher.stream = stream;
            published.add(stream);
            List<Session> list = SESSIONS.get(sessionId);
            if (list != null) for (Session s : list) if (s != this) others.add(s);
        }
        post(() -> {
            PublisherKit.PublisherListener l = publisher.publisherListener;
            if (l != null) l.onStreamCreated(publisher, stream);
        });
        for (Session other : others) other.streamReceived(stream);
    }

    public void unpublish(PublisherKit publisher) {
        if (publisher == null) return;
        final Stream stream;
        final List<Session> others = new ArrayList<>();
        synchronized (LOCK) {
            stream = publisher.stream;
            if (stream == null || !published.remove(stream)) return;
            publisher.stream = null;
            publisher.session = null;
            List<Session> list = SESSIONS.get(sessionId);
            if (list != null) for (Session s : list) if (s != this) others.add(s);
        }
        post(() -> {
            PublisherKit.PublisherListener l = publisher.publisherListener;
            if (l != null) l.onStreamDestroyed(publisher, stream);
        });
        for (Session other : others) other.streamDropped(stream);
    }

    public void subscribe(SubscriberKit subscriber) {
        if (subscriber == null) return;
        final Stream stream = subscriber.getStream();
        synchronized (LOCK) {
            boolean live = connected && stream != null && stream.publisher.stream == stream;
            if (!live) {
                final OpentokError error = new OpentokError(OpentokError.Domain.SubscriberErrorDomain,
                        OpentokError.ErrorCode.SubscriberUnableToSubscribe,
                        connected ? "Stream is gone" : "Session is not connected");
                post(() -> {
                    SubscriberKit.SubscriberListener l = subscriber.subscriberListener;
                    if (l != null) l.onError(subscriber, error);
                });
                return;
            }
            if (subscribers.contains(subscriber)) return;
            subscribers.add(subscriber);
            subscriber.session = this;
            if (sFrames == null) {
                sFrames = Executors.newSingleThreadScheduledExecutor(r -> {
                    Thread t = new Thread(r, "opentok-standin-frames");
                    t.setDaemon(true);
                    return t;
                });
                sFrames.scheduleAtFixedRate(Session::renderFrames, 100, 100, TimeUnit.MILLISECONDS);
            }
        }
        post(() -> {
            SubscriberKit.SubscriberListener l = subscriber.subscriberListener;
            if (l != null) l.onConnected(subscriber);
        });
        subscriber.getRenderer().onVideoPropertiesChanged(stream.hasVideo());
        if (stream.hasVideo()) {
            post(() -> {
                SubscriberKit.VideoListener l = subscriber.videoListener;
                if (l != null && subscriber.session == this) l.onVideoDataReceived(subscriber);
            });
        }
    }

    public void unsubscribe(SubscriberKit subscriber) {
        if (subscriber == null) return;
        synchronized (LOCK) {
            if (subscribers.remove(subscriber)) subscriber.session = null;
        }
    }

    public void onPause() {
        List<SubscriberKit> list;
        synchronized (LOCK) {
            if (paused) return;
            paused = true;
            list = new ArrayList<>(subscribers);
        }
        for (SubscriberKit s : list) s.onPause();
    }

    public void onResume() {
        List<SubscriberKit> list;
        synchronized (LOCK) {
            if (!paused) return;
            paused = false;
            list = new ArrayList<>(subscribers);
        }
        for (SubscriberKit s : list) s.onResume();
    }

    private void streamReceived(final Stream stream) {
        post(() -> {
            SessionListener l = sessionListener;
            boolean live;
            synchronized (LOCK) {
                live = connected && stream.publisher.stream == stream;
            }
            if (l != null && live) l.onStreamReceived(this, stream);
        });
    }

    private void streamDropped(final Stream stream) {
        List<SubscriberKit> gone = new ArrayList<>();
        synchronized (LOCK) {
            for (SubscriberKit s : subscribers) if (s.getStream() == stream) gone.add(s);
            subscribers.removeAll(gone);
            for (SubscriberKit s : gone) s.session = null;
        }
        post(() -> {
            SessionListener l = sessionListener;
            if (l != null) l.onStreamDropped(this, stream);
        });
    }

    /** One plain frame to each live, unpaused subscriber of a stream with video. */
    private static void renderFrames() {
        List<SubscriberKit> targets = new ArrayList<>();
        synchronized (LOCK) {
            for (List<Session> list : SESSIONS.values()) {
                for (Session session : list) {
                    if (session.paused) continue;
                    for (SubscriberKit s : session.subscribers) if (s.getStream().hasVideo()) targets.add(s);
                }
            }
        }
        for (SubscriberKit s : targets) {
            // Y at 16 with chroma at 128 gives the same video-range black picture every time,
            // where the SDK hands the renderer decoded video from the publisher.
            byte[] i420 = new byte[FRAME_WIDTH * FRAME_HEIGHT * 3 / 2];
            Arrays.fill(i420, 0, FRAME_WIDTH * FRAME_HEIGHT, (byte) 16);
            Arrays.fill(i420, FRAME_WIDTH * FRAME_HEIGHT, i420.length, (byte) 128);
            s.getRenderer().onFrame(new BaseVideoRenderer.Frame(ByteBuffer.wrap(i420), FRAME_WIDTH, FRAME_HEIGHT, false, null));
        }
    }

    /** A publisher turned its video on or off: tell every subscriber of its stream. */
    static void videoChanged(Stream stream, boolean enabled) {
        List<SubscriberKit> targets = new ArrayList<>();
        synchronized (LOCK) {
            for (List<Session> list : SESSIONS.values()) {
                for (Session session : list) {
                    for (SubscriberKit s : session.subscribers) if (s.getStream() == stream) targets.add(s);
                }
            }
        }
        for (SubscriberKit s : targets) {
            reportVideo(s, enabled, SubscriberKit.VIDEO_REASON_PUBLISH_VIDEO);
        }
    }

    private static void reportVideo(final SubscriberKit subscriber, final boolean enabled, final String reason) {
        subscriber.getRenderer().onVideoPropertiesChanged(enabled);
        post(() -> {
            SubscriberKit.VideoListener l = subscriber.videoListener;
            if (l == null) return;
            if (enabled) l.onVideoEnabled(subscriber, reason);
            else l.onVideoDisabled(subscriber, reason);
        });
    }

    private void reportError(OpentokError.ErrorCode code, String message) {
        final OpentokError error = new OpentokError(OpentokError.Domain.SessionErrorDomain, code, message);
        post(() -> {
            SessionListener l = sessionListener;
            if (l != null) l.onError(this, error);
        });
    }

    private static void post(Runnable r) {
        synchronized (LOCK) {
            if (sMain == null) sMain = new Handler(Looper.getMainLooper());
        }
        sMain.post(r);
    }
}
