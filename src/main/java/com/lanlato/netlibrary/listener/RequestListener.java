/*
 * Global callback pair receiving a response's headers, code, URL and body, or a failure's URL,
 * message, exception and code.
 */
package com.lanlato.netlibrary.listener;

import okhttp3.Headers;

/**
 * 全局请求监听，返回 NetConstants.TAG 时拦截默认的回调
 */
public interface RequestListener {

    String onResponse(Headers headers, int code, String url, String body);

    String onFailure(String url, String error, Exception e, int code);
}
