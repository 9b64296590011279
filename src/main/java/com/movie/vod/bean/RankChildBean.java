/*
 * Ranking response whose data is one RankBean list.
 */
package com.movie.vod.bean;

/**
 * v1.vod/vodphb（排行榜）的返回
 */
public class RankChildBean {
    public RankBean data;
}
