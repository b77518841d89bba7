/*
 * An immutable holder of one display string, read by VerticalAdapter through getTime when a row is
 * bound.
 */
package com.library.inforex.video.videoRecord.timeList;

/**
 * One row of the recorded-parts list: the part's length as shown ("mm:ss").
 */
public class timeData {
    private final String time;

    public timeData(String time) {
        this.time = time;
    }

    public String getTime() {
        return time;
    }
}
