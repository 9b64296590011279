package com.movie.vod.jiexi;

import java.util.Map;

/**
 * 解析结果回调（JieXiWebView / UrlParser）
 */
public interface ParseCallback {
    /** 解析进度提示 */
    void onProgress(String msg);

    /** 所有解析地址都没有结果 */
    void onComplete();

    /** 解析到播放地址；index 为所用解析地址的序号，headers 为网页请求该地址时的请求头（json 解析为 null） */
    void onSuccess(String url, int index, Map<String, String> headers);
}
