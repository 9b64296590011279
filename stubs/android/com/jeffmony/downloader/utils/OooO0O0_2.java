// Stand-in for the video downloader's context holder (com.jeffmony.downloader, not served), under the name its callers use:
// VideoDownloadManager.Build keeps the application context here, OooO00o() hands it out.
package com.jeffmony.downloader.utils;

import android.content.Context;

public class OooO0O0_2 {
    private static Context context;

    public static void init(Context c) {
        context = c.getApplicationContext();
    }

    public static Context OooO00o() {
        return context;
    }
}
