/*
 * Carries one HTTP call's settings and callbacks as public fields, filled in through the nested
 * Builder. Each Builder owns one Request from the moment it is constructed. Its setters change
 * that Request and return the builder, and build returns the same object rather than a copy, so
 * setters called after build still change it. enqueue, executeString and executeBean hand the
 * Request to HttpManager's current strategy, which decides how the fields are used.
 */
package com.lanlato.netlibrary;

import com.lanlato.netlibrary.okhttp.OkHttpNetworkClient;

import java.util.Map;

/**
 * E is the type the response body is mapped to, given through clazz.
 */
public class Request<E> {


    public int method;
    public String url;
    public Map<String, String> params;
    public Map<String, String> headers;
    public Callbacks.ResponseCallback onResponse;
    public Callbacks.ErrorCallback onException;
    public Callbacks.ResponseStringCallback onResponseString;
    public Callbacks.ResponseBeanCallback onResponseBean;
    public Callbacks.CacheStringCallback onCacheString;
    public Callbacks.CacheBeanCallback onCacheBean;
    public boolean needCache;
    public Class<E> clazz;
    public String requestTag;
    public String json;
    public boolean encryptUrl;
    public int encryptionDiff;
    public String appendPath;
    public String encryptPath;

    public static class Builder {
        /**
         * Created as a raw Request, so the builder loses E; executeBean recovers a type by an
         * unchecked cast.
         */
        public Request request;

        public Builder() {
            this.request = new Request();
        }

        public Builder setAppendPath(String appendPath) {
            this.request.appendPath = appendPath;
            return this;
        }

        public Builder setMethod(int method) {
            this.request.method = method;
            return this;
        }

        public Builder setUrl(String url) {
            request.url = url;
            return this;
        }

        public Builder setParams(Map<String, String> params) {
            request.params = params;
            return this;
        }

        public Builder setHeaders(Map<String, String> headers) {
            request.headers = headers;
            return this;
        }

        public Builder setOnResponse(Callbacks.ResponseCallback responseCallback) {
            request.onResponse = responseCallback;
            return this;
        }

        public Builder setOnException(Callbacks.ErrorCallback exceptionCallback) {
            request.onException = exceptionCallback;
            return this;
        }

        public Builder setOnResponseString(Callbacks.ResponseStringCallback responseStringCallback) {
            request.onResponseString = responseStringCallback;
            return this;
        }

        /**
         * The method's own E ties clazz to the callback so that both refer to the same bean type.
         */
        public <E> Builder setOnResponseBean(Class<E> clazz, Callbacks.ResponseBeanCallback<E> responseBeanCallback) {
            request.onResponseBean = responseBeanCallback;
            request.clazz = clazz;
            return this;
        }

        public <E> Builder setClazz(Class<E> clazz) {
            request.clazz = clazz;
            return this;
        }

        public Builder setNeedCache(boolean needCache) {
            request.needCache = needCache;
            return this;
        }

        public Builder setOnCacheString(Callbacks.CacheStringCallback cacheStringCallback) {
            request.onCacheString = cacheStringCallback;
            return this;
        }

        public Builder setOnCacheBean(Callbacks.CacheBeanCallback cacheCallback) {
            request.onCacheBean = cacheCallback;
            return this;
        }

        public Builder setRequestTag(String requestTag) {
            request.requestTag = requestTag;
            return this;
        }

        public Builder setJson(String json) {
            request.json = json;
            return this;
        }

        public Builder setEncryptUrl(boolean encryptUrl) {
            request.encryptUrl = encryptUrl;
            return this;
        }

        public Builder setEncryptionDiff(int encryptionDiff) {
            request.encryptionDiff = encryptionDiff;
            return this;
        }

        public Builder setEncryptPath(String encryptPath) {
            request.encryptPath = encryptPath;
            return this;
        }

        public Request build() {
            return request;
        }

        /**
         * 异步队列请求
         */
        public void enqueue() {
            // Fallback when no strategy exists yet: the client is created without calling init, so
            // no RequestConfig is applied to it.
            if (HttpManager.getInstance().strategy == null) {
                HttpManager.getInstance().strategy = new OkHttpNetworkClient();
            }
            HttpManager.getInstance().strategy.enqueue(build());
        }

        /**
         * 直接返回string
         */
        public String executeString() {
            if (HttpManager.getInstance().strategy == null) {
                HttpManager.getInstance().strategy = new OkHttpNetworkClient();
            }
            return HttpManager.getInstance().strategy.executeString(build());
        }

        /**
         * 直接返回泛型对象
         */
        public <T> T executeBean() {
            if (HttpManager.getInstance().strategy == null) {
                HttpManager.getInstance().strategy = new OkHttpNetworkClient();
            }
            // The cast is unchecked because build returns a raw Request. A type mismatch therefore
            // shows up as a ClassCastException where the caller assigns the result, not here.
            T t = (T) HttpManager.getInstance().strategy.executeBean(build());
            if (t == null) {
                return null;
            }
            return t;
        }

    }
}
