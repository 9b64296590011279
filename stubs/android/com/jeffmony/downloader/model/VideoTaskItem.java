// Stand-in for the video downloader's task (com.jeffmony.downloader, not served), under the names its callers use.
// A task is known by its URL. States (getState()): 0 default, -1 queued, 1 preparing, 2 started, 3 downloading,
// 5 success, 6 error, 7 paused.
package com.jeffmony.downloader.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.jeffmony.downloader.utils.VideoStorageUtils;

import java.util.HashMap;
import java.util.Map;

public class VideoTaskItem implements Parcelable {
    public static final int DEFAULT = 0;
    public static final int PENDING = -1;
    public static final int PREPARE = 1;
    public static final int START = 2;
    public static final int DOWNLOADING = 3;
    public static final int SUCCESS = 5;
    public static final int ERROR = 6;
    public static final int PAUSE = 7;

    /** selected in the edit mode of a list */
    public boolean selected;
    /** display name */
    public String name;
    /** request headers of the task */
    public Map<String, String> headers;
    /** the success callback was handled */
    public boolean successHandled;

    public String url;
    public String coverUrl;
    public String filePath;
    public int state = DEFAULT;
    public float percent;
    public long downloadSize;
    public long totalSize;
    public long speed;
    public int curTs;
    public int totalTs;
    public long createTime;

    public VideoTaskItem(String url) {
        this.url = url;
    }

    /** the 4th and 5th arguments are passed null by every caller */
    public VideoTaskItem(String url, String coverUrl, String name, String unused4, String unused5, Map<String, String> headers) {
        this.url = url;
        this.coverUrl = coverUrl;
        this.name = name;
        this.headers = headers;
    }

    /** the task URL */
    public String getUrl() {
        return url;
    }

    /** the downloaded file (an .mp4, or the local playlist of an .m3u8) */
    public String getFilePath() {
        return filePath;
    }

    public int getState() {
        return state;
    }

    /** cover URL */
    public String getCoverUrl() {
        return coverUrl;
    }

    /** percent 0..100 */
    public float getPercent() {
        return percent;
    }

    /** text while downloading: speed and bytes so far */
    public String getSpeedText() {
        return VideoStorageUtils.formatSize(speed) + "/s  " + VideoStorageUtils.formatSize(downloadSize);
    }

    /** bytes downloaded */
    public long getDownloadSize() {
        return downloadSize;
    }

    /** percent text */
    public String getPercentText() {
        return String.format(java.util.Locale.US, "%.2f%%", percent);
    }

    /** segments downloaded */
    public int getCurTs() {
        return curTs;
    }

    /** segments in all */
    public int getTotalTs() {
        return totalTs;
    }

    /** running (queued, preparing, started or downloading) */
    public boolean isRunning() {
        return state == PENDING || state == PREPARE || state == START || state == DOWNLOADING;
    }

    /** finished */
    public boolean isCompleted() {
        return state == SUCCESS;
    }

    /** not started yet */
    public boolean isNotStarted() {
        return state == DEFAULT;
    }

    /** stopped by a pause or an error */
    public boolean isStopped() {
        return state == PAUSE || state == ERROR;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof VideoTaskItem && url != null && url.equals(((VideoTaskItem) o).url);
    }

    @Override
    public int hashCode() {
        return url == null ? 0 : url.hashCode();
    }

    @Override
    public String toString() {
        return "VideoTaskItem[" + name + ", " + url + ", state=" + state + ", " + getPercentText() + "]";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(url);
        dest.writeString(coverUrl);
        dest.writeString(name);
        dest.writeString(filePath);
        dest.writeInt(state);
        dest.writeFloat(percent);
        dest.writeLong(downloadSize);
        dest.writeLong(totalSize);
        dest.writeLong(createTime);
        dest.writeMap(headers);
    }

    public static final Creator<VideoTaskItem> CREATOR = new Creator<VideoTaskItem>() {
        @Override
        public VideoTaskItem createFromParcel(Parcel in) {
            VideoTaskItem item = new VideoTaskItem(in.readString());
            item.coverUrl = in.readString();
            item.name = in.readString();
            item.filePath = in.readString();
            item.state = in.readInt();
            item.percent = in.readFloat();
            item.downloadSize = in.readLong();
            item.totalSize = in.readLong();
            item.createTime = in.readLong();
            item.headers = new HashMap<>();
            in.readMap(item.headers, String.class.getClassLoader());
            return item;
        }

        @Override
        public VideoTaskItem[] newArray(int size) {
            return new VideoTaskItem[size];
        }
    };
}
