/*
 * Generic detail response; T is the type that data is parsed into.
 */
package com.movie.vod.bean;

/**
 * v1.newvod/detail 的返回
 */
public class DetailVodBean<T> {
    public T data;
}
