/*
 * One play line of a video: line metadata and a PlayerInfoBean, the raw episode string, and the
 * parsed UrlBean episodes, plus a local flag marking the current line.
 */
package com.movie.vod.bean;

import java.util.List;

/**
 * 一条播放线路及其剧集（VodBean.vod_play_list）
 */
public class PlayFromBean {
    private int sid;
    private PlayerInfoBean player_info;
    private String server_info;
    private String from;
    /**
     * Raw episodes in name$address#name$address form, e.g. "EP1$a#EP2$b" holds two episodes, named
     * EP1 and EP2.
     */
    private String url;
    private String server;
    private String note;
    private int url_count;
    /**
     * Parsed episodes, one UrlBean per name$address pair of url; url_count is set separately and
     * is not derived here.
     */
    private List<UrlBean> urls;
    /** 本地：是否为当前线路 */
    private boolean selected;

    public void setSid(int sid) {
        this.sid = sid;
    }

    public PlayerInfoBean getPlayer_info() {
        return player_info;
    }

    public void setPlayer_info(PlayerInfoBean player_info) {
        this.player_info = player_info;
    }

    public void setServer_info(String server_info) {
        this.server_info = server_info;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setServer(String server) {
        this.server = server;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setUrl_count(int url_count) {
        this.url_count = url_count;
    }

    public List<UrlBean> getUrls() {
        return urls;
    }

    public void setUrls(List<UrlBean> urls) {
        this.urls = urls;
    }

    public boolean isSelected() {
        return selected;
    }

    /**
     * Local state only; nothing here clears the flag on other lines, so keeping a single line
     * selected is up to the caller.
     */
    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
