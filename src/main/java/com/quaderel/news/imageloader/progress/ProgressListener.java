/*
 * A single-method callback taking two long byte counts and a completion flag.
 */
package com.quaderel.news.imageloader.progress;

public interface ProgressListener {
    void onProgress(long bytesRead, long contentLength, boolean done);
}
