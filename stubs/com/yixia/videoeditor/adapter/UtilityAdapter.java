// Stand-in for com.yixia.videoeditor.adapter.UtilityAdapter of the yixia VCamera SDK (native, not served here).
// FFmpegRun hands the command line to the mobile-ffmpeg stand-in (org.mp4parser stream copy; see
// com.arthenica.mobileffmpeg.StreamCopy for what it can do) and returns its code (0 = success).
// FilterParserAction reports the recorder's encode progress: -1 before initFilterParser, 100 once no part is
// being recorded (parts are complete files as soon as they stop), 0 while one is.
package com.yixia.videoeditor.adapter;

import com.arthenica.mobileffmpeg.FFmpeg;
import com.yixia.cameras.MediaRecorderAccess;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class UtilityAdapter {
    private static volatile boolean filterParserReady;

    public static void initFilterParser() {
        filterParserReady = true;
    }

    public static void freeFilterParser() {
        filterParserReady = false;
    }

    public static int FilterParserAction(String settings, int actionType) {
        if (!filterParserReady) return -1;
        return MediaRecorderAccess.isRecording() ? 0 : 100;
    }

    public static int FFmpegRun(String tag, String command) {
        List<String> args = new ArrayList<>(Arrays.asList(FFmpeg.parseArguments(command)));
        if (!args.isEmpty() && args.get(0).equals("ffmpeg")) args.remove(0);
        return FFmpeg.execute(args.toArray(new String[0]));
    }
}
