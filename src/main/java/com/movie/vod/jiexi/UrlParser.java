/*
 * Starts resolving an episode url against a comma-separated list of parse addresses, beginning at
 * max(index, curFailIndex + 1). If the entry there is "local.parse" (trimmed), the url goes
 * straight to onSuccess with null headers. Otherwise a JieXiWebView is built and started, but only
 * while the start index is inside the list. The two static helpers cut an embedded http url out of
 * a longer string.
 */
package com.movie.vod.jiexi;

import com.movie.vod.App;

/**
 * 把剧集地址交给线路的解析地址（逗号分隔）依次解析：从第 index 个开始，跳过上次出错的 curFailIndex 及之前的；
 * "local.parse" 表示不经解析，把地址直接交给播放器
 */
public class UrlParser {
    public static final String LOCAL_PARSE = "local.parse";

    public static void parse(String parseUrls, String url, int index, ParseCallback callback, int curFailIndex) {
        String[] urls = parseUrls.split(",");
        // For example, index 0 with curFailIndex 1 starts at 2, which skips the entry that last
        // failed and every entry before it.
        int start = Math.max(index, curFailIndex + 1);
        if (start < urls.length && LOCAL_PARSE.equals(urls[start].trim())) {
            callback.onSuccess(url, start, null);
            return;
        }
        JieXiWebView webView = new JieXiWebView(App.getWeakInstance(), parseUrls, url, start, callback);
        // When start is past the end, the web view is built but startParse is not called.
        if (start < urls.length) {
            webView.startParse();
        }
    }

    public static String extractUrl(String input) {
        int len = input.length();
        int start = input.lastIndexOf("http");
        int end = input.lastIndexOf("&url");
        return input.substring(start, end < start ? len : end);
    }

    public static String trimToHttp(String input) {
        int len = input.length();
        if (input.indexOf("=http") == -1 && input.indexOf("=https") == -1 && input.indexOf("=https%3A%2F") == -1 && input.indexOf("=http%3A%2F") == -1) {
            return input;
        } else {
            return input.substring(input.lastIndexOf("=http") + 1, len);
        }

    }
}
