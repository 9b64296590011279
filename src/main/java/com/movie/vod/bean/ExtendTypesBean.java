/*
 * First-level category with id, title and child categories; every class here is Serializable, so
 * ExtendBean serializes fully.
 */
package com.movie.vod.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 一级分类及其二级分类
 */
public class ExtendTypesBean implements Serializable {
    public int id;
    public String title;
    public List<ChildBean> child;

    public static class ChildBean implements Serializable {
        public int id;
        public String title;
    }
}
