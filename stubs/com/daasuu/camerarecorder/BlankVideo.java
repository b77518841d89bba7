// Part of the stand-ins for camera recorders (com.daasuu.camerarecorder here, also used by the com.yixia stand-in):
// with no camera feed, a "recording" is a real, small MP4 file: an H.264 video track (96x96, 10 fps, one dark grey
// picture) as long as the recording lasted, muxed with org.mp4parser. The one-second GOP below was encoded once
// with ffmpeg/libx264 (baseline, keyint 10, SEI removed) and is repeated for each second.
package com.daasuu.camerarecorder;

import org.mp4parser.Container;
import org.mp4parser.muxer.MemoryDataSourceImpl;
import org.mp4parser.muxer.Movie;
import org.mp4parser.muxer.builder.DefaultMp4Builder;
import org.mp4parser.muxer.tracks.ClippedTrack;
import org.mp4parser.muxer.tracks.h264.H264TrackImpl;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;

public final class BlankVideo {
    /** One second of H.264 Annex B: SPS, PPS, an IDR picture and nine P pictures, 10 fps. */
    private static final String GOP_HEX =
            "000000016742c00ba61118db011000000300100000030140f142a1180000000168c8420f2c8000000165888207f93140" +
            "005556fbefbefaebaebaebaebaebaebaebaebaebaebaebaebaebaebaebc000000001419a1c0ff04b00000001419a2a03" +
            "fc12c000000001419a3b03fc12c000000001419a4900ff04b000000001419a5940ff04b000000001419a6980ff04b000" +
            "000001419a79c0ff04b000000001419a88803bc12c00000001419a989037c12c";
    private static final int FPS = 10;

    private BlankVideo() {
    }

    /** Writes an MP4 of [durationMs] (at least one frame) to [file], making its folder if needed. */
    public static void write(File file, long durationMs) throws IOException {
        byte[] gop = hex(GOP_HEX);
        int seconds = (int) Math.max(1, (durationMs + 999) / 1000);
        ByteArrayOutputStream stream = new ByteArrayOutputStream(gop.length * seconds);
        for (int i = 0; i < seconds; i++) stream.write(gop);
        H264TrackImpl track = new H264TrackImpl(new MemoryDataSourceImpl(stream.toByteArray()), "und", FPS * 100, 100);
        long frames = Math.max(1, Math.min((long) seconds * FPS, Math.round(durationMs * FPS / 1000.0)));
        Movie movie = new Movie();
        movie.addTrack(frames < track.getSamples().size() ? new ClippedTrack(track, 0, frames) : track);
        Container container = new DefaultMp4Builder().build(movie);
        File dir = file.getAbsoluteFile().getParentFile();
        if (dir != null && !dir.exists() && !dir.mkdirs()) throw new IOException("Can't make " + dir);
        try (FileOutputStream out = new FileOutputStream(file); FileChannel channel = out.getChannel()) {
            container.writeContainer(channel);
        }
        track.close();
    }

    private static byte[] hex(String s) {
        byte[] b = new byte[s.length() / 2];
        for (int i = 0; i < b.length; i++) b[i] = (byte) Integer.parseInt(s.substring(2 * i, 2 * i + 2), 16);
        return b;
    }
}
