/*
 * Watch history entry: video id, category, name, image, current episode and playback position,
 * source and URL indices, plus list flags for edit selection and date headers.
 */
package com.movie.vod.bean;

/**
 * 观看记录（MMKV play_history）；isTitle/title 为历史列表的日期分组标题
 */
public class PlayScoreBean {
    private int vodId;
    /**
     * Most fields are public and some also have getters, so direct access and the getter read the
     * same value.
     */
    public int typeId;
    public String vodName;
    public String vodImgUrl;
    /** 当前集名称 */
    public String vodSelectedWorks;
    /** 0..1 */
    public float percentage;
    /** 毫秒 */
    public long curProgress;
    public long last_view_time;
    public int playSourceIndex;
    public int urlIndex;
    public boolean isSelect;
    public boolean isTitle;
    public String title;

    public int getVodId() {
        return vodId;
    }

    public void setVodId(int vodId) {
        this.vodId = vodId;
    }

    public int getTypeId() {
        return typeId;
    }

    public String getVodName() {
        return vodName;
    }

    public String getVodImgUrl() {
        return vodImgUrl;
    }

    public String getVodSelectedWorks() {
        return vodSelectedWorks;
    }

    public float getPercentage() {
        return percentage;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}
