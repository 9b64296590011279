/*
 * Parse response holding one play URL, null if the field is missing.
 */
package com.movie.vod.bean;

/**
 * json 解析接口的返回：{"url": 播放地址}
 */
public class JieXiPlayBean {
    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
