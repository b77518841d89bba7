/*
 * Holds the state that the trimmer's parts share: mDuration, the selected mStartMs and mEndMs, and
 * the mPrepared, mTrimming and mDestroyed flags. Callers set the listener and an optional maximum
 * duration, then call initVideoByURI. The finish button and play toggling do nothing until the
 * player is prepared; onPrepared then reads the duration, applies the range limits, and starts the
 * frame shoot and the position poll. Thumbnails and trim results come back from background threads
 * through a main-looper handler, and onDestroy stops playback and drops pending posts.
 */
package com.library.inforex.video.videoEdit.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.library.inforex.video.R;
import com.library.inforex.video.videoEdit.interfaces.OnTrimVideoListener;
import com.library.inforex.video.videoEdit.util.VideoTrimmerAdapter;
import com.library.inforex.video.videoEdit.util.VideoTrimmerUtil;
import com.library.valvora.video.util.VideoLibDefine;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import iknow.android.utils.callback.SingleCallback;

/**
 * The trim editor shared by CustomVideoTrimmerView and MsgVideoTrimmerView: the video loops over
 * the selected range, a strip of frames with two handles selects the range (at least
 * VideoTrimmerUtil.MIN_SHOOT_DURATION ms, at most the maximum duration), and the finish button
 * cuts the range out of the file (VideoTrimmerUtil.trimMp4) into the subclass's output folder.
 * Results go to the OnTrimVideoListener on the main thread.
 */
abstract class BaseVideoTrimmerView extends FrameLayout {
    private static final long POSITION_POLL_MS = 100L;

    /**
     * Main-looper handler: the position poll, thumbnail inserts and trim results all run on the UI
     * thread through it, and onDestroy clears it.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    protected OnTrimVideoListener mListener;
    private CustomVideoView mVideoView;
    private RangeSeekBarView mRangeBar;
    private TextView mDurationText;
    private VideoTrimmerAdapter mThumbAdapter;
    private Uri mSrcUri;
    private int mMaxDurationSec = 0;
    private long mDuration = 0L;
    private long mStartMs = 0L;
    private long mEndMs = 0L;
    private boolean mPrepared = false;
    private boolean mTrimming = false;
    private boolean mDestroyed = false;

    private final Runnable mPositionPoll = new Runnable() {
        @Override
        public void run() {
            // Polls every 100 ms while prepared. Returning without reposting ends the loop, and
            // onPrepared restarts it.
            if (!mPrepared || mDestroyed) {
                return;
            }
            int position = mVideoView.getCurrentPosition();
            // Loops playback inside the range. Example: with start 2000 and end 5000, a position
            // of 5030 seeks back to 2000, and the bar marker is set from 2000.
            if (position >= mEndMs) {
                mVideoView.seekTo((int) mStartMs);
                position = (int) mStartMs;
            }
            // The marker is a fraction of the whole video; -1 is passed while the duration is
            // unknown.
            mRangeBar.setPosition(mDuration > 0 ? (float) position / mDuration : -1f);
            mHandler.postDelayed(this, POSITION_POLL_MS);
        }
    };

    BaseVideoTrimmerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.valvora_videolib_video_trimmer_view, this, true);
        mVideoView = findViewById(R.id.trim_video_view);
        mRangeBar = findViewById(R.id.trim_range_bar);
        mDurationText = findViewById(R.id.trim_duration_text);
        RecyclerView frames = findViewById(R.id.trim_frames);
        frames.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        // Expects MAX_COUNT_RANGE frames, the same count that startShootVideoThumbs asks for, so
        // the frames fill the strip.
        mThumbAdapter = new VideoTrimmerAdapter(context, VideoTrimmerUtil.MAX_COUNT_RANGE);
        frames.setAdapter(mThumbAdapter);
        frames.addItemDecoration(new SpacesItemDecoration2(VideoTrimmerUtil.RECYCLER_VIEW_PADDING, VideoTrimmerUtil.MAX_COUNT_RANGE));
        // Same padding as the frame strip, so the handles line up with the frames.
        mRangeBar.setSidePadding(VideoTrimmerUtil.RECYCLER_VIEW_PADDING);
        mRangeBar.setOnRangeChangeListener(new RangeSeekBarView.OnRangeChangeListener() {
            @Override
            public void onRangeChanged(float left, float right, boolean fromUser) {
                // The bar reports fractions of the whole video. Example: left 0.25 and right 0.75
                // on an 8000 ms video give 2000 to 6000 ms and the label 00:04.
                mStartMs = (long) (left * mDuration);
                mEndMs = (long) (right * mDuration);
                mDurationText.setText(formatTime(mEndMs - mStartMs));
                // Only user changes on a prepared player seek; changes reported with fromUser
                // false just update the times and the label.
                if (fromUser && mPrepared) {
                    mVideoView.seekTo((int) mStartMs);
                }
            }
        });
        findViewById(R.id.trim_cancel).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.cancelAction();
                }
            }
        });
        findViewById(R.id.trim_exit).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.exitAction();
                }
            }
        });
        findViewById(R.id.trim_exit).setVisibility(showExitButton() ? VISIBLE : GONE);
        findViewById(R.id.trim_finish).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onFinishClicked();
            }
        });
        mVideoView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!mPrepared) return;
                if (mVideoView.isPlaying()) {
                    mVideoView.pause();
                } else {
                    mVideoView.start();
                }
            }
        });
    }

    /** Folder under DCIM the trimmed files go to. */
    protected abstract String outputFolder();

    /** Whether the close (exit) button is shown. */
    protected abstract boolean showExitButton();

    /** The video could not be played. */
    protected abstract void onLoadError(File src);

    public void setOnTrimVideoListener(OnTrimVideoListener listener) {
        mListener = listener;
    }

    /** @param seconds the longest range that may be kept; 0 or less means the whole video */
    public void setMaxDuration(int seconds) {
        mMaxDurationSec = seconds;
        // Before preparation the value is only stored, and onPrepared applies it.
        if (mPrepared) {
            applyLimits();
        }
    }

    public void initVideoByURI(final Uri uri) {
        mSrcUri = uri;
        mVideoView.setVideoURI(uri);
        mVideoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                if (mDestroyed) return;
                mPrepared = true;
                // The duration is read first because applyLimits and the thumbnail shoot both
                // depend on it.
                mDuration = mVideoView.getDuration();
                applyLimits();
                startShootVideoThumbs();
                mVideoView.seekTo((int) mStartMs);
                mVideoView.start();
                // Removing the poll first keeps a second prepare from running two polls at once.
                mHandler.removeCallbacks(mPositionPoll);
                mHandler.post(mPositionPoll);
            }
        });
        mVideoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                if (!mDestroyed) {
                    onLoadError(srcFile());
                }
                return true;
            }
        });
    }

    private void applyLimits() {
        if (mDuration <= 0) {
            return;
        }
        // Example: a 60000 ms video with a 15 s maximum and a 3000 ms minimum gives max 15000 and
        // min 3000, passed as 0.25 and 0.05. A video shorter than the minimum gets a min equal to
        // its own length, which is a fraction of 1.
        long max = mMaxDurationSec > 0 ? Math.min(mDuration, mMaxDurationSec * 1000L) : mDuration;
        long min = Math.min(mDuration, Math.max(0, VideoTrimmerUtil.MIN_SHOOT_DURATION));
        mRangeBar.setRange(0f, (float) max / mDuration, (float) min / mDuration, (float) max / mDuration);
    }

    private void startShootVideoThumbs() {
        // The frames cover the whole video, from 0 to mDuration, scaled to the strip's thumbnail
        // size.
        VideoTrimmerUtil.shootVideoThumbInBackground(getContext(), mSrcUri, VideoTrimmerUtil.MAX_COUNT_RANGE, 0, mDuration, true,
                new SingleCallback<Bitmap, Integer>() {
                    @Override
                    public void onSingleCallback(final Bitmap bitmap, Integer interval) {
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (!mDestroyed) {
                                    mThumbAdapter.addBitmaps(bitmap);
                                }
                            }
                        });
                    }
                });
    }

    private void onFinishClicked() {
        // Does nothing before preparation, while a trim is running, or when no listener is set.
        if (!mPrepared || mTrimming || mListener == null) {
            return;
        }
        // The range is copied so that handle moves during the trim do not change what is cut.
        final long start = mStartMs;
        final long end = mEndMs;
        // A shorter selection only gets a toast showing the minimum in whole seconds; no trim is
        // started.
        if (end - start < VideoTrimmerUtil.MIN_SHOOT_DURATION) {
            Toast.makeText(getContext(), "최소 " + (VideoTrimmerUtil.MIN_SHOOT_DURATION / 1000) + "초 이상 선택해 주세요.", Toast.LENGTH_SHORT).show();
            return;
        }
        // Stays set until the posted result or error clears it on the main thread, which blocks a
        // second trim in the meantime.
        mTrimming = true;
        mVideoView.pause();
        mListener.onTrimStarted(true);
        final File src = srcFile();
        String stamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());
        // outputFolder() is appended straight to the public directory path with no separator
        // added, and the file name carries a timestamp with a resolution of one second.
        final File dst = new File(Environment.getExternalStoragePublicDirectory(VideoLibDefine.DIR_TYPE) + outputFolder(), "trim_" + stamp + ".mp4");
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Runs on a separate thread; trimMp4 creates the output folder and deletes dst
                    // on failure.
                    VideoTrimmerUtil.trimMp4(src, dst, start, end);
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            mTrimming = false;
                            if (!mDestroyed && mListener != null) {
                                mListener.getResult(Uri.fromFile(dst));
                            }
                        }
                    });
                } catch (IOException | RuntimeException e) {
                    VideoLibDefine.logE("trim failed: " + e);
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            mTrimming = false;
                            if (!mDestroyed && mListener != null) {
                                // Every failure, whatever its cause, reaches the listener with the
                                // same fixed message plus src, dst and the range, so the activity
                                // can trim another way.
                                mListener.onError("지원하지 않는 파일 형식입니다.", src, dst, start, end);
                            }
                        }
                    });
                }
            }
        }).start();
    }

    protected File srcFile() {
        // The Uri's path is used directly as a file path, which matches the real file for file
        // Uris.
        return new File(mSrcUri != null && mSrcUri.getPath() != null ? mSrcUri.getPath() : "");
    }

    public void onDestroy() {
        // The flag is set first so that later callbacks from the player or the trim thread see it;
        // removeCallbacksAndMessages(null) drops everything already queued, including the poll.
        mDestroyed = true;
        mHandler.removeCallbacksAndMessages(null);
        mVideoView.stopPlayback();
    }

    private static String formatTime(long ms) {
        long sec = Math.max(0, ms) / 1000;
        // Minutes are not wrapped at an hour, and negative values show as 00:00. Example: 65000 ms
        // gives 01:05, and 3600000 ms gives 60:00.
        return String.format(Locale.US, "%02d:%02d", sec / 60, sec % 60);
    }
}
