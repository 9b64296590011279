/*
 * Ranking list payload: the ranked VodBean items as received.
 */
package com.movie.vod.bean;

import java.util.List;

/**
 * 排行榜列表
 */
public class RankBean {
    private List<VodBean> list;

    public List<VodBean> getList() {
        return list;
    }

    public void setList(List<VodBean> list) {
        this.list = list;
    }
}
