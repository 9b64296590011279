/*
 * Startup payload: hot search terms behind accessors and public ad settings, whose player_pause
 * entry carries a description and an int status.
 */
package com.movie.vod.bean;

import java.util.List;

/**
 * 启动数据：搜索热词、广告配置
 */
public class StartBean {
    private List<String> search_hot;
    public AdsBean ads;

    public List<String> getSearch_hot() {
        return search_hot;
    }

    public void setSearch_hot(List<String> search_hot) {
        this.search_hot = search_hot;
    }

    public static class AdsBean {
        public PlayerPauseBean player_pause;
    }

    /** 暂停广告 */
    public static class PlayerPauseBean {
        public String description;
        public int status;
    }
}
