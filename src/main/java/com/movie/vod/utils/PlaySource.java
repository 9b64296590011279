/*
 * Only a container for the nested immutable episode type with title and URL;
 * PlayUrlParser.parseGroups builds it, unlike the mutable model.PlayUrlItem that parse builds.
 */
package com.movie.vod.utils;

/**
 * 播放源：vod_play_url 中的剧集
 */
public class PlaySource {

    /** 一集："名称$地址" */
    public static class PlayUrlItem {
        private final String title;
        private final String url;

        public PlayUrlItem(String title, String url) {
            this.title = title;
            this.url = url;
        }

        public String getTitle() {
            return title;
        }

        public String getUrl() {
            return url;
        }
    }
}
