/*
 * Post-comment response whose data carries the GetScoreBean score string.
 */
package com.movie.vod.bean;

/**
 * 发表评论（POST v1.comment）的返回
 */
public class CommitCommentBean {
    public GetScoreBean data;
}
