/*
 * Filter result response; data.list holds the matching VodBean items.
 */
package com.movie.vod.bean;

import java.util.List;

/**
 * v1.newvod（筛选）的返回
 */
public class FilmListBean {
    public DataBean data;

    public static class DataBean {
        public List<VodBean> list;
    }
}
