/*
 * Comment list response; data.list holds the CommentBean entries in received order.
 */
package com.movie.vod.bean;

import java.util.List;

/**
 * v1.comment（评论列表）的返回
 */
public class CommentResutlBean {
    public DataBean data;

    public static class DataBean {
        public List<CommentBean> list;
    }
}
