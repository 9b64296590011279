/*
 * Home card model from a category page: a public display name, a layout type, a banner flag and
 * the VodBean items shown.
 */
package com.movie.vod.bean;

import java.util.List;

/**
 * 首页分类页的卡片（v1.newvod/type 的 classes）
 */
public class CardBean {
    /**
     * Public unlike the other fields, so it is read and written directly rather than through
     * accessors.
     */
    public String name;
    /** 2 = 横向列表 */
    private int type;
    private boolean banner;
    private List<VodBean> vods;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isBanner() {
        return banner;
    }

    public void setBanner(boolean banner) {
        this.banner = banner;
    }

    public List<VodBean> getVods() {
        return vods;
    }

    public void setVods(List<VodBean> vods) {
        this.vods = vods;
    }
}
