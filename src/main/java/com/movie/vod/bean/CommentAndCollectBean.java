/*
 * Comment-count response; data.comment_num holds the count, zero if never set.
 */
package com.movie.vod.bean;

/**
 * v1.newvod/comment（评论数）的返回
 */
public class CommentAndCollectBean {
    public DataBean data;

    public static class DataBean {
        public int comment_num;
    }
}
