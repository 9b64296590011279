/*
 * Category page response whose data is one TypeBean with its cards.
 */
package com.movie.vod.bean;

/**
 * v1.newvod/type 的返回
 */
public class HomeChildBean {
    public TypeBean data;
}
