/*
 * Event carrying the VideoTaskItem whose download has finished.
 */
package com.movie.vod.bean;

import com.jeffmony.downloader.model.VideoTaskItem;

/**
 * 下载完成
 */
public class DownloadSucEvent {
    public VideoTaskItem item;

    public DownloadSucEvent(VideoTaskItem item) {
        this.item = item;
    }
}
