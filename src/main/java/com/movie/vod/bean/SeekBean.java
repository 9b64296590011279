/*
 * Search response; data.list holds the matching VodBean results.
 */
package com.movie.vod.bean;

import java.util.List;

/**
 * v1.vod（搜索）的返回
 */
public class SeekBean {
    public DataBean data;

    public static class DataBean {
        public List<VodBean> list;
    }
}
