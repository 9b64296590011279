/*
 * Keeps a static map from image URL to ProgressListener and one lazily built OkHttpClient whose
 * network interceptor looks up the listener for each response. A caller registers with addListener
 * before the request. The interceptor then takes the listener out of the map and wraps the body so
 * every read reports bytes so far, the content length and whether the stream ended. Because the
 * entry is removed on the first response, a listener serves one load; removeListener drops an
 * entry that no response has taken.
 */
package com.quaderel.news.imageloader.progress;

import android.text.TextUtils;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;

/**
 * Glide 使用的 OkHttpClient：按 url 把下载进度报给 ImageOptions 里的 ProgressListener
 */
public class ProgressClientFactory {
    public static final String WEB_SUPPORT = "?af_websupport=0";
    /**
     * The interceptor runs on OkHttp's network threads while entries are added and removed
     * elsewhere, hence a concurrent map. It also rejects null keys and values, which addListener
     * screens out beforehand.
     */
    private static final Map<String, ProgressListener> LISTENERS = new ConcurrentHashMap<>();
    private static OkHttpClient client;

    public static void addListener(String url, ProgressListener listener) {
        if (TextUtils.isEmpty(url) || listener == null) {
            return;
        }
        LISTENERS.put(url, listener);
    }

    public static void removeListener(String url) {
        LISTENERS.remove(url);
    }

    /**
     * synchronized so that concurrent first calls build only one client.
     */
    public static synchronized OkHttpClient getClient() {
        if (client == null) {
            client = new OkHttpClient.Builder().addNetworkInterceptor(new Interceptor() {
                @Override
                public Response intercept(Chain chain) throws IOException {
                    Response response = chain.proceed(chain.request());
                    String url = chain.request().url().toString();
                    // The key is the URL without the WEB_SUPPORT suffix, so a request for a.jpg
                    // plus that suffix finds the listener registered for a.jpg. The suffix is
                    // stripped only when it ends the URL.
                    if (url.endsWith(WEB_SUPPORT)) {
                        url = url.substring(0, url.length() - WEB_SUPPORT.length());
                    }
                    // remove, not get: a second load of the same URL reports no progress unless it
                    // is registered again.
                    ProgressListener listener = LISTENERS.remove(url);
                    if (listener == null || response.body() == null) {
                        return response;
                    }
                    return response.newBuilder().body(new ProgressResponseBody(response.body(), listener)).build();
                }
            }).build();
        }
        return client;
    }

    private static class ProgressResponseBody extends ResponseBody {
        private final ResponseBody body;
        private final ProgressListener listener;
        private BufferedSource source;

        ProgressResponseBody(ResponseBody body, ProgressListener listener) {
            this.body = body;
            this.listener = listener;
        }

        @Override
        public MediaType contentType() {
            return body.contentType();
        }

        @Override
        public long contentLength() {
            return body.contentLength();
        }

        @Override
        public BufferedSource source() {
            if (source == null) {
                source = Okio.buffer(new ForwardingSource(body.source()) {
                    private long bytesRead;

                    @Override
                    public long read(Buffer sink, long byteCount) throws IOException {
                        // Each read adds to the running total and reports it; the final read
                        // returning -1 reports done with the total unchanged. For example, reads
                        // of 8192, 8192 and 100 bytes report 8192, 16384 and 16484, then 16484
                        // with done true. contentLength() is -1 when the length is unknown.
                        long read = super.read(sink, byteCount);
                        if (read != -1) {
                            bytesRead += read;
                        }
                        listener.onProgress(bytesRead, contentLength(), read == -1);
                        return read;
                    }
                });
            }
            return source;
        }
    }
}
