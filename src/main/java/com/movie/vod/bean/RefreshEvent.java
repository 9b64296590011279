/*
 * Event whose position field tells receivers which filter changed.
 */
package com.movie.vod.bean;

/**
 * 筛选条件变化（position = 一级分类位置，-1 = 其它条件）
 */
public class RefreshEvent {
    public int position;

    public RefreshEvent(int position) {
        this.position = position;
    }
}
