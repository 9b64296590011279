/*
 * Category list response; data.list holds the returned TypeBean entries.
 */
package com.movie.vod.bean;

import java.util.List;

/**
 * v1.newvod/types 的返回
 */
public class TypeDataBean {
    public DataBean data;

    public static class DataBean {
        public List<TypeBean> list;
    }
}
