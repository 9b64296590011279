/*
 * Event whose isScroll field reports whether a list is scrolling.
 */
package com.movie.vod.bean;

/**
 * 列表滚动状态
 */
public class UpdateEvent {
    public boolean isScroll;
}
