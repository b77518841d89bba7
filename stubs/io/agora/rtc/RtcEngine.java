// Stand-in for io.agora.rtc.RtcEngine of the Agora RTC SDK 3.x (io.agora.rtc:full-sdk, not served here). The real
// engine is a native media stack talking to Agora's cloud; this one runs in-process: a static registry of channels
// lets engines that join the same channel name see each other. It keeps the state the calls set (mutes, roles,
// canvases, encoder settings) and reports through the registered IRtcEngineEventHandler on the main looper:
// a join reports onJoinChannelSuccess to the joiner and onUserJoined both ways between it and the broadcasters
// already there; mutes, video enable and role changes reach the other members; leave reports onLeaveChannel and
// onUserOffline. No audio or video flows, so there are no volume reports. As in the SDK, create() gives the one
// process-wide engine and destroy() ends it; createPeer() makes an extra, independent engine that stands for another
// device (for tests that need a second party in the same channel).
package io.agora.rtc;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.SurfaceView;
import android.view.TextureView;
import android.view.View;

import io.agora.rtc.models.ChannelMediaOptions;
import io.agora.rtc.video.BeautyOptions;
import io.agora.rtc.video.CameraCapturerConfiguration;
import io.agora.rtc.video.VideoCanvas;
import io.agora.rtc.video.VideoEncoderConfiguration;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

public class RtcEngine {

    private static final Object LOCK = new Object();
    /** channel name -> (uid -> engine in that channel), in join order. */
    private static final Map<String, LinkedHashMap<Integer, RtcEngine>> CHANNELS = new HashMap<>();
    private static final Random RANDOM = new Random();
    private static Handler sMain;
    private static RtcEngine sInstance;

    private final Context context;
    private String appId;
    private volatile IRtcEngineEventHandler handler;
    private volatile boolean destroyed;

    private int channelProfile = Constants.CHANNEL_PROFILE_COMMUNICATION;
    private int clientRole = Constants.CLIENT_ROLE_BROADCASTER;
    private boolean videoEnabled;
    private boolean audioEnabled = true;
    private boolean localAudioMuted;
    private boolean localVideoMuted;
    private boolean previewing;
    private boolean frontCamera = true;
    private boolean dualStream;
    private boolean beautyEnabled;
    private BeautyOptions beautyOptions;
    private int audioProfile;
    private int audioScenario;
    private int volumeIndicationInterval;
    private int recordingVolume = 100;
    private int playbackVolume = 100;
    private int remoteDefaultStreamType = Constants.VIDEO_STREAM_HIGH;
    private final Map<Integer, Integer> remoteStreamTypes = new HashMap<>();
    private final Set<Integer> mutedRemoteAudio = new HashSet<>();
    private final Set<Integer> mutedRemoteVideo = new HashSet<>();
    private final List<String> parameters = new ArrayList<>();
    private VideoEncoderConfiguration encoderConfiguration = new VideoEncoderConfiguration();
    private CameraCapturerConfiguration capturerConfiguration;
    private VideoCanvas localCanvas;
    private final Map<Integer, VideoCanvas> remoteCanvases = new HashMap<>();

    private String channel;
    private int uid;
    private long joinedAt;
    private ChannelMediaOptions mediaOptions;

    protected RtcEngine(Context context, String appId, IRtcEngineEventHandler handler) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.appId = appId;
        this.handler = handler;
    }

    /** The process-wide engine; a second create() before destroy() gives the same engine with the new handler. */
    public static RtcEngine create(Context context, String appId, IRtcEngineEventHandler handler) throws Exception {
        if (context == null) return null;
        if (appId == null || appId.isEmpty()) throw new IllegalArgumentException("appId is empty");
        synchronized (LOCK) {
            if (sInstance == null || sInstance.destroyed) {
                sInstance = new RtcEngine(context, appId, handler);
            } else {
                sInstance.appId = appId;
                sInstance.handler = handler;
            }
            return sInstance;
        }
    }

    /** An engine apart from the process-wide one, standing for another device in the same channels. */
    public static RtcEngine createPeer(Context context, String appId, IRtcEngineEventHandler handler) {
        return new RtcEngine(context, appId, handler);
    }

    /** Ends the process-wide engine: it leaves its channel (the others see it go offline) and reports nothing more. */
    public static synchronized void destroy() {
        RtcEngine engine;
        synchronized (LOCK) {
            engine = sInstance;
            sInstance = null;
        }
        if (engine != null) {
            engine.leave(false);
            engine.destroyed = true;
            engine.handler = null;
        }
    }

    public static TextureView CreateTextureView(Context context) {
        return new TextureView(context);
    }

    public static SurfaceView CreateRendererView(Context context) {
        return new SurfaceView(context);
    }

    // region channel

    public int joinChannel(String token, String channelName, String optionalInfo, int optionalUid) {
        return joinChannel(token, channelName, optionalInfo, optionalUid, new ChannelMediaOptions());
    }

    public int joinChannel(String token, String channelName, String optionalInfo, int optionalUid,
                           ChannelMediaOptions options) {
        if (destroyed) return -Constants.ERR_NOT_INITIALIZED;
        if (channelName == null || channelName.isEmpty() || channelName.length() > 64) {
            return -Constants.ERR_INVALID_ARGUMENT;
        }
        List<RtcEngine> others;
        synchronized (LOCK) {
            if (channel != null) return -Constants.ERR_JOIN_CHANNEL_REJECTED;
            LinkedHashMap<Integer, RtcEngine> members = CHANNELS.get(channelName);
            if (members == null) {
                members = new LinkedHashMap<>();
                CHANNELS.put(channelName, members);
            }
            int newUid = optionalUid;
            while (newUid == 0 || (optionalUid == 0 && members.containsKey(newUid))) {
                newUid = RANDOM.nextInt(Integer.MAX_VALUE - 1) + 1;
            }
            if (members.containsKey(newUid)) return -Constants.ERR_JOIN_CHANNEL_REJECTED;
            others = new ArrayList<>(members.values());
            members.put(newUid, this);
            channel = channelName;
            uid = newUid;
            joinedAt = SystemClock.elapsedRealtime();
            mediaOptions = options != null ? options : new ChannelMediaOptions();
        }
        final String joinedChannel = channelName;
        final int joinedUid = uid;
        // The join completes inside this call and only the reports are posted, with elapsed always
        // 0. The SDK joins asynchronously over the network and reports the milliseconds from
        // joinChannel to this callback.
        dispatch(h -> h.onJoinChannelSuccess(joinedChannel, joinedUid, 0));
        for (RtcEngine other : others) {
            if (isVisible()) other.announce(this);
            if (other.isVisible()) announce(other);
        }
        if (isVisible()) {
            if (audioEnabled) {
                dispatch(h -> h.onLocalAudioStateChanged(Constants.LOCAL_AUDIO_STREAM_STATE_RECORDING, 0));
            }
            if (videoEnabled) {
                dispatch(h -> h.onLocalVideoStateChanged(Constants.LOCAL_VIDEO_STREAM_STATE_CAPTURING, 0));
            }
        }
        return Constants.ERR_OK;
    }

    public int leaveChannel() {
        if (destroyed) return -Constants.ERR_NOT_INITIALIZED;
        leave(true);
        return Constants.ERR_OK;
    }

    /** Tells this engine's handler that [member] is in the channel, with its mute state. */
    private void announce(RtcEngine member) {
        final int memberUid = member.uid;
        final long elapsed = SystemClock.elapsedRealtime() - joinedAt;
        final boolean audioMuted = member.localAudioMuted;
        final boolean videoMuted = member.localVideoMuted;
        final boolean video = member.videoEnabled;
        dispatch(h -> h.onUserJoined(memberUid, (int) elapsed));
        if (audioMuted) dispatch(h -> h.onUserMuteAudio(memberUid, true));
        if (video && videoMuted) dispatch(h -> h.onUserMuteVideo(memberUid, true));
    }

    private void leave(boolean report) {
        List<RtcEngine> others;
        final int leftUid;
        final long duration;
        synchronized (LOCK) {
            if (channel == null) return;
            LinkedHashMap<Integer, RtcEngine> members = CHANNELS.get(channel);
            others = new ArrayList<>();
            if (members != null) {
                members.remove(uid);
                others.addAll(members.values());
                if (members.isEmpty()) CHANNELS.remove(channel);
            }
            leftUid = uid;
            duration = (SystemClock.elapsedRealtime() - joinedAt) / 1000;
            channel = null;
            uid = 0;
            remoteCanvases.clear();
        }
        if (isVisible()) {
            for (RtcEngine other : others) {
                other.dispatch(h -> h.onUserOffline(leftUid, Constants.USER_OFFLINE_QUIT));
            }
        }
        if (report) {
            final IRtcEngineEventHandler.RtcStats stats = new IRtcEngineEventHandler.RtcStats();
            stats.totalDuration = (int) duration;
            stats.users = others.size() + 1;
            dispatch(h -> h.onLeaveChannel(stats));
        }
    }

    /** The other engines in this engine's channel. */
    private List<RtcEngine> peers() {
        synchronized (LOCK) {
            List<RtcEngine> list = new ArrayList<>();
            if (channel == null) return list;
            LinkedHashMap<Integer, RtcEngine> members = CHANNELS.get(channel);
            if (members == null) return list;
            for (RtcEngine e : members.values()) if (e != this) list.add(e);
            return list;
        }
    }

    /** Seen by the others: every member of a communication channel, only broadcasters of a live one. */
    private boolean isVisible() {
        return channelProfile == Constants.CHANNEL_PROFILE_COMMUNICATION || clientRole == Constants.CLIENT_ROLE_BROADCASTER;
    }

    private interface Event {
        void send(IRtcEngineEventHandler handler);
    }

    private void dispatch(final Event event) {
        synchronized (LOCK) {
            if (sMain == null) sMain = new Handler(Looper.getMainLooper());
        }
        // Every callback is posted to the main looper. The SDK calls the IRtcEngineEventHandler on
        // its own worker thread, not the UI thread, so handler code run here on main may need to
        // hop threads against the real engine.
        sMain.post(() -> {
            IRtcEngineEventHandler h = handler;
            if (!destroyed && h != null) event.send(h);
        });
    }

    // endregion

    // region settings

    public int setChannelProfile(int profile) {
        if (profile != Constants.CHANNEL_PROFILE_COMMUNICATION && profile != Constants.CHANNEL_PROFILE_LIVE_BROADCASTING) {
            return -Constants.ERR_INVALID_ARGUMENT;
        }
        if (channel != null) return -Constants.ERR_REFUSED;
        channelProfile = profile;
        return Constants.ERR_OK;
    }

    public int setClientRole(int role) {
        if (role != Constants.CLIENT_ROLE_BROADCASTER && role != Constants.CLIENT_ROLE_AUDIENCE) {
            return -Constants.ERR_INVALID_ARGUMENT;
        }
        boolean wasVisible = isVisible();
        clientRole = role;
        boolean visible = isVisible();
        if (channel != null && wasVisible != visible) {
            final int myUid = uid;
            for (RtcEngine other : peers()) {
                if (visible) other.announce(this);
                else other.dispatch(h -> h.onUserOffline(myUid, Constants.USER_OFFLINE_BECOME_AUDIENCE));
            }
        }
        return Constants.ERR_OK;
    }

    public int enableVideo() {
        return setVideoEnabled(true);
    }

    public int disableVideo() {
        return setVideoEnabled(false);
    }

    private int setVideoEnabled(boolean enabled) {
        if (destroyed) return -Constants.ERR_NOT_INITIALIZED;
        if (videoEnabled == enabled) return Constants.ERR_OK;
        videoEnabled = enabled;
        if (channel != null && isVisible()) {
            final int myUid = uid;
            for (RtcEngine other : peers()) other.dispatch(h -> h.onUserEnableVideo(myUid, enabled));
            final int state = enabled ? Constants.LOCAL_VIDEO_STREAM_STATE_CAPTURING : Constants.LOCAL_VIDEO_STREAM_STATE_STOPPED;
            dispatch(h -> h.onLocalVideoStateChanged(state, 0));
        }
        return Constants.ERR_OK;
    }

    public int enableAudio() {
        if (destroyed) return -Constants.ERR_NOT_INITIALIZED;
        audioEnabled = true;
        return Constants.ERR_OK;
    }

    /**
     * The profile and scenario are only stored; nothing is captured or encoded. The SDK applies
     * them to its audio pipeline.
     */
    public int setAudioProfile(int profile, int scenario) {
        audioProfile = profile;
        audioScenario = scenario;
        return Constants.ERR_OK;
    }

    /**
     * The interval is only stored and onAudioVolumeIndication never fires. In the SDK, an interval
     * above 0 makes it report speaker volumes at that period.
     */
    public int enableAudioVolumeIndication(int interval, int smooth, boolean reportVad) {
        volumeIndicationInterval = interval;
        return Constants.ERR_OK;
    }

    /**
     * The volume is only range-checked and stored. The SDK scales the captured signal by it.
     */
    public int adjustRecordingSignalVolume(int volume) {
        if (volume < 0 || volume > 400) return -Constants.ERR_INVALID_ARGUMENT;
        recordingVolume = volume;
        return Constants.ERR_OK;
    }

    /**
     * The volume is only range-checked and stored. The SDK scales the played-back signal by it.
     */
    public int adjustPlaybackSignalVolume(int volume) {
        if (volume < 0 || volume > 400) return -Constants.ERR_INVALID_ARGUMENT;
        playbackVolume = volume;
        return Constants.ERR_OK;
    }

    /**
     * The options are only stored. The SDK applies the beauty filter to the local video.
     */
    public int setBeautyEffectOptions(boolean enabled, BeautyOptions options) {
        beautyEnabled = enabled;
        beautyOptions = options;
        return Constants.ERR_OK;
    }

    public int setVideoEncoderConfiguration(VideoEncoderConfiguration config) {
        if (config == null) return -Constants.ERR_INVALID_ARGUMENT;
        encoderConfiguration = config;
        return Constants.ERR_OK;
    }

    public int setCameraCapturerConfiguration(CameraCapturerConfiguration config) {
        if (config == null) return -Constants.ERR_INVALID_ARGUMENT;
        capturerConfiguration = config;
        frontCamera = config.cameraDirection != CameraCapturerConfiguration.CAMERA_DIRECTION.CAMERA_REAR;
        return Constants.ERR_OK;
    }

    /**
     * This flips a flag only, and no camera is opened. The SDK switches the capturing camera
     * between front and rear.
     */
    public int switchCamera() {
        if (destroyed) return -Constants.ERR_NOT_INITIALIZED;
        frontCamera = !frontCamera;
        return Constants.ERR_OK;
    }

    /**
     * The setting is only stored. The SDK then sends a low-quality stream alongside the high one.
     */
    public int enableDualStreamMode(boolean enabled) {
        dualStream = enabled;
        return Constants.ERR_OK;
    }

    /**
     * The type is only stored. The SDK subscribes remote users' video at this stream type.
     */
    public int setRemoteDefaultVideoStreamType(int streamType) {
        remoteDefaultStreamType = streamType;
        return Constants.ERR_OK;
    }

    public int setRemoteVideoStreamType(int uid, int streamType) {
        remoteStreamTypes.put(uid, streamType);
        return Constants.ERR_OK;
    }

    /**
     * The string is appended unparsed and never applied. The SDK parses these JSON parameters and
     * acts on them.
     */
    public int setParameters(String parameters) {
        if (parameters == null) return -Constants.ERR_INVALID_ARGUMENT;
        this.parameters.add(parameters);
        return Constants.ERR_OK;
    }

    public int setEnableSpeakerphone(boolean enabled) {
        if (destroyed) return -Constants.ERR_NOT_INITIALIZED;
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        if (audioManager != null) audioManager.setSpeakerphoneOn(enabled);
        return Constants.ERR_OK;
    }

    // endregion

    // region streams

    public int muteLocalAudioStream(boolean muted) {
        if (destroyed) return -Constants.ERR_NOT_INITIALIZED;
        boolean changed = localAudioMuted != muted;
        localAudioMuted = muted;
        if (changed && channel != null && isVisible()) {
            final int myUid = uid;
            for (RtcEngine other : peers()) other.dispatch(h -> h.onUserMuteAudio(myUid, muted));
        }
        return Constants.ERR_OK;
    }

    public int muteLocalVideoStream(boolean muted) {
        if (destroyed) return -Constants.ERR_NOT_INITIALIZED;
        boolean changed = localVideoMuted != muted;
        localVideoMuted = muted;
        if (changed && channel != null && isVisible()) {
            final int myUid = uid;
            for (RtcEngine other : peers()) other.dispatch(h -> h.onUserMuteVideo(myUid, muted));
        }
        return Constants.ERR_OK;
    }

    /**
     * The uid is only recorded. The SDK stops or resumes receiving that user's audio.
     */
    public int muteRemoteAudioStream(int uid, boolean muted) {
        if (muted) mutedRemoteAudio.add(uid); else mutedRemoteAudio.remove(uid);
        return Constants.ERR_OK;
    }

    /**
     * The uid is only recorded. The SDK stops or resumes receiving that user's video.
     */
    public int muteRemoteVideoStream(int uid, boolean muted) {
        if (muted) mutedRemoteVideo.add(uid); else mutedRemoteVideo.remove(uid);
        return Constants.ERR_OK;
    }

    /**
     * The canvas is kept only for takeSnapshot, and nothing is rendered into its view. The SDK
     * draws the local camera feed there.
     */
    public int setupLocalVideo(VideoCanvas local) {
        localCanvas = (local == null || local.view == null) ? null : local;
        return Constants.ERR_OK;
    }

    /**
     * The canvas is kept only for takeSnapshot, and no remote video is drawn into its view as the
     * SDK would.
     */
    public int setupRemoteVideo(VideoCanvas remote) {
        if (remote == null) return -Constants.ERR_INVALID_ARGUMENT;
        if (remote.view == null) remoteCanvases.remove(remote.uid);
        else remoteCanvases.put(remote.uid, remote);
        return Constants.ERR_OK;
    }

    /**
     * Only onLocalVideoStateChanged is posted, and only on the first call with video enabled. The
     * SDK starts the camera and shows the preview in the local canvas.
     */
    public int startPreview() {
        if (destroyed) return -Constants.ERR_NOT_INITIALIZED;
        if (!previewing && videoEnabled) {
            dispatch(h -> h.onLocalVideoStateChanged(Constants.LOCAL_VIDEO_STREAM_STATE_CAPTURING, 0));
        }
        previewing = true;
        return Constants.ERR_OK;
    }

    /**
     * Writes a JPEG of what the view bound to [uid] (0 or the own uid: the local view) shows now. No video flows
     * here, so that is whatever the view has drawn; an unmeasured view gives a black frame of the encoder size.
     */
    public int takeSnapshot(String channel, int uid, String filePath) {
        if (destroyed) return -Constants.ERR_NOT_INITIALIZED;
        if (channel == null || !channel.equals(this.channel) || filePath == null) return -Constants.ERR_INVALID_ARGUMENT;
        VideoCanvas canvas = (uid == 0 || uid == this.uid) ? localCanvas : remoteCanvases.get(uid);
        if (canvas == null || canvas.view == null) return -Constants.ERR_NOT_READY;
        Bitmap bitmap = capture(canvas.view);
        File file = new File(filePath);
        File dir = file.getParentFile();
        if (dir != null && !dir.exists() && !dir.mkdirs()) return -Constants.ERR_FAILED;
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            return -Constants.ERR_FAILED;
        } finally {
            bitmap.recycle();
        }
        return Constants.ERR_OK;
    }

    private Bitmap capture(View view) {
        if (view instanceof TextureView && ((TextureView) view).isAvailable()) {
            Bitmap b = ((TextureView) view).getBitmap();
            if (b != null) return b;
        }
        if (view.getWidth() > 0 && view.getHeight() > 0) {
            Bitmap b = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
            b.eraseColor(Color.BLACK);
            view.draw(new Canvas(b));
            return b;
        }
        int w = 640;
        int h = 360;
        if (encoderConfiguration != null && encoderConfiguration.dimensions != null
                && encoderConfiguration.dimensions.width > 0 && encoderConfiguration.dimensions.height > 0) {
            w = encoderConfiguration.dimensions.width;
            h = encoderConfiguration.dimensions.height;
        }
        Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        b.eraseColor(Color.BLACK);
        return b;
    }

    // endregion
}
