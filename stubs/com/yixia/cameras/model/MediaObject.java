// Stand-in for com.yixia.cameras.model.MediaObject of the yixia VCamera recorder SDK (not served here): one
// recording made of parts (segments), each its own MP4 file in the object's output directory.
package com.yixia.cameras.model;

import android.os.SystemClock;

import java.io.File;
import java.util.LinkedList;

public class MediaObject {

    public static class MediaPart {
        public int index;
        /** The part's video file. */
        public String mediaPath;
        /** Length in ms once the part is stopped. */
        public int duration;
        public long startTime;
        public long endTime;
        public boolean recording;
        public int cameraId;

        /** The part's length in ms; a part being recorded counts up to now. */
        public int getDuration() {
            if (recording) return (int) (SystemClock.elapsedRealtime() - startTime);
            return duration;
        }

        public void delete() {
            if (mediaPath != null) new File(mediaPath).delete();
        }
    }

    private final String key;
    private final String outputDirectory;
    private final LinkedList<MediaPart> mediaList = new LinkedList<>();
    private int nextIndex;

    public MediaObject(String key, String outputDirectory) {
        this.key = key;
        this.outputDirectory = outputDirectory;
    }

    public LinkedList<MediaPart> getMediaParts() {
        return mediaList;
    }

    public MediaPart getPart(int index) {
        return index >= 0 && index < mediaList.size() ? mediaList.get(index) : null;
    }

    /** A new part at the end, its file named by its index. */
    public MediaPart buildMediaPart(int cameraId) {
        MediaPart part = new MediaPart();
        part.index = nextIndex++;
        part.mediaPath = new File(outputDirectory, part.index + ".mp4").getAbsolutePath();
        part.cameraId = cameraId;
        part.startTime = SystemClock.elapsedRealtime();
        part.recording = true;
        mediaList.add(part);
        return part;
    }

    public void removePart(MediaPart part, boolean deleteFile) {
        if (part == null) return;
        mediaList.remove(part);
        if (deleteFile) part.delete();
    }

    /** Total length of all parts in ms. */
    public int getDuration() {
        int total = 0;
        for (MediaPart part : mediaList) total += part.getDuration();
        return total;
    }

    /** Removes the theme (filter) work files; this stand-in applies no themes, so there are none. */
    public void cleanTheme() {
    }
}
