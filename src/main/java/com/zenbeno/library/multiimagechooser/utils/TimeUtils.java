/*
 * Formats millisecond timestamps as date strings. For a path, it uses the file's last-modified
 * time, or a fixed default string when the file does not exist.
 */
package com.zenbeno.library.multiimagechooser.utils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeUtils {

    /**
     * Builds a new formatter on every call, so no SimpleDateFormat instance is shared between
     * callers.
     */
    public static String timeFormat(long date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.KOREA).format(new Date(date));
    }

    public static String formatPhotoDate(long time) {
        return timeFormat(time, "yyyy-MM-dd");
    }

    public static String formatPhotoDate(String path) {
        File file = new File(path);
        return file.exists() ? formatPhotoDate(file.lastModified()) : "1970-01-01";
    }
}
