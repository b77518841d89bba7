// Stand-in for com.arthenica.mobileffmpeg.Config of mobile-ffmpeg 4.4 (retired; not served here): the return codes.
package com.arthenica.mobileffmpeg;

public class Config {
    public static final int RETURN_CODE_SUCCESS = 0;
    public static final int RETURN_CODE_CANCEL = 255;
    /** What ffmpeg returns for any failure (bad arguments, unreadable input, unsupported work). */
    public static final int RETURN_CODE_FAILURE = 1;

    private static volatile String lastCommandOutput = "";

    /** What the last command reported: empty on success, else why it failed. */
    public static String getLastCommandOutput() {
        return lastCommandOutput;
    }

    static void setLastOutput(String output) {
        lastCommandOutput = output == null ? "" : output;
    }
}
