/*
 * Event carrying a deleted VideoTaskItem and whether it was removed from the in-progress list.
 */
package com.movie.vod.bean;

import com.jeffmony.downloader.model.VideoTaskItem;

/**
 * 删除了下载任务（fromDownloading = 在“正在下载”中删除）
 */
public class DeleteVideoEvent {
    public VideoTaskItem item;
    public boolean fromDownloading;

    public DeleteVideoEvent(VideoTaskItem item, boolean fromDownloading) {
        this.item = item;
        this.fromDownloading = fromDownloading;
    }
}
