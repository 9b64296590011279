/*
 * Plain mutable record of one video entry; the boxed position fields may be null, while
 * startPosition starts at 0.
 */
package com.movie.vod.model;

/**
 * YouTube 影片的一集（NewPlayActivity 的列表项）；position/positionMillis/timestamp 为离开页面时的播放状态
 */
public class PlayModel {
    public String pic;
    public String title;
    public String videoId;
    public String vodId;
    public long timestamp;
    public Integer position;
    public Integer positionMillis;
    /** 开始播放的位置（毫秒） */
    public Integer startPosition = 0;
}
