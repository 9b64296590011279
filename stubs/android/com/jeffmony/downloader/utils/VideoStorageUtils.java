// Stand-in for the video downloader's storage helper (com.jeffmony.downloader, not served), under the names its callers use:
// getVideoCacheDir = the downloader's cache dir (its task list, and inside it the download dir, so the play page's
// "cached" size counts the downloads), getDownloadDir = the dir downloads go to, formatSize = a byte count as text.
package com.jeffmony.downloader.utils;

import android.content.Context;

import java.io.File;
import java.util.Locale;

public class VideoStorageUtils {

    private static File root(Context context) {
        File dir = context.getExternalFilesDir(null);
        return dir != null ? dir : context.getFilesDir();
    }

    public static File getVideoCacheDir(Context context) {
        return new File(root(context), "video_cache");
    }

    public static File getDownloadDir(Context context) {
        return new File(getVideoCacheDir(context), "download");
    }

    public static String formatSize(long size) {
        if (size >= 1024L * 1024 * 1024) {
            return String.format(Locale.US, "%.2fGB", size / 1024f / 1024f / 1024f);
        } else if (size >= 1024L * 1024) {
            return String.format(Locale.US, "%.2fMB", size / 1024f / 1024f);
        } else if (size >= 1024L) {
            return String.format(Locale.US, "%.2fKB", size / 1024f);
        }
        return size + "B";
    }
}
