// Stand-in for com.arthenica.mobileffmpeg.ExecuteCallback of mobile-ffmpeg 4.4 (not served here).
package com.arthenica.mobileffmpeg;

public interface ExecuteCallback {
    void apply(long executionId, int returnCode);
}
