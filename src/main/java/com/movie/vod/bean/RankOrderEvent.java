package com.movie.vod.bean;

/**
 * 排行榜排序：1 全部，2 月榜，3 周榜，4 日榜
 */
public class RankOrderEvent {
    public int rankOrder;

    public RankOrderEvent(int rankOrder) {
        this.rankOrder = rankOrder;
    }
}
