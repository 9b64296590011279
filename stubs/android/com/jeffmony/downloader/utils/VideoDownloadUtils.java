// Stand-in for a helper of the video downloader (com.jeffmony.downloader, not served): a task's progress as text.
package com.jeffmony.downloader.utils;

import com.jeffmony.downloader.model.VideoTaskItem;

public class VideoDownloadUtils {
    public static String getPercentText(VideoTaskItem item) {
        return item.getPercentText();
    }
}
