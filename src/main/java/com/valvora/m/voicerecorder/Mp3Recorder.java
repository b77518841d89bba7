/*
 * Runs one recording session at a time through a process-wide instance. showDlg first discards any
 * previous session. The dialog's callbacks then drive everything: start creates a MediaRecorder
 * and begins the volume poll, stop and reRecord end it, play and stop control a MediaPlayer, and
 * confirm or cancel end the session. At most one recorder, one player and one take file exist at
 * once, and every path that creates one first releases the old one. The confirmed file passes to
 * the RecordListener; every other take is deleted.
 */
package com.valvora.m.voicerecorder;

import android.app.Activity;
import android.content.Context;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import com.valvora.m.voicerecorder.utils.FileUtil;
import com.valvora.m.voicerecorder.view.BaseRecordViewDialog;
import com.valvora.m.voicerecorder.view.RecordViewDialog;
import com.valvora.m.voicerecorder.view.RecordViewDialog2;
import com.valvora.m.voicerecorder.view.RecordViewDialog3;
import com.valvora.m.voicerecorder.view.RecordViewListener;

import java.io.File;
import java.io.IOException;

/**
 * Voice recorder behind the record dialogs. showDlg opens one of the three dialog designs; the
 * dialog reports its buttons through RecordViewListener and this class records the microphone
 * with the platform MediaRecorder (AAC in an MPEG-4 file under FileUtil.getCacheRootFile), plays
 * the take back with MediaPlayer, and hands the result to the RecordListener.
 */
public class Mp3Recorder implements RecordViewListener {
    private static final String TAG = "Mp3Recorder";
    /** How often the input level is read for the dialog's meter. */
    private static final int VOLUME_POLL_MS = 100;

    /**
     * One shared instance, so the listener and the dialog always belong to the most recent caller.
     */
    private static Mp3Recorder sInstance = null;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private RecordListener mListener = null;
    private BaseRecordViewDialog mDialog = null;
    private MediaRecorder mRecorder = null;
    private MediaPlayer mPlayer = null;
    private File mRecordFile = null;

    /**
     * Reschedules itself every 100 ms on the main looper and stops once mRecorder is null or
     * stopRecorder removes it. getMaxAmplitude reports the peak since its previous call.
     */
    private final Runnable mVolumePoll = new Runnable() {
        @Override
        public void run() {
            if (mRecorder == null) {
                return;
            }
            int amplitude = 0;
            try {
                amplitude = mRecorder.getMaxAmplitude();
            } catch (IllegalStateException e) {
                Log.e(TAG, "getMaxAmplitude", e);
            }
            if (mDialog != null) {
                mDialog.setVolume(toVolume(amplitude));
            }
            mHandler.postDelayed(this, VOLUME_POLL_MS);
        }
    };

    public static synchronized Mp3Recorder getInstance() {
        if (sInstance == null) {
            sInstance = new Mp3Recorder();
        }
        return sInstance;
    }

    public Mp3Recorder setListener(RecordListener listener) {
        mListener = listener;
        return this;
    }

    /**
     * Opens the record dialog.
     *
     * @param minSec     shortest take the dialog accepts, in seconds
     * @param maxSec     longest take, in seconds; recording stops there
     * @param recordType 0: RecordViewDialog, 1: RecordViewDialog2, 2: RecordViewDialog3
     * @param type       upload type handed to RecordViewDialog3 ("voice" hides its progress bar)
     */
    public void showDlg(Activity activity, int minSec, int maxSec, String firstMsg, String secondMsg, int recordType, String type) {
        // A session that was still open is dropped without onCancel: its take is deleted and its
        // dialog dismissed.
        closeSession();
        // Any recordType other than 1 or 2 gets the first design.
        switch (recordType) {
            case 1:
                mDialog = new RecordViewDialog2(activity, R.style.Dialog, this);
                break;
            case 2:
                mDialog = new RecordViewDialog3(activity, R.style.Dialog, type, this);
                break;
            default:
                mDialog = new RecordViewDialog(activity, R.style.Dialog, this);
                break;
        }
        mDialog.setSetting(minSec, maxSec, firstMsg, secondMsg);
        mDialog.show();
    }

    @Override
    public void recodeview_start(Context context) {
        // Playback and any earlier take are cleared before the new file is made, so a fresh start
        // never leaves an old take behind.
        stopPlayer();
        stopRecorder();
        deleteRecordFile();
        // Each take gets a new millisecond-stamped name in the cache folder.
        mRecordFile = new File(FileUtil.getCacheRootFile(context), "voice_" + System.currentTimeMillis() + ".m4a");
        mRecorder = new MediaRecorder();
        try {
            // MediaRecorder needs its source set before the output format, the encoder after the
            // format, and everything set before prepare.
            mRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            mRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            // Mono, 44.1 kHz, 64 kbit/s is about 8,000 bytes a second, so a 60-second take is
            // roughly 480 KB.
            mRecorder.setAudioChannels(1);
            mRecorder.setAudioSamplingRate(44100);
            mRecorder.setAudioEncodingBitRate(64000);
            mRecorder.setOutputFile(mRecordFile.getAbsolutePath());
            mRecorder.prepare();
            mRecorder.start();
            // The first meter reading comes 100 ms after recording starts.
            mHandler.postDelayed(mVolumePoll, VOLUME_POLL_MS);
        } catch (IOException | RuntimeException e) {
            Log.e(TAG, "recording could not start", e);
            // The half-configured recorder is released and cleared, so the poll and stopRecorder
            // see no recorder. The file field stays set, and deleteRecordFile tolerates a file
            // that was never written.
            mRecorder.release();
            mRecorder = null;
            Toast.makeText(context, "녹음을 시작할 수 없습니다.", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void recodeview_stop() {
        stopRecorder();
    }

    @Override
    public void recodeview_onComfirm(int runtime) {
        stopPlayer();
        stopRecorder();
        // If nothing was recorded, the listener receives a null path and size 0.
        String path = mRecordFile != null ? mRecordFile.getAbsolutePath() : null;
        long size = mRecordFile != null ? mRecordFile.length() : 0L;
        // Clearing the field before the dialog closes means no later closeSession or start can
        // delete the confirmed file; from here on it belongs to the listener.
        mRecordFile = null;
        dismissDialog();
        if (mListener != null) {
            // runtime is passed on unchanged as the duration.
            mListener.onComplete(path, size, runtime);
        }
    }

    @Override
    public void recodeview_cancel(Context context) {
        closeSession();
        if (mListener != null) {
            mListener.onCancel();
        }
    }

    @Override
    public void media_play() {
        // Without a take, nothing plays and the dialog is not told.
        stopPlayer();
        if (mRecordFile == null) {
            return;
        }
        mPlayer = new MediaPlayer();
        try {
            mPlayer.setDataSource(mRecordFile.getAbsolutePath());
            mPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    // The take has been played to its end: the dialog goes back to its stopped state.
                    stopPlayer();
                    if (mDialog != null) {
                        mDialog.onPlay(false);
                    }
                }
            });
            mPlayer.prepare();
            mPlayer.start();
        } catch (IOException | RuntimeException e) {
            Log.e(TAG, "playback could not start", e);
            // On failure the half-built player is released and the dialog returns to its stopped
            // state.
            stopPlayer();
            if (mDialog != null) {
                mDialog.onPlay(false);
            }
        }
    }

    @Override
    public void media_stop() {
        stopPlayer();
    }

    @Override
    public void recodeview_reRecord(Context context) {
        // The dialog stays open with no take; the next recodeview_start creates a new file.
        stopPlayer();
        stopRecorder();
        deleteRecordFile();
    }

    /** Stops everything, deletes an unconfirmed take and closes the dialog. */
    private void closeSession() {
        stopPlayer();
        stopRecorder();
        deleteRecordFile();
        dismissDialog();
    }

    private void stopRecorder() {
        // The poll is removed before the null check, so no tick runs after a stop even when the
        // recorder is already gone.
        mHandler.removeCallbacks(mVolumePoll);
        if (mRecorder == null) {
            return;
        }
        try {
            // stop finishes the MPEG-4 file; only after it does the take hold playable data.
            mRecorder.stop();
        } catch (RuntimeException e) {
            // stop() right after start() leaves no valid file.
            Log.e(TAG, "recording stopped without data", e);
        }
        mRecorder.release();
        mRecorder = null;
    }

    private void stopPlayer() {
        if (mPlayer == null) {
            return;
        }
        try {
            // isPlaying can throw on a player in an error state; the catch lets release still run.
            if (mPlayer.isPlaying()) {
                mPlayer.stop();
            }
        } catch (IllegalStateException e) {
            Log.e(TAG, "stop playback", e);
        }
        mPlayer.release();
        mPlayer = null;
    }

    private void deleteRecordFile() {
        // The result of delete is ignored; the field is cleared either way.
        if (mRecordFile != null && mRecordFile.exists()) {
            mRecordFile.delete();
        }
        mRecordFile = null;
    }

    private void dismissDialog() {
        if (mDialog != null) {
            // The field is cleared, so later calls do nothing.
            if (mDialog.isShowing()) {
                mDialog.dismiss();
            }
            mDialog = null;
        }
    }

    /** Maps MediaRecorder's peak amplitude (0 to 32767) to a 0 to 100 level on a dB scale. */
    private static int toVolume(int amplitude) {
        // log10 of 0 is negative infinity and log10 of 1 is 0, so both map to silence.
        if (amplitude <= 1) {
            return 0;
        }
        double db = 20 * Math.log10(amplitude);   // at most about 90.3
        // For example, amplitude 1000 gives 60 dB, and 60 × 100 / 90.3 rounds to 66; 32767 gives
        // about 90.3 dB, which becomes 100.
        return (int) Math.min(100, Math.round(db * 100 / 90.3));
    }
}
