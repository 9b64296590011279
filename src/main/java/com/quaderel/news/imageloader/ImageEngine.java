/*
 * Declares the operations an image backend provides: clearing disk and memory caches, pausing and
 * resuming requests, showing an ImageOptions request, and loading or downloading a URL with a
 * SimpleLoadListener.
 */
package com.quaderel.news.imageloader;

import android.content.Context;

import java.io.File;

/**
 * 图片加载引擎
 */
public interface ImageEngine {
    void clearDiskCache(Context context);

    void clearMemory(Context context);

    void pauseRequests(Context context);

    void resumeRequests(Context context);

    void displayImage(Context context, ImageOptions options);

    void setConfig(ImageConfig config);

    void loadWithCallback(Context context, String url, ImageLoader.SimpleLoadListener listener);

    File downloadImage(Context context, String url, ImageLoader.SimpleLoadListener listener);
}
