package com.movie.vod.ads;

/**
 * 排行榜列表的广告行。广告 SDK 不在本工程中：与首页相同的空占位行。
 */
public class AdItemBinder extends MopubViewBinder {
}
