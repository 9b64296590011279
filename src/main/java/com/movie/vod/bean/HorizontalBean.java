/*
 * Immutable holder for a horizontal home card: a title and the VodBean list as passed in, not
 * copied.
 */
package com.movie.vod.bean;

import java.util.List;

/**
 * 首页横向卡片
 */
public class HorizontalBean {
    private final List<VodBean> vodBeanList;
    private final String title;

    public HorizontalBean(List<VodBean> vodBeanList, String title) {
        this.vodBeanList = vodBeanList;
        this.title = title;
    }

    public List<VodBean> getVodBeanList() {
        return vodBeanList;
    }

    public String getTitle() {
        return title;
    }
}
