// Stand-in for the video downloader's context holder (com.jeffmony.downloader, not served): the application context
// given to VideoDownloadManager.Build.
package com.jeffmony.downloader.utils;

import android.content.Context;

public class ContextUtils {
    private static Context context;

    public static void setContext(Context c) {
        context = c.getApplicationContext();
    }

    public static Context getApplicationContext() {
        return context;
    }
}
