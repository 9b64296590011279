package com.movie.vod.bean;

/**
 * 打开分享
 */
public class OpenShareEvent {
}
