/*
 * One episode: name and address read through getters, plus source and id values that are only set.
 */
package com.movie.vod.bean;

/**
 * 一集：名称和地址
 */
public class UrlBean {
    private String name;
    private String url;
    private String from;
    private int nid;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public void setNid(int nid) {
        this.nid = nid;
    }
}
