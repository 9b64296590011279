/*
 * Banner row model holding the VodBean list passed in, without copying it.
 */
package com.movie.vod.bean;

import java.util.List;

/**
 * 首页轮播条目
 */
public class BannerBean {
    private final List<VodBean> vods;

    public BannerBean(List<VodBean> vods) {
        this.vods = vods;
    }

    public List<VodBean> getVods() {
        return vods;
    }
}
