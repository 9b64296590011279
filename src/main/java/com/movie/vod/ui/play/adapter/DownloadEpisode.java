/*
 * Holds one episode row of the cache panel: episodeNumber and onCache are fixed at construction,
 * while url, added and downloaded are public fields set afterwards.
 */
package com.movie.vod.ui.play.adapter;

/**
 * 缓存面板的一集：url 剧集地址，added 已加入缓存，downloaded 已缓存完成；onCache 缓存这一集
 */
public class DownloadEpisode {
    public final int episodeNumber;
    public final Runnable onCache;
    public String url;
    public boolean added;
    public boolean downloaded;

    public DownloadEpisode(int episodeNumber, Runnable onCache) {
        this.episodeNumber = episodeNumber;
        this.onCache = onCache;
    }
}
