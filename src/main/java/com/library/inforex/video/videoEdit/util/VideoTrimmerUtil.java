/*
 * Holds sizes shared by the thumbnail strip and the range bar, decodes evenly spaced frames off
 * the main thread, and cuts MP4 files with mp4parser. trimMp4 first moves the start back to a key
 * frame with syncTimeAtOrBefore. It then turns the time range into a sample range for each track
 * with sampleRange and writes the clipped tracks to a new file. The size constants are computed
 * once, from the system display metrics, when the class loads.
 */
package com.library.inforex.video.videoEdit.util;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;

import org.mp4parser.Container;
import org.mp4parser.muxer.Movie;
import org.mp4parser.muxer.Track;
import org.mp4parser.muxer.builder.DefaultMp4Builder;
import org.mp4parser.muxer.container.mp4.MovieCreator;
import org.mp4parser.muxer.tracks.ClippedTrack;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

import iknow.android.utils.callback.SingleCallback;
import iknow.android.utils.thread.BackgroundExecutor;

/**
 * Shared values and work of the trimmer screens: the thumbnail strip and the MP4 trim.
 */
public class VideoTrimmerUtil {
    /** Shortest length a trim may keep, in milliseconds; set by the trimmer activity. */
    public static int MIN_SHOOT_DURATION = 3000;
    /** Side padding of the thumbnail strip, in pixels (35 dp). */
    public static final int RECYCLER_VIEW_PADDING = dpToPx(35);
    /** Thumbnails shown across the strip. */
    public static final int MAX_COUNT_RANGE = 10;
    /**
     * Must stay below RECYCLER_VIEW_PADDING: static fields are set in source order, and a padding
     * not yet set would read as 0. Example: a 1080 px screen at density 3 gives a padding of 105
     * and a width of (1080 - 210) / 10 = 87 px.
     */
    public static final int THUMB_WIDTH = (Resources.getSystem().getDisplayMetrics().widthPixels - RECYCLER_VIEW_PADDING * 2) / MAX_COUNT_RANGE;
    public static final int THUMB_HEIGHT = dpToPx(50);

    private static int dpToPx(int dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }

    /**
     * Takes totalThumbsCount frames spread evenly from startPosition to endPosition (ms) on a
     * background thread and hands each to the callback with the spacing in ms. With isZip the
     * frames are scaled down to the strip's thumbnail size. Frames that cannot be decoded are
     * skipped.
     */
    public static void shootVideoThumbInBackground(final Context context, final Uri videoUri, final int totalThumbsCount,
                                                   final long startPosition, final long endPosition, final boolean isZip,
                                                   final SingleCallback<Bitmap, Integer> callback) {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
            @Override
            public void execute() {
                MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                try {
                    retriever.setDataSource(context, videoUri);
                    // Spacing that puts the first frame at startPosition and the last at
                    // endPosition. Example: 0 to 9000 ms with 10 frames gives 1000 ms steps at 0,
                    // 1000, ..., 9000. A single frame gets an interval of 0, and a count of 0
                    // takes no frames.
                    long interval = totalThumbsCount > 1 ? (endPosition - startPosition) / (totalThumbsCount - 1) : 0;
                    for (int i = 0; i < totalThumbsCount; i++) {
                        long frameTimeMs = startPosition + interval * i;
                        // getFrameAtTime expects microseconds, hence the factor of 1000.
                        // OPTION_CLOSEST_SYNC takes the nearest key frame, so close positions can
                        // give the same image.
                        Bitmap bitmap = retriever.getFrameAtTime(frameTimeMs * 1000, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
                        if (bitmap == null) {
                            continue;
                        }
                        if (isZip) {
                            // Sizes are held to at least 1 px because createScaledBitmap rejects
                            // widths and heights of zero.
                            bitmap = Bitmap.createScaledBitmap(bitmap, Math.max(1, THUMB_WIDTH), Math.max(1, THUMB_HEIGHT), false);
                        }
                        // Called on the worker thread, so callers must post any view work to the
                        // main thread.
                        callback.onSingleCallback(bitmap, (int) interval);
                    }
                } catch (RuntimeException e) {
                    e.printStackTrace();
                } finally {
                    try {
                        retriever.release();
                    } catch (Exception ignored) {
                    }
                }
            }
        });
    }

    /**
     * Writes the part of an MP4/3GP file from startMs to endMs into dst without re-encoding. The
     * cut starts at the key frame at or before startMs (of the first video track) and ends at
     * endMs. Throws IOException for files mp4parser cannot read.
     */
    public static void trimMp4(File src, File dst, long startMs, long endMs) throws IOException {
        Movie movie = MovieCreator.build(src.getAbsolutePath());
        List<Track> tracks = movie.getTracks();
        if (tracks.isEmpty()) {
            throw new IOException("no track in " + src);
        }
        double start = startMs / 1000.0;
        double end = endMs / 1000.0;
        // Only the first track that has sync samples moves the start back. Every track is then
        // clipped from that same start time, so the tracks stay aligned.
        for (Track track : tracks) {
            if (track.getSyncSamples() != null && track.getSyncSamples().length > 0) {
                start = syncTimeAtOrBefore(track, start);
                break;
            }
        }
        Movie result = new Movie();
        try {
            for (Track track : tracks) {
                long[] range = sampleRange(track, start, end);
                // Tracks with nothing in the range are left out; if all of them are, the
                // empty-range error below is thrown.
                if (range[1] > range[0]) {
                    result.addTrack(new ClippedTrack(track, range[0], range[1]));
                }
            }
            if (result.getTracks().isEmpty()) {
                throw new IOException("empty range " + startMs + "-" + endMs);
            }
            File dir = dst.getParentFile();
            if (dir != null && !dir.exists()) {
                dir.mkdirs();
            }
            Container container = new DefaultMp4Builder().build(result);
            FileOutputStream fos = new FileOutputStream(dst);
            try {
                container.writeContainer(fos.getChannel());
            } finally {
                fos.close();
            }
        } catch (IOException | RuntimeException e) {
            // Removes any partly written output before the error is passed on, so a failed trim
            // does not leave a truncated file at dst.
            dst.delete();
            throw e;
        } finally {
            for (Track track : tracks) {
                track.close();
            }
        }
    }

    /** Time in seconds of the last sync sample at or before the given time. */
    private static double syncTimeAtOrBefore(Track track, double time) {
        long[] sync = track.getSyncSamples();   // 1-based sample numbers
        long[] durations = track.getSampleDurations();
        long timescale = track.getTrackMetaData().getTimescale();
        double best = 0;
        double t = 0;
        int syncIndex = 0;
        // Walks the samples in order, adding up their durations, and keeps the start time of the
        // last sync sample not after the given time. Example: 1 s samples with sync samples 1 and
        // 4 give times 0 and 3; a time of 3.2 s returns 3.0, and 2.5 s returns 0.
        for (int i = 0; i < durations.length && syncIndex < sync.length; i++) {
            if (sync[syncIndex] == i + 1) {
                if (t <= time) {
                    best = t;
                }
                syncIndex++;
            }
            t += (double) durations[i] / timescale;
        }
        return best;
    }

    /** [first, last) sample numbers (0-based) covering start..end seconds. */
    private static long[] sampleRange(Track track, double start, double end) {
        long[] durations = track.getSampleDurations();
        long timescale = track.getTrackMetaData().getTimescale();
        long from = -1;
        long to = durations.length;
        double t = 0;
        for (int i = 0; i < durations.length; i++) {
            // from is the first sample starting at or after start, and to is the first sample
            // starting at or after end. Example: ten 1 s samples with start 2 and end 5 give [2,
            // 5). If end lies past the track, to stays at the sample count.
            if (from < 0 && t >= start) {
                from = i;
            }
            if (t >= end) {
                to = i;
                break;
            }
            t += (double) durations[i] / timescale;
        }
        if (from < 0) {
            // A start beyond the last sample gives from = to = sample count, an empty range that
            // trimMp4 skips.
            from = durations.length;
        }
        return new long[]{from, Math.max(from, to)};
    }

    private VideoTrimmerUtil() {
    }

}
