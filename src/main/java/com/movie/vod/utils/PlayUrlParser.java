/*
 * Splits a play-URL string into numbered episode groups; parse and parseGroups share split and
 * differ only in the item type built.
 */
package com.movie.vod.utils;

import android.util.SparseArray;

import com.movie.vod.model.PlayUrlItem;

import java.util.ArrayList;
import java.util.function.BiFunction;

/**
 * 解析 vod_play_url：线路以 "$$$" 分隔，剧集以 "#" 分隔，每集 "名称$地址"；结果按线路序号存放
 */
public class PlayUrlParser {

    public static SparseArray<ArrayList<PlayUrlItem>> parse(String playUrl) {
        return split(playUrl, PlayUrlItem::new);
    }

    public static SparseArray<ArrayList<PlaySource.PlayUrlItem>> parseGroups(String playUrl) {
        return split(playUrl, PlaySource.PlayUrlItem::new);
    }

    private static <T> SparseArray<ArrayList<T>> split(String playUrl, BiFunction<String, String, T> item) {
        SparseArray<ArrayList<T>> groups = new SparseArray<>();
        if (playUrl == null) {
            return groups;
        }
        // The dollar signs sit in character classes because split takes a regex; null gives no
        // groups, but an empty string gives group 0 with no episodes.
        String[] lines = playUrl.split("[$][$][$]");
        for (int i = 0; i < lines.length; i++) {
            ArrayList<T> list = new ArrayList<>();
            for (String episode : lines[i].split("#")) {
                // Empty pieces, as from a trailing or doubled '#', are skipped.
                if (episode.isEmpty()) {
                    continue;
                }
                int dollar = episode.indexOf('$');
                // Only the first '$' separates, so "EP1$a$b" gives title "EP1" and address "a$b";
                // with no '$' the title is empty.
                list.add(dollar < 0 ? item.apply("", episode) : item.apply(episode.substring(0, dollar), episode.substring(dollar + 1)));
            }
            groups.put(i, list);
        }
        return groups;
    }
}
