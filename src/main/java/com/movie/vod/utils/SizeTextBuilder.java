/*
 * Sums file sizes under a path recursively and formats byte counts with two decimals in 1024
 * steps.
 */
package com.movie.vod.utils;

import java.io.File;
import java.util.Locale;

/**
 * 目录占用空间及其文字（B/KB/MB/GB）
 */
public class SizeTextBuilder {

    public long getDirSize(String path) {
        return size(new File(path));
    }

    private long size(File file) {
        if (file.isFile()) {
            return file.length();
        }
        long total = 0;
        File[] children = file.listFiles();
        // listFiles gives null for a missing or unreadable path, which then counts as 0 bytes.
        if (children != null) {
            for (File child : children) {
                total += size(child);
            }
        }
        return total;
    }

    public String formatSize(long size) {
        if (size < 1024) {
            return size + "B";
        }
        if (size < 1024 * 1024) {
            // For example 1536 bytes gives "1.50KB"; Locale.US keeps the decimal separator a dot.
            return String.format(Locale.US, "%.2fKB", size / 1024f);
        }
        if (size < 1024L * 1024 * 1024) {
            return String.format(Locale.US, "%.2fMB", size / (1024f * 1024));
        }
        return String.format(Locale.US, "%.2fGB", size / (1024f * 1024 * 1024));
    }
}
