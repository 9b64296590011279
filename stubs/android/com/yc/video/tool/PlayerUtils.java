// Stand-in for the yc video player's PlayerUtils (library not served): only formatTime, used by the history rows.
package com.yc.video.tool;

import java.util.Locale;

public class PlayerUtils {

    /** ms → "mm:ss", or "HH:mm:ss" from one hour on */
    public static String formatTime(long time) {
        if (time <= 0) {
            return "00:00";
        }
        int totalSeconds = (int) (time / 1000);
        int seconds = totalSeconds % 60;
        int minutes = (totalSeconds / 60) % 60;
        int hours = totalSeconds / 3600;
        if (hours > 0) {
            return String.format(Locale.getDefault(), "%02d:%02d:%02d", hours, minutes, seconds);
        }
        return String.format(Locale.getDefault(), "%02d:%02d", minutes, seconds);
    }
}
