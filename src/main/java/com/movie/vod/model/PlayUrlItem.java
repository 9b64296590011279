/*
 * Mutable title and video id pair; PlayUrlParser.parse creates one per episode through this
 * constructor.
 */
package com.movie.vod.model;

/**
 * vod_play_url 中的一集："名称$地址"，YouTube 影片的地址即视频 id
 */
public class PlayUrlItem {
    public String title;
    public String videoId;

    public PlayUrlItem(String title, String videoId) {
        this.title = title;
        this.videoId = videoId;
    }
}
