// Part of the mobile-ffmpeg stand-in (com.arthenica.mobileffmpeg, not served here): does the stream-copy work an
// ffmpeg command line asks for, with org.mp4parser. Supported:
//   -i <file>            one MP4/MOV input, or -i concat:<a>|<b>|... to join inputs one after another
//   -ss <t> / -t <d> / -to <t>   cut (before or after -i alike); the start goes back to the video key frame at or
//                        before it, as a stream copy does; times as seconds, [HH:]MM:SS[.f], or with s/ms/us
//   -c/-codec/-c:v/-c:a/-vcodec/-acodec copy,  -an, -vn,  -y (overwrite; without it an existing output fails)
//   -f mp4|mov|3gp|ipod|mpegts;  ignored as they change nothing in a stream copy: -threads, -preset, -strict,
//   -movflags (the MP4 written has its index first anyway), -bsf:v/-bsf:a/-bsf (bitstream filters), -loglevel,
//   -hide_banner, -nostdin, -map_metadata
// Not supported, failing with an IOException that says so: any codec other than copy, filters (-vf, -af,
// -filter_complex, scaling), -s/-r/-b:v/-crf and other encoder settings, several -i inputs, image outputs (frame
// grabs), inputs that are not MP4/MOV. mp4parser has no MPEG-TS muxer: "-f mpegts" (or a .ts output) writes the
// stream-copied MP4 container under that name, which this stand-in's concat reads back (callers here only pass
// such files on to a concat into MP4).
package com.arthenica.mobileffmpeg;

import org.mp4parser.Container;
import org.mp4parser.muxer.Movie;
import org.mp4parser.muxer.Track;
import org.mp4parser.muxer.builder.DefaultMp4Builder;
import org.mp4parser.muxer.container.mp4.MovieCreator;
import org.mp4parser.muxer.tracks.AppendTrack;
import org.mp4parser.muxer.tracks.ClippedTrack;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

final class StreamCopy {

    static final class Cancelled extends Exception {
        Cancelled() {
            super("cancelled");
        }
    }

    private static final Set<String> IGNORED_WITH_VALUE = new HashSet<>(Arrays.asList(
            "-threads", "-preset", "-strict", "-movflags", "-bsf:v", "-bsf:a", "-bsf", "-loglevel", "-v",
            "-map_metadata"));
    private static final Set<String> IGNORED_FLAGS = new HashSet<>(Arrays.asList("-hide_banner", "-nostdin"));
    private static final Set<String> CODEC_OPTIONS = new HashSet<>(Arrays.asList(
            "-c", "-codec", "-c:v", "-c:a", "-codec:v", "-codec:a", "-vcodec", "-acodec"));
    private static final Set<String> FORMATS = new HashSet<>(Arrays.asList("mp4", "mov", "3gp", "ipod", "m4a", "mpegts"));
    private static final Set<String> OUTPUT_EXTENSIONS = new HashSet<>(Arrays.asList("mp4", "mov", "3gp", "m4a", "m4v", "ts"));

    private StreamCopy() {
    }

    static void run(String[] args, AtomicBoolean cancelled) throws Exception {
        List<String> inputs = new ArrayList<>();
        Double start = null;
        Double duration = null;
        Double end = null;
        boolean overwrite = false;
        boolean noAudio = false;
        boolean noVideo = false;
        String format = null;
        String output = null;

        for (int i = 0; i < args.length; i++) {
            String a = args[i];
            if (a.isEmpty()) continue;
            if (!a.startsWith("-") || a.equals("-")) {
                if (output != null) throw new IOException("More than one output: " + output + ", " + a);
                output = a;
                continue;
            }
            if (IGNORED_FLAGS.contains(a)) continue;
            if (a.equals("-y")) {
                overwrite = true;
                continue;
            }
            if (a.equals("-n")) {
                overwrite = false;
                continue;
            }
            if (a.equals("-an")) {
                noAudio = true;
                continue;
            }
            if (a.equals("-vn")) {
                noVideo = true;
                continue;
            }
            if (i + 1 >= args.length) throw new IOException("Option " + a + " needs a value");
            String v = args[++i];
            if (a.equals("-i")) inputs.add(v);
            else if (a.equals("-ss")) start = parseTime(v);
            else if (a.equals("-t")) duration = parseTime(v);
            else if (a.equals("-to")) end = parseTime(v);
            else if (a.equals("-f")) format = v.toLowerCase(Locale.ROOT);
            else if (CODEC_OPTIONS.contains(a)) {
                if (!v.equals("copy")) throw new IOException("Encoding with " + a + " " + v + " is not supported: stream copy only");
            } else if (!IGNORED_WITH_VALUE.contains(a)) {
                throw new IOException("Option " + a + " " + v + " is not supported: stream copy only");
            }
        }

        if (inputs.isEmpty()) throw new IOException("No input (-i)");
        if (inputs.size() > 1) throw new IOException("Several -i inputs are not supported; use -i concat:a|b");
        if (output == null) throw new IOException("No output file");
        if (format != null && !FORMATS.contains(format)) throw new IOException("Output format " + format + " is not supported");
        String ext = extension(output);
        if (format == null && !OUTPUT_EXTENSIONS.contains(ext)) {
            throw new IOException("Output " + output + " is not a video container mp4parser can write (." + ext + ")");
        }
        File out = new File(output);
        if (out.exists() && !overwrite) throw new IOException("File '" + output + "' already exists. Not overwriting");

        List<String> files = new ArrayList<>();
        String input = inputs.get(0);
        if (input.startsWith("concat:")) {
            for (String part : input.substring("concat:".length()).split("\\|")) if (!part.isEmpty()) files.add(part);
        } else {
            if (input.startsWith("file:")) input = input.substring("file:".length());
            files.add(input);
        }
        if (files.isEmpty()) throw new IOException("Nothing to concat");
        for (String f : files) {
            if (new File(f).getAbsoluteFile().equals(out.getAbsoluteFile())) throw new IOException("Output " + output + " is also an input");
        }
        if (end != null && duration != null) throw new IOException("-t and -to can't both be given");
        double from = start == null ? 0 : start;
        Double to = end != null ? end : (duration != null ? from + duration : null);
        if (to != null && to <= from) throw new IOException("Nothing between " + from + " s and " + to + " s");

        List<Movie> movies = new ArrayList<>();
        List<Track> opened = new ArrayList<>();
        boolean written = false;
        try {
            for (String f : files) {
                check(cancelled);
                if (!new File(f).isFile()) throw new IOException(f + ": No such file");
                Movie m;
                try {
                    m = MovieCreator.build(f);
                } catch (Exception e) {
                    throw new IOException(f + ": not an MP4/MOV file mp4parser can read (" + e + ")");
                }
                opened.addAll(m.getTracks());
                movies.add(m);
            }

            List<Track> tracks = join(movies, noAudio, noVideo);
            if (tracks.isEmpty()) throw new IOException("No audio or video track to write");
            tracks = cut(tracks, from, to);
            check(cancelled);

            Movie result = new Movie();
            for (Track t : tracks) result.addTrack(t);
            Container container = new DefaultMp4Builder().build(result);
            check(cancelled);
            File dir = out.getAbsoluteFile().getParentFile();
            if (dir != null && !dir.exists() && !dir.mkdirs()) throw new IOException("Can't make " + dir);
            try (FileOutputStream stream = new FileOutputStream(out); FileChannel channel = stream.getChannel()) {
                container.writeContainer(channel);
            }
            written = true;
            if (cancelled.get()) {
                written = false;
                throw new Cancelled();
            }
        } finally {
            for (Track t : opened) {
                try {
                    t.close();
                } catch (IOException ignored) {
                }
            }
            if (!written && out.exists()) out.delete();
        }
    }

    private static void check(AtomicBoolean cancelled) throws Cancelled {
        if (cancelled.get()) throw new Cancelled();
    }

    /** One track per handler (vide, soun), the inputs' tracks appended in order. */
    private static List<Track> join(List<Movie> movies, boolean noAudio, boolean noVideo) throws IOException {
        Map<String, List<Track>> byHandler = new LinkedHashMap<>();
        for (Track t : movies.get(0).getTracks()) {
            String h = t.getHandler();
            if ((h.equals("vide") && !noVideo) || (h.equals("soun") && !noAudio)) {
                if (!byHandler.containsKey(h)) byHandler.put(h, new ArrayList<>());
            }
        }
        for (Movie m : movies) {
            Set<String> seen = new HashSet<>();
            for (Track t : m.getTracks()) {
                List<Track> list = byHandler.get(t.getHandler());
                if (list != null && seen.add(t.getHandler())) list.add(t);
            }
            if (!seen.equals(byHandler.keySet())) {
                throw new IOException("Inputs to concat don't have the same streams (" + seen + " vs " + byHandler.keySet() + ")");
            }
        }
        List<Track> result = new ArrayList<>();
        for (List<Track> list : byHandler.values()) {
            if (list.size() == 1) {
                result.add(list.get(0));
            } else {
                try {
                    result.add(new AppendTrack(list.toArray(new Track[0])));
                } catch (Exception e) {
                    throw new IOException("Inputs to concat can't be joined without re-encoding (" + e.getMessage() + ")");
                }
            }
        }
        return result;
    }

    /** Keeps [from, to) of every track; from goes back to the key frame at or before it. */
    private static List<Track> cut(List<Track> tracks, double from, Double to) throws IOException {
        if (from <= 0 && to == null) return tracks;
        double length = 0;
        for (Track t : tracks) length = Math.max(length, (double) t.getDuration() / t.getTrackMetaData().getTimescale());
        if (from >= length) throw new IOException("Start " + from + " s is past the end of the input (" + length + " s)");
        double start = from;
        for (Track t : tracks) {
            long[] sync = t.getSyncSamples();
            if (sync != null && sync.length > 0) {
                double[] times = sampleTimes(t);
                double keyFrame = 0;
                for (long s : sync) {
                    int index = (int) s - 1;
                    if (index < times.length && times[index] <= start + 1e-6) keyFrame = Math.max(keyFrame, times[index]);
                }
                start = Math.min(start, keyFrame);
                break;
            }
        }
        List<Track> result = new ArrayList<>();
        for (Track t : tracks) {
            double[] times = sampleTimes(t);
            int n = times.length;
            int first = 0;
            while (first < n && times[first] < start - 1e-6) first++;
            int last = n;
            if (to != null) {
                last = first;
                while (last < n && times[last] < to - 1e-6) last++;
            }
            if (last > first) result.add(first == 0 && last == n ? t : new ClippedTrack(t, first, last));
        }
        if (result.isEmpty()) throw new IOException("Start " + from + " s is past the end of the input");
        return result;
    }

    /** Decoding time of each sample, in seconds. */
    private static double[] sampleTimes(Track t) {
        long[] durations = t.getSampleDurations();
        double timescale = t.getTrackMetaData().getTimescale();
        double[] times = new double[durations.length];
        long sum = 0;
        for (int i = 0; i < durations.length; i++) {
            times[i] = sum / timescale;
            sum += durations[i];
        }
        return times;
    }

    private static String extension(String path) {
        String name = new File(path).getName();
        int dot = name.lastIndexOf('.');
        return dot < 0 ? "" : name.substring(dot + 1).toLowerCase(Locale.ROOT);
    }

    /** Seconds from "12", "12.5", "01:02", "01:02:03.5", "-5", "500ms", "2s", "1000000us". */
    static double parseTime(String v) throws IOException {
        String s = v.trim();
        try {
            double sign = 1;
            if (s.startsWith("-")) {
                sign = -1;
                s = s.substring(1);
            }
            if (s.endsWith("ms")) return sign * Double.parseDouble(s.substring(0, s.length() - 2)) / 1000.0;
            if (s.endsWith("us")) return sign * Double.parseDouble(s.substring(0, s.length() - 2)) / 1_000_000.0;
            if (s.endsWith("s")) return sign * Double.parseDouble(s.substring(0, s.length() - 1));
            String[] parts = s.split(":");
            if (parts.length > 3) throw new NumberFormatException(v);
            double seconds = 0;
            for (String p : parts) seconds = seconds * 60 + Double.parseDouble(p);
            return sign * seconds;
        } catch (NumberFormatException e) {
            throw new IOException("Invalid duration: " + v);
        }
    }
}
