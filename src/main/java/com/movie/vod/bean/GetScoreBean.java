/*
 * Holds the score as a string, so checking for success means comparing with "0" as text.
 */
package com.movie.vod.bean;

/**
 * 发表评论得到的积分，"0" = 成功
 */
public class GetScoreBean {
    public String score;
}
