/*
 * OkHttp interceptor that rewrites every request's scheme, host and port to those of one
 * configured server while keeping path and query; with no server configured, requests pass through
 * unchanged.
 */
package com.lanlato.netlibrary.interceptor;

import android.text.TextUtils;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 把所有请求转到指定的服务器（保留路径和参数）；服务器为空时不改动
 */
public class RedirectInterceptor implements Interceptor {
    private final HttpUrl server;

    public RedirectInterceptor(String server) {
        this.server = TextUtils.isEmpty(server) ? null : HttpUrl.get(server);
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if (server == null) {
            return chain.proceed(request);
        }
        // Only the origin is replaced and any path in the server URL is ignored; port() yields the
        // scheme default when the server URL names none, e.g. 443 for https.
        HttpUrl url = request.url().newBuilder().scheme(server.scheme()).host(server.host()).port(server.port()).build();
        return chain.proceed(request.newBuilder().url(url).build());
    }
}
