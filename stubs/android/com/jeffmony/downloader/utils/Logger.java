// Stand-in for the video downloader's log helper (com.jeffmony.downloader, not served): debug lines to logcat.
package com.jeffmony.downloader.utils;

import android.util.Log;

public class Logger {
    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }
}
