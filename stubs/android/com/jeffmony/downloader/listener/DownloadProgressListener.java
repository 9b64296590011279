// Stand-in for the video downloader's task listener (com.jeffmony.downloader, not served): every method is a no-op that
// subclasses override. VideoDownloadManager calls it from its download threads.
package com.jeffmony.downloader.listener;

import com.jeffmony.downloader.model.VideoTaskItem;

public class DownloadProgressListener {
    public void onDownloadDefault(VideoTaskItem item) {
    }

    public void onDownloadPending(VideoTaskItem item) {
    }

    public void onDownloadPrepare(VideoTaskItem item) {
    }

    public void onDownloadStart(VideoTaskItem item) {
    }

    public void onDownloadProgress(VideoTaskItem item) {
    }

    public void onDownloadSpeed(VideoTaskItem item) {
    }

    public void onDownloadPause(VideoTaskItem item) {
    }

    public void onDownloadError(VideoTaskItem item) {
    }

    public void onDownloadSuccess(VideoTaskItem item) {
    }

    public void onDownloadChanged(VideoTaskItem item) {
    }

    public void onDownloadUpdate(VideoTaskItem item) {
    }
}
