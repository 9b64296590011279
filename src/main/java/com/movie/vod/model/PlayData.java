/*
 * Plain holder pairing a list of source names with a map from string keys to episode lists.
 */
package com.movie.vod.model;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 播放源组名及各组的剧集
 */
public class PlayData {
    public List<PlaySourceName> groups;
    public Map<String, ArrayList<PlayUrlItem>> sources;
}
