/*
 * One comment: author name, text, posting time and author portrait, each with plain accessors.
 */
package com.movie.vod.bean;

/**
 * 评论
 */
public class CommentBean {
    private String comment_name;
    private String comment_content;
    /** 秒 */
    private long comment_time;
    private String user_portrait;

    public String getComment_name() {
        return comment_name;
    }

    public void setComment_name(String comment_name) {
        this.comment_name = comment_name;
    }

    public String getComment_content() {
        return comment_content;
    }

    public void setComment_content(String comment_content) {
        this.comment_content = comment_content;
    }

    public long getComment_time() {
        return comment_time;
    }

    public void setComment_time(long comment_time) {
        this.comment_time = comment_time;
    }

    public String getUser_portrait() {
        return user_portrait;
    }

    public void setUser_portrait(String user_portrait) {
        this.user_portrait = user_portrait;
    }
}
