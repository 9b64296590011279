/*
 * Holds the process-wide NetStrategy and offers shortcut methods, each of which starts a new
 * Request.Builder with one field already set. init chooses and configures the strategy from a
 * RequestConfig. Request.Builder's enqueue and execute methods read the strategy from this
 * singleton and create a default client if none exists, and RequestViewModel uses it to cancel by
 * tag. Because every shortcut makes a fresh builder, further settings must be chained on the
 * returned builder rather than on HttpManager again.
 */
package com.lanlato.netlibrary;

import com.lanlato.netlibrary.okhttp.OkHttpNetworkClient;

import java.util.Map;

public class HttpManager {
    private static HttpManager instance;
    /**
     * Public and shared: Request.Builder fills it in when it is null, and setStrategy replaces it
     * outright.
     */
    public NetStrategy strategy;

    /**
     * The outer check skips locking once the instance exists. The inner check under the class lock
     * stops two threads that both saw null from each building an instance.
     */
    public static HttpManager getInstance() {
        if (instance == null) {
            synchronized (HttpManager.class) {
                if (instance == null) {
                    return instance = new HttpManager();
                }
            }
        }
        return instance;
    }

    public interface CacheMode {
        int NETWORK_FIRST = 1;
        int CACHE_FIRST = 2;
    }

    public interface ErrorCode {
        int UNKNOWN_ERROR = -1;
        int SUCCESS = 0;
        int NETWORK_ERROR = 1;
        int TIMEOUT = 2;
        int PARSE_ERROR = 3;
        int SERVER_ERROR = 4;
        int CANCELED = 5;
        int CACHE_ERROR = 6;
        int OTHER_ERROR = 7;
    }

    /**
     * Like every shortcut below, this returns a new builder. So getInstance().url(a).setMethod(m)
     * builds one request, while two separate shortcut calls build two unrelated requests.
     */
    public Request.Builder appendPath(String appendPath) {
        return new Request.Builder().setAppendPath(appendPath);
    }
    public Request.Builder method(int method) {
        return new Request.Builder().setMethod(method);
    }

    public Request.Builder encryptionDiff(int diff) {
        return new Request.Builder().setEncryptionDiff(diff);
    }

    /**
     * 默认不进行加密
     */
    public Request.Builder encryptUrl(boolean encrypt) {
        return new Request.Builder().setEncryptUrl(encrypt);
    }

    public Request.Builder encryptPath(String encryptPath) {
        return new Request.Builder().setEncryptPath(encryptPath);
    }

    public void init(RequestConfig config) {
        if (config == null) {
            strategy = new OkHttpNetworkClient();
        } else {
            // Every branch, the default included, creates OkHttpNetworkClient, so strategyType
            // does not change the client. The config, null or not, is then passed to that client's
            // init.
            switch (config.strategyType) {
                case 1:
                    strategy = new OkHttpNetworkClient();
                    break;
                case 2:
                    strategy = new OkHttpNetworkClient();
                    break;
                default:
                    strategy = new OkHttpNetworkClient();
                    break;
            }
        }
        strategy.init(config);
    }

    public Request.Builder url(String url) {
        return new Request.Builder().setUrl(url);
    }

    public Request.Builder onResponse(Callbacks.ResponseCallback responseCallback) {
        return new Request.Builder().setOnResponse(responseCallback);
    }

    public Request.Builder onException(Callbacks.ErrorCallback errorCallback) {
        return new Request.Builder().setOnException(errorCallback);
    }

    public Request.Builder onResponseString(Callbacks.ResponseStringCallback responseStringCallback) {
        return new Request.Builder().setOnResponseString(responseStringCallback);
    }

    /**
     * Sets the target class and the callback together so that both refer to the same E.
     */
    public <E> Request.Builder onResponseBean(Class<E> clazz,Callbacks.ResponseBeanCallback<E> responseBeanCallback) {
        return new Request.Builder().setOnResponseBean(clazz,responseBeanCallback);
    }

    public <E> Request.Builder clazz(Class<E> clazz) {
        return new Request.Builder().setClazz(clazz);
    }

    //设置缓存
    public Request.Builder needCache(boolean needCache) {
        return new Request.Builder().setNeedCache(needCache);
    }

    public Request.Builder onCacheString(Callbacks.CacheStringCallback callback) {
        return new Request.Builder().setOnCacheString(callback);
    }

    public Request.Builder onCacheBean(Callbacks.CacheBeanCallback callback) {
        return new Request.Builder().setOnCacheBean(callback);
    }

    //添加tag 可以外界控制取消工作
    public Request.Builder requestTag(String requestTag) {
        return new Request.Builder().setRequestTag(requestTag);
    }

    public Request.Builder params(Map<String, String> params) {
        return new Request.Builder().setParams(params);
    }

    public Request.Builder json(String json) {
        return new Request.Builder().setJson(json);
    }

    /**
     * 自定义header
     */
    public Request.Builder headers(Map<String, String> headers) {
        return new Request.Builder().setHeaders(headers);
    }

    /**
     * Swaps the backend without calling its init; requests started afterwards use the new
     * strategy.
     */
    public void setStrategy(NetStrategy strategy) {
        this.strategy = strategy;
    }
}
