/*
 * Play line settings, all kept as strings including id and sort; only show has a getter, and the
 * rest are only set.
 */
package com.movie.vod.bean;

/**
 * 播放线路信息
 */
public class PlayerInfoBean {
    private String status;
    private String from;
    /** 线路显示名（vod_player） */
    private String show;
    private String des;
    private String parse;
    private String parse2;
    /**
     * Being a string, sort compares as text if ordered directly, e.g. "10" sorts before "9".
     */
    private String sort;
    private String tip;
    private String id;

    public void setStatus(String status) {
        this.status = status;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public String getShow() {
        return show;
    }

    public void setShow(String show) {
        this.show = show;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public void setParse(String parse) {
        this.parse = parse;
    }

    public void setParse2(String parse2) {
        this.parse2 = parse2;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }

    public void setId(String id) {
        this.id = id;
    }
}
