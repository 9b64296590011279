package com.lanlato.netlibrary.okhttp;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.lanlato.netlibrary.Request;
import com.lanlato.netlibrary.NetStrategy;
import com.lanlato.netlibrary.RequestConfig;
import com.lanlato.netlibrary.utils.NetUtils;

/**
 * 默认的请求客户端，OKhttp
 */

public class OkHttpNetworkClient implements NetStrategy {
    /**
     * Bound to the main looper, so error callbacks run on the UI thread whichever thread called
     * enqueue or execute.
     */
    public Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Posts instead of calling directly, so the caller returns first and onError runs on the main
     * thread; a null request or missing onException means the error is dropped, and the message
     * argument passed on is always null.
     */
    private <E> void postError(final Request<E> request, final Exception exception, final int code) {
        if (request != null && request.onException != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    Exception e = exception;
                    // A null exception is replaced here so onError never receives null.
                    if (e == null) e = new Exception("UNKNOW");
                    request.onException.onError(e, code, null);
                }
            });
        }
    }

    @Override
    public void init(RequestConfig requestConfig) {
        OkHttpHelper.getInstance().init(requestConfig);
    }

    @Override
    public void enqueue(final Request request) {
        if (request == null || TextUtils.isEmpty(request.url)) {
            postError(request, new Exception("url \u4e0d\u80fd\u4e3a\u7a7a"), OkHttpHelper.ERROR_CODE);
            return;
        }
        // request.url is overwritten in place, so sending the same Request again would decode and
        // append a second time.
        if (request.encryptUrl) {
            try {
                request.url = NetUtils.decodeShifted(request.url, request.encryptionDiff);
            } catch (Exception e) {
                e.printStackTrace();
                postError(request, e, OkHttpHelper.ERROR_CODE);
                return;
            }
        }
        // The suffix is added after decoding, so only the base url arrives in encoded form.
        if (!TextUtils.isEmpty(request.appendPath)) request.url = request.url + request.appendPath;
        if (!request.url.startsWith("http://") && !request.url.startsWith("https://")) {
            postError(request, new Exception("url\u5fc5\u987b\u662fhttp\u6216\u8005https\u5f00\u5934"), OkHttpHelper.ERROR_CODE);
            return;
        }
        OkHttpHelper.getInstance().enqueue(request);
    }

    @Override
    public <T> T executeBean(Request<T> request) {
        // Returns null at once on any validation failure while the error callback fires later on
        // the main thread, so callers must check the result for null.
        if (request == null || TextUtils.isEmpty(request.url)) {
            postError(request, new Exception("url \u4e0d\u80fd\u4e3a\u7a7a"), OkHttpHelper.ERROR_CODE);
            return null;
        }
        if (request.encryptUrl) {
            try {
                request.url = NetUtils.decodeShifted(request.url, request.encryptionDiff);
            } catch (Exception e) {
                e.printStackTrace();
                postError(request, e, OkHttpHelper.ERROR_CODE);
                return null;
            }
        }
        if (!TextUtils.isEmpty(request.appendPath)) request.url = request.url + request.appendPath;
        if (!request.url.startsWith("http://") && !request.url.startsWith("https://")) {
            postError(request, new Exception("url\u5fc5\u987b\u662fhttp\u6216\u8005https\u5f00\u5934"), OkHttpHelper.ERROR_CODE);
            return null;
        }
        return OkHttpHelper.getInstance().execute(request);
    }

    @Override
    public void cancel(Object tag) {
        OkHttpHelper.getInstance().cancelByTag(tag);
    }

    @Override
    public String executeString(Request request) {
        if (request == null || TextUtils.isEmpty(request.url)) {
            postError(request, new Exception("url \u4e0d\u80fd\u4e3a\u7a7a"), OkHttpHelper.ERROR_CODE);
            return null;
        }
        if (request.encryptUrl) {
            try {
                request.url = NetUtils.decodeShifted(request.url, request.encryptionDiff);
            } catch (Exception e) {
                e.printStackTrace();
                postError(request, e, OkHttpHelper.ERROR_CODE);
                return null;
            }
        }
        if (!TextUtils.isEmpty(request.appendPath)) request.url = request.url + request.appendPath;
        if (!request.url.startsWith("http://") && !request.url.startsWith("https://")) {
            postError(request, new Exception("url \u4e0d\u80fd\u4e3a\u7a7a"), OkHttpHelper.ERROR_CODE);
            return null;
        }
        return OkHttpHelper.getInstance().executeForString(request);
    }

}
