/*
 * Sends HTTP requests through one shared OkHttp client and delivers the results either by callback
 * or, for the blocking calls, as return values. The public methods execute, executeForString and
 * enqueue append a decoded path suffix to the URL and then pick the GET, POST, DELETE or PATCH
 * variant by the request's method code. Each variant builds headers, query or body, runs the call
 * and hands any 2xx or 304 response to a parse step. That step first offers the body to the
 * configured listener, then to one of the request's callbacks, and can write it to the cache.
 * Failures go through reportFailure or reportError, which work the same way: the listener first,
 * then the request's onException posted to the main thread.
 */
package com.lanlato.netlibrary.okhttp;

import androidx.annotation.NonNull;

import com.lanlato.netlibrary.interceptor.LoggingInterceptor;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.lanlato.netlibrary.Request;
import com.lanlato.netlibrary.RequestConfig;
import com.lanlato.netlibrary.utils.CacheUtils;
import com.lanlato.netlibrary.utils.NetConstants;
import com.lanlato.netlibrary.utils.NetUtils;
import com.lanlato.netlibrary.utils.SslUtils;

import java.io.IOException;
import java.net.Proxy;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.ConnectionPool;
import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.Dispatcher;

/**
 * One shared instance. init must run before any request or cancelByTag, because client and config
 * are only assigned there and the request and report paths read them without a null check.
 */
public class OkHttpHelper {

    //错误码
    public static final int ERROR_CODE = -1;
    private static final String TAG = "OkhttpsHelper";
    /**
     * Created eagerly when the class loads, so getInstance always returns this same object.
     */
    private static final OkHttpHelper INSTANCE = new OkHttpHelper();
    /**
     * Shared with every request path. It is read on OkHttp worker threads in the async callbacks
     * as well as on the caller's thread.
     */
    public RequestConfig config;
    /**
     * Bound to the main looper, so every Runnable posted here, whether a cache, response or error
     * callback, runs on the main thread.
     */
    public Handler handler = new Handler(Looper.getMainLooper());
    /**
     * 请用getInstance获取实例
     */
    private OkHttpHelper() {

    }

    public static OkHttpHelper getInstance() {
        return INSTANCE;
    }

    /**
     * Keeps config and builds a new client from it. A timeout of 0 becomes 15, so config.timeout =
     * 0 gives 15-second connect, read and write timeouts, while config.timeout = 30 gives 30
     * seconds for each.
     */
    public void init(RequestConfig config) {
        this.config = config;
        // 超时时间默认15s
        int timeout = config.timeout;
        if (timeout == 0) {
            timeout = 15;
        }
        // The pool keeps up to 10 idle connections for 5 minutes. The 60-second ping interval
        // applies to HTTP/2 and web socket connections. LoggingInterceptor is added first, so it
        // runs before any interceptor from config.
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(timeout, TimeUnit.SECONDS).readTimeout(timeout, TimeUnit.SECONDS).writeTimeout(timeout, TimeUnit
                        .SECONDS).connectionPool(new ConnectionPool(10, 5, TimeUnit.MINUTES))
                //设置心跳间隔
                .pingInterval(60, TimeUnit.SECONDS)
                .addInterceptor(new LoggingInterceptor())
                .hostnameVerifier(SslUtils.getInstance().hostnameVerifier())
                .sslSocketFactory(SslUtils.getInstance().sslSocketFactory(), SslUtils
                        .getInstance().trustManager());
        //添加拦截器
        if (config.interceptors != null) {
            // Config interceptors are appended in list order after the logging interceptor. OkHttp
            // calls application interceptors in the order they were added.
            for (int i = 0; i < config.interceptors.size(); i++) {
                builder.addInterceptor(config.interceptors.get(i));
            }
        }

        // With banProxy set, the client ignores any system proxy and connects directly.
        if (config.banProxy) {
            builder.proxy(Proxy.NO_PROXY);
        }

        // Each call to init replaces client. Calls already started on an earlier client are not
        // visible to cancelByTag, which only looks at the current client's dispatcher.
        client = builder.build();
    }

    /**
     * Assigned only by init. Every request method and cancelByTag dereference it directly.
     */
    private OkHttpClient client;

    /**
     * 获取FormBody
     */
    private RequestBody buildFormBody(Map<String, String> bodyParams) {
        // A null map gives an empty form body. An entry with a null or empty key or value is
        // dropped without notice, so {a:"1", b:""} encodes only a=1.
        FormBody.Builder formBuilder = new FormBody.Builder();
        if (bodyParams != null) {
            Iterator<Map.Entry<String, String>> iterator = bodyParams.entrySet().iterator();
            for (; iterator.hasNext(); ) {
                Map.Entry<String, String> entry = iterator.next();
                if (entry == null) {
                    continue;
                }
                String k = entry.getKey();
                String v = entry.getValue();
                if (!TextUtils.isEmpty(k) && !TextUtils.isEmpty(v)) {
                    formBuilder.add(k, v);
                }
            }
        }
        return formBuilder.build();
    }

    /**
     * 创建Request构建器
     */
    private <E> okhttp3.Request.Builder newRequestBuilder(Request<E> request) {
        // Global headers from config are added first and the request's own headers after them.
        // addHeader appends instead of replacing, so a name present in both is sent twice. Entries
        // with an empty key or value are skipped.
        okhttp3.Request.Builder requestBuilder = new okhttp3.Request.Builder();
        if (config != null && config.headers != null) {
            Iterator<Map.Entry<String, String>> iterator = config.headers.entrySet().iterator();
            for (; iterator.hasNext(); ) {
                Map.Entry<String, String> entry = iterator.next();
                if (entry == null) {
                    continue;
                }
                String k = entry.getKey();
                String v = entry.getValue();
                if (!TextUtils.isEmpty(k) && !TextUtils.isEmpty(v)) {
                    requestBuilder.addHeader(k, v);
                }
            }
        }
        //添加header
        if (request.headers != null) {
            Iterator<Map.Entry<String, String>> iterator = request.headers.entrySet().iterator();
            for (; iterator.hasNext(); ) {
                Map.Entry<String, String> entry = iterator.next();
                if (entry == null) {
                    continue;
                }
                String k = entry.getKey();
                String v = entry.getValue();
                if (!TextUtils.isEmpty(k) && !TextUtils.isEmpty(v)) {
                    requestBuilder.addHeader(k, v);
                }
            }
        }
        // This tag is what cancelByTag compares against with equals.
        requestBuilder.tag(request.requestTag);
        return requestBuilder;
    }

    /**
     * 异步执行delete请求
     */
    private <E> void enqueueDelete(Request<E> request) {
        // DELETE always carries a form body built from params. It is an empty form when params is
        // null.
        RequestBody body = buildFormBody(request.params);

        okhttp3.Request httpRequest = newRequestBuilder(request).url(request.url).delete(body).build();
        Call call = client.newCall(httpRequest);
        // OkHttp runs these callbacks on its own worker threads. Parsing and cache writes happen
        // there, and only the user callbacks are posted to the main thread.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull final Call call, @NonNull final IOException e) {
                reportFailure(request, e, ERROR_CODE);
            }

            @Override
            public void onResponse(@NonNull final Call call, @NonNull final Response response) {
                int errorCode = response.code();
                // A response counts as success only for 200–299 or 304. So 204 is parsed, while
                // 301 or 404 is reported with that status as the error code.
                if ((errorCode >= 200 && errorCode < 300) || errorCode == 304) {
                    handleAsyncResponse(call, response, request);
                } else {
                    // The body is never read on this branch, so it is closed here to release the
                    // connection. Passing a null exception makes the report paths substitute a
                    // placeholder exception.
                    response.close();
                    reportFailure(request, null, errorCode);
                }
            }
        });
    }

    /**
     * 执行delete请求回调实体
     */
    private <E> E executeDelete(Request<E> request) {
        // Blocks the calling thread. It returns null on every failure and also whenever the parse
        // step produces nothing. The error callback is posted to the main thread, so it runs after
        // this method has returned.
        E t = null;
        RequestBody body = buildFormBody(request.params);
        okhttp3.Request httpRequest = newRequestBuilder(request).url(request.url).delete
                (body).build();
        Call call = client.newCall(httpRequest);
        Response response;
        try {
            response = call.execute();
            int errorCode = response.code();
            if ((errorCode >= 200 && errorCode < 300) || errorCode == 304) {

                //成功
                t = parseResponse(response, request);
            } else {
                //失败
                response.close();
                reportError(request, null, errorCode);
            }

        } catch (Exception e) {
            e.printStackTrace();
            reportError(request, e, ERROR_CODE);
        }
        return t;
    }

    /**
     * 执行delete请求回调String
     */
    private String executeDeleteString(Request request) {
        // Same flow as executeDelete, but the body comes back as a String through
        // parseStringResponse.
        RequestBody body = buildFormBody(request.params);
        okhttp3.Request httpRequest = newRequestBuilder(request).url(request.url).delete(body).build();
        Call call = client.newCall(httpRequest);
        Response response;
        String responseString = null;
        try {
            response = call.execute();
            int errorCode = response.code();
            if ((errorCode >= 200 && errorCode < 300) || errorCode == 304) {
                responseString = parseStringResponse(response, request);
            } else {
                response.close();
                reportError(request, null, errorCode);
            }
        } catch (Exception e) {
            e.printStackTrace();
            reportError(request, e, ERROR_CODE);
        }
        return responseString;
    }

    /**
     * 异步执行patch请求
     */
    private <E> void enqueuePatch(Request<E> request) {
        // Same flow as enqueueDelete with PATCH and a form body.
        RequestBody body = buildFormBody(request.params);
        okhttp3.Request httpRequest = newRequestBuilder(request).url(request.url).patch(body).build();
        Call call = client.newCall(httpRequest);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull final Call call, @NonNull final IOException e) {
                reportFailure(request, e, ERROR_CODE);
            }

            @Override
            public void onResponse(@NonNull final Call call, @NonNull final Response response) throws IOException {
                int errorCode = response.code();
                if ((errorCode >= 200 && errorCode < 300) || errorCode == 304) {
                    handleAsyncResponse(call, response, request);
                } else {
                    response.close();
                    // Unlike the other async variants, a rejected status passes a fresh
                    // IOException here. The listener and onException therefore get that exception
                    // instead of the "UNKNOW" placeholder.
                    reportFailure(request, new IOException(), errorCode);
                }
            }
        });
    }

    /**
     * 执行patch请求回调String
     */
    private String executePatchString(Request request) {
        // Blocking PATCH that returns the body String, or null on failure.
        RequestBody body = buildFormBody(request.params);
        okhttp3.Request httpRequest = newRequestBuilder(request).url(request.url).patch(body).build();
        Call call = client.newCall(httpRequest);
        Response response;
        String responseString = null;
        try {
            response = call.execute();
            int errorCode = response.code();
            if ((errorCode >= 200 && errorCode < 300) || errorCode == 304) {
                responseString = parseStringResponse(response, request);
            } else {
                response.close();
                reportError(request, null, errorCode);
            }
        } catch (Exception e) {
            e.printStackTrace();
            reportError(request, e, ERROR_CODE);
        }
        return responseString;
    }

    /**
     * 执行patch请求回调实体
     */
    private <E> E executePatch(Request<E> request) {
        // Blocking PATCH that returns the parsed result, or null on failure.
        E t = null;
        RequestBody body = buildFormBody(request.params);
        okhttp3.Request httpRequest = newRequestBuilder(request).url(request.url).patch
                (body).build();
        Call call = client.newCall(httpRequest);
        Response response;
        try {
            response = call.execute();
            int errorCode = response.code();
            if ((errorCode >= 200 && errorCode < 300) || errorCode == 304) {
                //成功
                t = parseResponse(response, request);
            } else {
                //失败
                response.close();
                reportError(request, null, errorCode);
            }

        } catch (Exception e) {
            e.printStackTrace();
            reportError(request, e, ERROR_CODE);
        }

        return t;
    }

    /**
     * 异步执行get请求
     */
    private <E> void enqueueGet(Request<E> request) {
        //请求之前先加载缓存
        if (request.needCache) {
            // At most one cache callback fires. onCacheBean wins. The string cache is used only
            // when no onResponse callback is set and onCacheString is present.
            if (request.onCacheBean != null) {
                // The cache is read on the calling thread and the result is posted to the main
                // thread, so it arrives before or alongside the network result. The key is
                // request.url, which does not include the query string added below.
                final E cached = CacheUtils.getObject(config.context, request.url,
                        request.clazz);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        request.onCacheBean.onResult(cached);
                    }
                });
            } else if (request.onResponse == null && request.onCacheString != null) {
                final String cached = CacheUtils.getString(config.context, request.url);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        request.onCacheString.onResult(cached);
                    }
                });
            }
        }
        okhttp3.Request.Builder requestBuilder = newRequestBuilder(request);
        String url = request.url;
        // Query parameters are appended with Uri.encode on both key and value, in map iteration
        // order, and empty keys or values are skipped. For example, "/list" with {page:"2", q:"a
        // b"} becomes "/list?page=2&q=a%20b".
        if (request.params != null) {
            Iterator<Map.Entry<String, String>> iterator = request.params.entrySet()
                    .iterator();
            StringBuilder urlBuilder = new StringBuilder(url);
            for (; iterator.hasNext(); ) {
                Map.Entry<String, String> entry = iterator.next();
                if (entry == null) {
                    continue;
                }
                String k = entry.getKey();
                String v = entry.getValue();
                if (!TextUtils.isEmpty(k) && !TextUtils.isEmpty(v)) {
                    // The separator depends on whether a '?' is already present. "/list?x=1" with
                    // {page:"2"} becomes "/list?x=1&page=2".
                    if (urlBuilder.indexOf("?") != -1) {
                        urlBuilder.append("&");
                        urlBuilder.append(Uri.encode(k)).append("=").append(Uri.encode(v));
                    } else {
                        urlBuilder.append("?");
                        urlBuilder.append(Uri.encode(k)).append("=").append(Uri.encode(v));
                    }
                }
            }
            url = urlBuilder.toString();
        }

        okhttp3.Request httpRequest = requestBuilder.url(url).build();
        // An exception thrown while creating or enqueueing the call is only printed here, and no
        // failure callback runs for it.
        try {
            Call call = client.newCall(httpRequest);
            call.enqueue(new Callback() {
                @Override
                public void onFailure(@NonNull final Call call, @NonNull final IOException e) {
                    reportFailure(request, e, ERROR_CODE);
                }

                @Override
                public void onResponse(@NonNull final Call call, @NonNull final Response response)
                        throws IOException {
                    int errorCode = response.code();
                    if ((errorCode >= 200 && errorCode < 300) || errorCode == 304) {
                        handleAsyncResponse(call, response, request);
                    } else {
                        response.close();
                        reportFailure(request, null, errorCode);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 执行get请求回调实体
     */
    private <E> E executeGet(Request<E> request) {
        //请求之前先加载缓存
        if (request.needCache) {
            // In the blocking GET, cache callbacks run directly on the caller's thread before the
            // network request. The selection rule is the same as in enqueueGet.
            if (request.onCacheBean != null) {
                E cached = CacheUtils.getObject(config.context, request.url, request.clazz);
                request.onCacheBean.onResult(cached);
            } else if (request.onResponse == null && request.onCacheString != null) {
                String cached = CacheUtils.getString(config.context, request.url);
                request.onCacheString.onResult(cached);
            }

        }

        okhttp3.Request.Builder requestBuilder = newRequestBuilder(request);
        String url = request.url;
        // Query string construction is the same as in enqueueGet.
        if (request.params != null) {
            Iterator<Map.Entry<String, String>> iterator = request.params.entrySet()
                    .iterator();
            StringBuilder urlBuilder = new StringBuilder(url);
            for (; iterator.hasNext(); ) {
                Map.Entry<String, String> entry = iterator.next();
                if (entry == null) {
                    continue;
                }
                String k = entry.getKey();
                String v = entry.getValue();
                if (!TextUtils.isEmpty(k) && !TextUtils.isEmpty(v)) {
                    if (urlBuilder.indexOf("?") != -1) {
                        urlBuilder.append("&");
                        urlBuilder.append(Uri.encode(k)).append("=").append(Uri.encode(v));
                    } else {
                        urlBuilder.append("?");
                        urlBuilder.append(Uri.encode(k)).append("=").append(Uri.encode(v));
                    }
                }
            }
            url = urlBuilder.toString();
        }
        okhttp3.Request httpRequest = requestBuilder.url(url).build();
        E t = null;
        try {
            Call call = client.newCall(httpRequest);
            Response response = call.execute();
            int errorCode = response.code();
            // When the status is accepted, parseResponse both calls the request's callback and
            // produces the return value.
            if ((errorCode >= 200 && errorCode < 300) || errorCode == 304) {
                //成功
                t = parseResponse(response, request);
            } else {
                //失败 请求成功 但返回错误码
                response.close();
                reportError(request, null, errorCode);
            }

        } catch (Exception e) {
            e.printStackTrace();
            reportError(request, e, ERROR_CODE);
        }
        return t;
    }

    /**
     * 执行get请求回调String
     */
    private String executeGetString(Request request) {
        // Unlike executeGet, no cached value is read or delivered before the request.
        okhttp3.Request.Builder requestBuilder = newRequestBuilder(request);
        String url = request.url;
        if (request.params != null) {
            Iterator<Map.Entry<String, String>> iterator = request.params.entrySet().iterator();
            StringBuilder urlBuilder = new StringBuilder(url);
            for (; iterator.hasNext(); ) {
                Map.Entry<String, String> entry = iterator.next();
                if (entry == null) {
                    continue;
                }
                String k = entry.getKey();
                String v = entry.getValue();
                if (!TextUtils.isEmpty(k) && !TextUtils.isEmpty(v)) {
                    if (urlBuilder.indexOf("?") != -1) {
                        urlBuilder.append("&");
                        urlBuilder.append(Uri.encode(k)).append("=").append(Uri.encode(v));
                    } else {
                        urlBuilder.append("?");
                        urlBuilder.append(Uri.encode(k)).append("=").append(Uri.encode(v));
                    }
                }
            }
            url = urlBuilder.toString();
        }

        okhttp3.Request httpRequest = requestBuilder.url(url).build();
        String responseString = null;
        try {
            Call call = client.newCall(httpRequest);
            Response response = call.execute();
            int errorCode = response.code();
            if ((errorCode >= 200 && errorCode < 300) || errorCode == 304) {
                responseString = parseStringResponse(response, request);
            } else {
                response.close();
                reportError(request, null, errorCode);
            }
        } catch (Exception e) {
            e.printStackTrace();
            reportError(request, e, ERROR_CODE);
        }
        return responseString;
    }

    /**
     * 异步执行post请求，json不为空时以json提交
     */
    private <E> void enqueueJsonPost(Request<E> request) {
        RequestBody body;
        // A non-empty json string is sent as an application/json UTF-8 body and params are
        // ignored. Otherwise params are sent as a form body.
        if (!TextUtils.isEmpty(request.json)) {
            body = RequestBody.create(
                    request.json, MediaType.get("application/json; charset=utf-8"));
        } else {
            body = buildFormBody(request.params);
        }
        okhttp3.Request httpRequest = newRequestBuilder(request).post(body).url(request.url).build();
        Call call = client.newCall(httpRequest);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull final Call call, @NonNull final IOException e) {
                reportFailure(request, e, ERROR_CODE);
            }

            @Override
            public void onResponse(@NonNull final Call call, @NonNull final Response response) {
                int errorCode = response.code();
                if ((errorCode >= 200 && errorCode < 300) || errorCode == 304) {
                    handleAsyncResponse(call, response, request);
                } else {
                    response.close();
                    reportFailure(request, null, errorCode);
                }
            }
        });
    }

    /**
     * 执行post请求回调String，json不为空时以json提交
     */
    private String executeJsonPostString(Request request) {
        RequestBody body;
        if (!TextUtils.isEmpty(request.json)) {
            body = RequestBody.create(
                    request.json, MediaType.get("application/json; charset=utf-8"));
        } else {
            body = buildFormBody(request.params);
        }
        // Blocking POST returning the body String. An exception is reported with ERROR_CODE and
        // the method returns null.
        okhttp3.Request httpRequest = newRequestBuilder(request).post(body).url(request.url).build();

        String responseString = null;
        try {
            Call call = client.newCall(httpRequest);
            Response response = call.execute();
            int errorCode = response.code();
            if ((errorCode >= 200 && errorCode < 300) || errorCode == 304) {
                responseString = parseStringResponse(response, request);
            } else {
                response.close();
                reportError(request, null, errorCode);
            }
        } catch (Exception e) {
            reportError(request, e, ERROR_CODE);
        }
        return responseString;
    }

    /**
     * 执行post请求回调实体，json不为空时以json提交
     */
    private <E> E executeJsonPost(Request<E> request) {
        E t = null;
        RequestBody body;
        if (!TextUtils.isEmpty(request.json)) {
            // Same JSON-or-form choice as the other POST variants, but this one uses the
            // create(MediaType, String) overload.
            body = RequestBody.create(
                    MediaType.parse("application/json;charset=utf-8"), request.json);
        } else {
            body = buildFormBody(request.params);
        }
        okhttp3.Request httpRequest = newRequestBuilder(request).post(body).url(request.url).build();
        try {
            Call call = client.newCall(httpRequest);
            Response response = call.execute();
            int errorCode = response.code();
            if ((errorCode >= 200 && errorCode < 300) || errorCode == 304) {
                //成功
                t = parseResponse(response, request);
            } else {
                //失败
                response.close();
                reportError(request, null, errorCode);
            }

        } catch (Exception e) {
            reportError(request, e, ERROR_CODE);
        }
        return t;
    }

    /**
     * Blocking entry point that returns the raw body. It must be called off the main thread, since
     * OkHttp's execute performs network I/O on the calling thread.
     */
    public String executeForString(Request request) {
        //先解码 然后再拼接到url上
        String result = null;
        if (!TextUtils.isEmpty(request.encryptPath)) {
            try {
                String decodeStr = NetUtils.decodeShifted(request.encryptPath, request
                        .encryptionDiff);
                // request.url is modified in place, so passing the same Request again appends the
                // decoded suffix a second time. If decoding throws, the failure is reported and
                // nothing is sent.
                request.url += decodeStr;
            } catch (Exception e) {
                e.printStackTrace();
                reportFailure(request, null, ERROR_CODE);
                return null;
            }
        }

        // Method codes 0, 1, 3 and 7 route to the GET, POST, DELETE and PATCH variants. Any other
        // code sends nothing and returns null.
        switch (request.method) {
            case 0:
                result = executeGetString(request);
                break;
            case 1:
                result = executeJsonPostString(request);
                break;
            case 3:
                result = executeDeleteString(request);
                break;
            case 7:
                result = executePatchString(request);
                break;
        }
        return result;
    }

    /**
     * Blocking entry point returning the parsed result. It works like executeForString but uses
     * parseResponse, so the result type follows whichever callback the request has set.
     */
    public <T> T execute(Request<T> request) {
        //先解码 然后再拼接到url上
        T result = null;
        if (!TextUtils.isEmpty(request.encryptPath)) {
            try {
                String decodeStr = NetUtils.decodeShifted(request.encryptPath, request
                        .encryptionDiff);
                request.url += decodeStr;
            } catch (Exception e) {
                e.printStackTrace();
                reportFailure(request, null, ERROR_CODE);
                return null;
            }
        }

        switch (request.method) {
            case 0:
                result = executeGet(request);
                break;
            case 1:
                result = executeJsonPost(request);
                break;
            case 3:
                result = executeDelete(request);
                break;
            case 7:
                result = executePatch(request);
                break;
        }
        return result;
    }

    /**
     * Non-blocking entry point. It returns at once, and results arrive through the request's
     * callbacks on the main thread.
     */
    public <E> void enqueue(Request<E> request) {
        //先解码 然后再拼接到url上
        if (!TextUtils.isEmpty(request.encryptPath)) {
            try {
                String decodeStr = NetUtils.decodeShifted(request.encryptPath, request
                        .encryptionDiff);
                request.url += decodeStr;
            } catch (Exception e) {
                e.printStackTrace();
                reportFailure(request, null, ERROR_CODE);
                return;
            }
        }

        // Same routing as execute. An unmatched method code enqueues nothing and reports nothing.
        switch (request.method) {
            case 0:
                enqueueGet(request);
                break;
            case 1:
                enqueueJsonPost(request);
                break;
            case 3:
                enqueueDelete(request);
                break;
            case 7:
                enqueuePatch(request);
                break;
        }
    }

    /**
     * 取消tag为tag的所有队列中以及请求中的Call对象
     */
    public void cancelByTag(Object tag) {
        // Cancels both waiting and in-flight calls whose request tag equals tag. tag must be
        // non-null because equals is called on it. Cancelled async calls then go through
        // onFailure.
        Dispatcher dispatcher = client.dispatcher();
        for (Call call : dispatcher.queuedCalls()) {

            if (tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
        for (Call call : dispatcher.runningCalls()) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
            }
        }

    }

    /**
     * 处理异步请求的网络响应，回调在主线程执行
     */
    private <E> void handleAsyncResponse(final Call call, final Response response, Request<E> request) {
        // OkHttp's ResponseBody.string() reads the whole body and closes it, so it can be read
        // only once.
        try {
            final String responseString = response.body().string();
            //NetInterceptor为空执行默认行为

            if (config.listener != null && NetConstants.TAG.equals(config.listener.onResponse(response.headers(), response.code(), request.url, responseString))) {
                // When the listener returns a value equal to NetConstants.TAG, it has taken over
                // the response. No request callback runs and nothing is cached.
                return;
            }
            // Only one callback is served, in this order: onResponseBean, then onResponse, then
            // onResponseString. If none is set, the body is read and dropped.
            if (request.onResponseBean != null) {
                final E t;
                try {
                    // The JSON is parsed into request.clazz on the worker thread. A JSONException
                    // is reported with ERROR_CODE and skips both the callback and the cache write.
                    t = JSON.parseObject(responseString, request.clazz);
                } catch (JSONException e) {
                    reportFailure(request, e, ERROR_CODE);
                    return;
                }
                // The callback is posted first. The cache write that follows still runs on the
                // worker thread and may finish before or after the callback.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        request.onResponseBean.onResult(t);
                    }
                });
                if (request.needCache && config != null && config.context != null) {
                    CacheUtils.putObject(config.context, request.url,
                            t);
                }
            } else if (request.onResponse != null) {
                int code = response.code();
                Headers responseHeaders = response.headers();
                final Map<String, String> headers = new HashMap<>();

                // All Set-Cookie values are joined into one string, with ';' appended unless the
                // value is exactly ";". For example, "a=1" and "b=2" become "a=1;b=2;". Other
                // repeated header names keep only their last value in the HashMap.
                String cookies = "";
                int l = responseHeaders.size();
                for (int i = 0; i < l; i++) {
                    String key = responseHeaders.name(i);
                    String val = responseHeaders.value(i);
                    if (key.equalsIgnoreCase("Set-Cookie")) {
                        cookies += val;
                        if (!val.equals(";"))
                            cookies += ";";
                    } else
                        headers.put(key, val);

                    // This runs on each pass, so the Set-Cookie entry is rewritten as cookies
                    // grow. After the loop it holds the full joined string.
                    if (!TextUtils.isEmpty(cookies)) {
                        headers.put("Set-Cookie", cookies);
                    }
                }
                // onResponse receives the raw body together with the flattened header map on the
                // main thread. The body is then cached as a string under request.url.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        request.onResponse.onResult(responseString, headers);
                    }
                });
                if (request.needCache && config != null && config.context != null) {
                    CacheUtils.putString(config.context, request.url,
                            responseString);
                }
            } else if (request.onResponseString != null) {

                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        request.onResponseString.onResult(responseString);
                    }
                });
                if (request.needCache && config != null && config.context != null) {
                    CacheUtils.putString(config.context, request.url,
                            responseString);
                }
            }

        } catch (IOException e) {
            e.printStackTrace();
            reportFailure(request, e, ERROR_CODE);
        }
    }

    /**
     * Used by the async paths, by the parse steps and when decoding fails. The listener receives
     * the URL, a null, the exception (or a placeholder when null) and the code. If it returns
     * NetConstants.TAG, onException is not called.
     */
    private <E> void reportFailure(Request<E> request, final Exception e, final int errorCode) {
        //交给extension处理
        if (config.listener != null && NetConstants.TAG.equals(config.listener.onFailure(request.url, null, e == null ? new Exception("UNKNOW") : e, errorCode))) {
            return;
        }
        //交给用户处理
        if (request.onException != null) {
            // onException is posted to the main thread whatever thread reported the failure.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    request.onException.onError(e == null ? new Exception("UNKNOW") : e, errorCode, null);
                }
            });
        }
    }

    /**
     * 处理同步请求的网络响应
     */
    private <E> E parseResponse(final Response response, Request<E> request) {
        // The blocking counterpart of handleAsyncResponse. Callbacks run directly on the calling
        // thread, and the method returns null when the listener consumes the response, on a parse
        // or read failure, or when no callback is set.
        E t = null;
        try {
            final String responseString = response.body().string();
            //NetInterceptor为空执行默认行为
            if (config.listener != null && NetConstants.TAG.equals(config.listener.onResponse(response.headers(), response.code(), request.url, responseString))) {
                // The listener consumed the response, so the blocking caller receives null.
                return null;
            }
            if (request.onResponseBean != null) {
                try {
                    // The parsed object is both cached and returned, and onResponseBean itself is
                    // not called on this blocking path.
                    t = JSON.parseObject(responseString, request.clazz);
                } catch (JSONException e) {
                    e.printStackTrace();
                    reportFailure(request, e, ERROR_CODE);
                    return null;
                }
                if (request.needCache && config != null && config.context != null) {
                    CacheUtils.putObject(config.context, request.url,
                            t);
                }
                //请求成功直接返回
                return t;
            } else if (request.onResponse != null) {
                Headers responseHeaders = response.headers();
                final Map<String, String> headers = new HashMap<>();
                String cookies = "";
                int l = responseHeaders.size();
                for (int i = 0; i < l; i++) {
                    String key = responseHeaders.name(i);
                    String val = responseHeaders.value(i);

                    if (key.toLowerCase().equals("Set-Cookie".toLowerCase())) {
                        cookies += val;

                        if (!val.equals(";"))
                            cookies += ";";
                    } else
                        headers.put(key, val);

                    if (!TextUtils.isEmpty(cookies)) {
                        headers.put("Set-Cookie", cookies);
                    }
                }

                request.onResponse.onResult(responseString, headers);

                // After onResponse runs, the raw body string is returned through an unchecked cast
                // to E.
                if (request.needCache && config != null && config.context != null) {
                    CacheUtils.putString(config.context, request.url,
                            responseString);
                }
                //请求成功 直接返回
                return (E) responseString;
            } else if (request.onResponseString != null) {
                // The raw body string is passed to onResponseString, then cached, then returned
                // cast to E.
                request.onResponseString.onResult(responseString);
                if (request.needCache && config != null && config.context != null) {
                    CacheUtils.putString(config.context, request.url,
                            responseString);
                }
                //请求成功 直接返回
                return (E) responseString;
            }

        } catch (IOException e) {
            e.printStackTrace();
            reportFailure(request, e, ERROR_CODE);
        }
        return null;
    }

    /**
     * Returns the raw body string. It returns null when the listener consumes the response, and
     * also when reading the body throws before any text is read.
     */
    private String parseStringResponse(final Response response, Request request) {
        String responseString = null;
        try {
            responseString = response.body().string();
            //NetInterceptor为空执行默认行为
            if (config.listener != null && NetConstants.TAG.equals(config.listener.onResponse(response.headers(), response.code(), request.url, responseString))) {
                return null;
            }
            // With onResponseBean set, the body is not parsed. The raw string is stored through
            // putObject and no callback is called.
            if (request.onResponseBean != null) {
                if (request.needCache && config != null && config.context != null) {
                    CacheUtils.putObject(config.context, request.url,
                            responseString);
                }
            } else if (request.onResponse != null) {
                Headers responseHeaders = response.headers();
                final Map<String, String> headers = new HashMap<>();

                String cookies = "";
                int l = responseHeaders.size();
                for (int i = 0; i < l; i++) {
                    String key = responseHeaders.name(i);
                    String val = responseHeaders.value(i);
                    if (key.equalsIgnoreCase("Set-Cookie")) {
                        cookies += val;
                        if (!val.equals(";"))
                            cookies += ";";
                    } else
                        headers.put(key, val);

                    if (!TextUtils.isEmpty(cookies)) {
                        headers.put("Set-Cookie", cookies);
                    }
                }

                // The callback runs on the calling thread, with the same merged Set-Cookie header
                // map as the other parse paths.
                request.onResponse.onResult(responseString, headers);

                if (request.needCache && config != null && config.context != null) {
                    CacheUtils.putString(config.context, request.url,
                            responseString);
                }
            } else if (request.onResponseString != null) {

                request.onResponseString.onResult(responseString);

                if (request.needCache && config != null && config.context != null) {
                    CacheUtils.putString(config.context, request.url,
                            responseString);
                }
            }

        } catch (IOException e) {
            e.printStackTrace();
            reportFailure(request, e, ERROR_CODE);
        }
        return responseString;
    }

    /**
     * Used by the blocking request methods for rejected statuses and thrown exceptions. It offers
     * the failure to the listener and posts onException to the main thread in the same way as
     * reportFailure.
     */
    private <E> void reportError(Request<E> request, final Exception e, final int errorCode) {
        //交给extension处理
        if (config.listener != null && NetConstants.TAG.equals(config.listener.onFailure(request.url, null, e == null ? new Exception("UNKNOW") : e, errorCode))) {
            return;
        }
        //交给用户处理
        if (request.onException != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    request.onException.onError(e == null ? new Exception("UNKNOW") : e, errorCode, null);
                }
            });
        }
    }
}
