// Stand-in for the video downloader's task-list callback (com.jeffmony.downloader, not served): receives all tasks,
// on the main thread.
package com.jeffmony.downloader.listener;

import com.jeffmony.downloader.model.VideoTaskItem;

import java.util.List;

public interface TaskListCallback {
    void onDownloadInfos(List<VideoTaskItem> items);
}
