// Stand-in for iknow.android.utils.DateUtil of iknow4's Android-Video-Trimmer utils (not served here).
package iknow.android.utils;

import java.util.Locale;

public final class DateUtil {
    private DateUtil() {
    }

    /** Seconds as "MM:SS", or "HH:MM:SS" from one hour on (capped at 99:59:59); 0 or less gives "00:00". */
    public static String convertSecondsToTime(long seconds) {
        if (seconds <= 0) return "00:00";
        long minute = seconds / 60;
        if (minute < 60) return String.format(Locale.US, "%02d:%02d", minute, seconds % 60);
        long hour = minute / 60;
        if (hour > 99) return "99:59:59";
        return String.format(Locale.US, "%02d:%02d:%02d", hour, minute % 60, seconds % 60);
    }
}
