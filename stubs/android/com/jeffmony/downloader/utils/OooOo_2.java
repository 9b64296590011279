// Stand-in for the video downloader's storage helper (com.jeffmony.downloader, not served), under the names its callers use:
// OooOO0 = the downloader's cache dir, OooO0oO = the dir finished downloads go to.
package com.jeffmony.downloader.utils;

import android.content.Context;

import java.io.File;

public class OooOo_2 {

    private static File root(Context context) {
        File dir = context.getExternalFilesDir(null);
        return dir != null ? dir : context.getFilesDir();
    }

    public static File OooOO0(Context context) {
        return new File(root(context), "video_cache");
    }

    public static File OooO0oO(Context context) {
        return new File(root(context), "video_download");
    }
}
