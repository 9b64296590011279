/*
 * Plain holder for one name string, as listed in PlayData.groups.
 */
package com.movie.vod.model;

/**
 * 播放源（线路）名
 */
public class PlaySourceName {
    public String name;
}
