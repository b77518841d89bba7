/*
 * Sits between the recording screen and VideoRecorder: it owns the ordered part list and the open
 * part, names each part file, forwards part events to every registered listener and runs the merge
 * on its own thread. Its state, mParts and mCurrentPart, is changed by the caller's thread and by
 * the merge's success step on the main thread, so calling it from the main thread keeps all
 * changes on one thread. A part is in mParts from the moment it starts; only finished parts are
 * removed, deleted or merged.
 */
package com.library.inforex.video.videoRecord.view;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.os.Handler;
import android.os.Looper;

import com.library.inforex.video.videoRecord.core.recorder.CameraController;
import com.library.inforex.video.videoRecord.core.recorder.VideoRecorder;
import com.library.inforex.video.videoRecord.core.util.LogUtil;

import org.mp4parser.Container;
import org.mp4parser.muxer.Movie;
import org.mp4parser.muxer.Track;
import org.mp4parser.muxer.builder.DefaultMp4Builder;
import org.mp4parser.muxer.container.mp4.MovieCreator;
import org.mp4parser.muxer.tracks.AppendTrack;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Records a video as a list of parts and merges them into one MP4. Each setRecordEnabled(true) /
 * setRecordEnabled(false) pair records one part into the cache folder "SampleRecoder"; a finished
 * part the file filter rejects is deleted again. mergeVideoParts appends the parts' tracks in
 * order (mp4parser) into a new file in the recorder's output folder; the merged parts are then
 * deleted and the part list starts empty. A part that cannot be written, or that the file filter
 * rejects, is deleted and reported through onRecordVideoPartFailure.
 */
public class MultiPartRecorder {
    /** Cache sub-folder holding the part files. */
    public static final String PART_FOLDER = "SampleRecoder";

    /**
     * Added to the list as soon as it starts; duration stays 0 until setRecordEnabled(false) sets
     * it from stopRecord.
     */
    public static class Part {
        public final File file;
        /** Length in milliseconds, known once the part is finished. */
        public long duration;

        Part(File file) {
            this.file = file;
        }

        @Override
        public String toString() {
            return "Part{file=" + file + ", duration=" + duration + "}";
        }
    }

    public interface VideoPartListener {
        void onRecordVideoPartStarted(Part part);

        void onRecordVideoPartSuccess(Part part);

        void onRecordVideoPartFailure(Part part);
    }

    public interface VideoMergeListener {
        /** Called on the thread that calls mergeVideoParts. */
        void onStart();

        /** This and the others below are called on the main thread. */
        void onSuccess(File file);

        /** @param progress 0 to 1 */
        void onProgress(float progress);

        void onError(Exception e);
    }

    /** Decides, when a part is finished, whether it is kept. */
    public interface FileFilter {
        boolean filter(Part part);
    }

    private final VideoRecorder mRecorder;
    private final File mPartDir;
    private final List<VideoPartListener> mPartListeners;
    private final VideoMergeListener mMergeListener;
    private final FileFilter mFileFilter;
    private final ArrayList<Part> mParts = new ArrayList<>();
    /**
     * Every merge callback except onStart, and the list cleanup after a merge, go through this
     * handler so they run on the main thread.
     */
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private Part mCurrentPart = null;
    /**
     * Goes up for each part started and is never reset, so part names stay unique within this
     * recorder even after parts are removed.
     */
    private int mPartNumber = 0;

    private MultiPartRecorder(Builder builder) {
        mRecorder = builder.mRecorderBuilder.build();
        Context context = builder.mRecorderBuilder.getPreview().getContext();
        // getExternalCacheDir returns null when external storage is unavailable, and the internal
        // cache is used then.
        File cache = context.getExternalCacheDir();
        if (cache == null) {
            cache = context.getCacheDir();
        }
        mPartDir = new File(cache, PART_FOLDER);
        mPartListeners = builder.mPartListeners;
        mMergeListener = builder.mMergeListener;
        mFileFilter = builder.mFileFilter;
    }

    public CameraController getCameraController() {
        return mRecorder.getCameraController();
    }

    public void startPreview() {
        mRecorder.startPreview();
    }

    public void stopPreview() {
        mRecorder.stopPreview();
    }

    public android.graphics.SurfaceTexture getPreviewTexture() {
        return mRecorder.getPreviewTexture();
    }

    public void onSizeChanged(int width, int height) {
        mRecorder.onSizeChanged(width, height);
    }

    public boolean isRecordEnable() {
        return mCurrentPart != null;
    }

    /** true starts a new part, false finishes the part being recorded. */
    public void setRecordEnabled(boolean enable) {
        if (enable) {
            // A second start while a part is open does nothing, so the open part is never
            // replaced.
            if (mCurrentPart != null) {
                return;
            }
            if (!mPartDir.exists()) {
                mPartDir.mkdirs();
            }
            // Example: the first part gets a name of part_0_ followed by the current millisecond
            // time and .mp4, and the counter moves to 1.
            Part part = new Part(new File(mPartDir, "part_" + (mPartNumber++) + "_" + System.currentTimeMillis() + ".mp4"));
            mCurrentPart = part;
            // Added before recording starts, so getParts and the remove methods see the open part;
            // they skip it by comparing with mCurrentPart.
            mParts.add(part);
            mRecorder.startRecord(part.file);
            for (VideoPartListener listener : mPartListeners) {
                listener.onRecordVideoPartStarted(part);
            }
        } else {
            Part part = mCurrentPart;
            if (part == null) {
                return;
            }
            // Cleared before stopRecord, so both the failure and the success paths leave this
            // object ready for the next start.
            mCurrentPart = null;
            try {
                // stopRecord returns the measured length in milliseconds, which becomes the part's
                // duration and is what the file filter sees.
                part.duration = mRecorder.stopRecord();
            } catch (IOException e) {
                LogUtil.loge("part not written: " + e);
                part.file.delete();
                for (VideoPartListener listener : mPartListeners) {
                    listener.onRecordVideoPartFailure(part);
                }
                // Listeners are told before the part leaves mParts, so during
                // onRecordVideoPartFailure getParts still lists it.
                mParts.remove(part);
                return;
            }
            if (mFileFilter != null && !mFileFilter.filter(part)) {
                // A rejected part is dropped like a failed one, so the screen drops it too.
                mParts.remove(part);
                part.file.delete();
                for (VideoPartListener listener : mPartListeners) {
                    listener.onRecordVideoPartFailure(part);
                }
                return;
            }
            // Only a written part that passes the filter, or any written part when no filter is
            // set, is reported as a success and stays in the list.
            for (VideoPartListener listener : mPartListeners) {
                listener.onRecordVideoPartSuccess(part);
            }
        }
    }

    /** The file of the part being recorded, or null when not recording. */
    public File getCurrentPartFile() {
        return mCurrentPart != null ? mCurrentPart.file : null;
    }

    public ArrayList<Part> getParts() {
        // A copy, so callers can iterate or change it without touching the recorder's list; the
        // Part objects themselves are shared.
        return new ArrayList<>(mParts);
    }

    /** Deletes the last finished part. */
    public void removeLastPart() {
        // Scans from the end and skips the open part, so while recording it removes the newest
        // finished part; no listener is called.
        for (int i = mParts.size() - 1; i >= 0; i--) {
            Part part = mParts.get(i);
            if (part != mCurrentPart) {
                mParts.remove(i);
                part.file.delete();
                return;
            }
        }
    }

    public void removePart(String path) {
        // Removes every finished part whose absolute path equals path, scanning backwards so a
        // removal does not shift indices not yet visited.
        for (int i = mParts.size() - 1; i >= 0; i--) {
            Part part = mParts.get(i);
            if (part.file.getAbsolutePath().equals(path) && part != mCurrentPart) {
                mParts.remove(i);
                part.file.delete();
            }
        }
    }

    public void removeAllPart() {
        // Iterates over a copy because it removes from mParts inside the loop; the open part
        // survives.
        for (Part part : new ArrayList<>(mParts)) {
            if (part != mCurrentPart) {
                mParts.remove(part);
                part.file.delete();
            }
        }
    }

    /**
     * Merges the finished parts, in recording order, into one MP4 in the output folder, on a
     * worker thread. onSuccess receives the merged file; on failure the parts are kept.
     */
    public void mergeVideoParts(final Context context) {
        // Snapshot of the finished parts taken on the calling thread; the worker reads only this
        // copy, and parts recorded meanwhile are left for a later merge.
        final ArrayList<Part> parts = new ArrayList<>(mParts);
        // Part does not override equals, so this matches by identity and drops only the open part;
        // with nothing open it removes nothing.
        parts.remove(mCurrentPart);
        final File outDir = mRecorder.getOutPutDir();
        if (mMergeListener != null) {
            mMergeListener.onStart();
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Thrown inside the try, so an empty list reaches onError on the main thread
                    // like any other failure.
                    if (parts.isEmpty()) {
                        throw new IllegalStateException("no recorded part to merge");
                    }
                    if (!outDir.exists() && !outDir.mkdirs()) {
                        throw new IOException("cannot create " + outDir);
                    }
                    // Locale.US keeps the date digits ASCII whatever the device language is.
                    String name = "VID_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date()) + ".mp4";
                    final File out = new File(outDir, name);
                    merge(parts, out);
                    mMainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            // On the main thread, only the snapshot's parts are removed and
                            // deleted; parts started after the snapshot stay in mParts.
                            for (Part part : parts) {
                                mParts.remove(part);
                                part.file.delete();
                            }
                            // Registers the new file with the media scanner so gallery apps can
                            // list it.
                            MediaScannerConnection.scanFile(context, new String[]{out.getPath()}, null, null);
                            if (mMergeListener != null) {
                                mMergeListener.onSuccess(out);
                            }
                        }
                    });
                } catch (final Exception e) {
                    // Any exception, the empty-list and folder errors included, leaves mParts and
                    // the part files untouched.
                    mMainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (mMergeListener != null) {
                                mMergeListener.onError(e);
                            }
                        }
                    });
                }
            }
        }).start();
    }

    private void merge(List<Part> parts, File out) throws IOException {
        // Tracks are grouped by handler type (video, audio and so on) so each group becomes one
        // appended track; LinkedHashMap keeps the first part's track order in the result.
        Map<String, List<Track>> tracksByHandler = new LinkedHashMap<>();
        // Every opened track is remembered so the finally block closes them whether the merge
        // succeeds or fails.
        List<Track> opened = new ArrayList<>();
        try {
            for (int i = 0; i < parts.size(); i++) {
                Movie movie = MovieCreator.build(parts.get(i).file.getAbsolutePath());
                for (Track track : movie.getTracks()) {
                    opened.add(track);
                    List<Track> list = tracksByHandler.get(track.getHandler());
                    if (list == null) {
                        list = new ArrayList<>();
                        tracksByHandler.put(track.getHandler(), list);
                    }
                    list.add(track);
                }
                // Reading the parts fills the first 80% of progress: with 3 parts the steps are
                // about 0.27, 0.53 and 0.8, and writing the file brings it to 1.
                postProgress(0.8f * (i + 1) / parts.size());
            }
            Movie result = new Movie();
            for (List<Track> tracks : tracksByHandler.values()) {
                // AppendTrack plays its tracks one after another, so the parts' samples follow
                // each other in recording order.
                result.addTrack(new AppendTrack(tracks.toArray(new Track[0])));
            }
            Container container = new DefaultMp4Builder().build(result);
            FileOutputStream fos = new FileOutputStream(out);
            try {
                container.writeContainer(fos.getChannel());
            } finally {
                fos.close();
            }
            postProgress(1f);
        } catch (IOException | RuntimeException e) {
            // A half-written output is removed before rethrowing, so a failed merge leaves no
            // partial file.
            out.delete();
            throw e;
        } finally {
            for (Track track : opened) {
                try {
                    track.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    private void postProgress(final float progress) {
        // Posted rather than called directly because merge runs on the worker thread.
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mMergeListener != null) {
                    mMergeListener.onProgress(progress);
                }
            }
        });
    }

    public static class Builder {
        private final VideoRecorder.Builder mRecorderBuilder;
        private final List<VideoPartListener> mPartListeners = new ArrayList<>();
        private VideoMergeListener mMergeListener;
        private FileFilter mFileFilter;

        public Builder(VideoRecorder.Builder recorderBuilder) {
            mRecorderBuilder = recorderBuilder;
        }

        public Builder addPartListener(VideoPartListener listener) {
            mPartListeners.add(listener);
            return this;
        }

        public Builder setMergeListener(VideoMergeListener listener) {
            mMergeListener = listener;
            return this;
        }

        public Builder setFileFilter(FileFilter filter) {
            mFileFilter = filter;
            return this;
        }

        public MultiPartRecorder build() {
            return new MultiPartRecorder(this);
        }
    }
}
