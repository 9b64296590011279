/*
 * Recommendation response; data.list holds the recommended VodBean items.
 */
package com.movie.vod.bean;

import java.util.List;

/**
 * v1.newvod/tj（同类型 / 同演员推荐）的返回
 */
public class VideoActorBean {
    public DataBean data;

    public static class DataBean {
        public List<VodBean> list;
    }
}
