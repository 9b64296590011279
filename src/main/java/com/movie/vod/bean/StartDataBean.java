/*
 * Startup response whose data is the StartBean payload.
 */
package com.movie.vod.bean;

/**
 * v1.main/startup 的返回
 */
public class StartDataBean {
    public StartBean data;
}
