/*
 * Live channel: name, stream URL and an int icon value.
 */
package com.movie.vod.bean;

/**
 * 直播频道
 */
public class TVBean {
    public String name;
    public String url;
    public int icon;
}
