package com.movie.vod.bean;

/**
 * 列表中的广告位
 */
public class MopubBean {
}
