/*
 * Holds the global network settings passed to HttpManager.init: strategy type, common headers,
 * interceptors, a request listener, a proxy switch and a timeout. Values are collected on the
 * Builder and copied into the config by a private constructor through the Builder's static
 * getters, so build is the only way to obtain one. Fields left unset keep Java defaults:
 * strategyType and timeout are 0, banProxy is false, and headers, interceptors and listener are
 * null.
 */
package com.lanlato.netlibrary;

import com.lanlato.netlibrary.listener.RequestListener;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Interceptor;

public class RequestConfig {

    public Context context;
    /**
     * Read by HttpManager.init; the default value 0 falls to the switch's default branch.
     */
    public int strategyType;//网络请求策略
    /**
     * 某些网络现实技术要求配置header
     */
    public Map<String, String> headers;
    public List<Interceptor> interceptors;
    public RequestListener listener;
    public boolean banProxy;//是否需要禁止代理，比如抓包等
    public int timeout;//超时时间

    /**
     * Copies references only, so every config built from one Builder shares its headers map and
     * interceptor list.
     */
    private RequestConfig(Builder builder) {
        this.context = Builder.getContext(builder);
        this.strategyType = Builder.getStrategyType(builder);
        this.headers = Builder.getHeaders(builder);
        this.interceptors = Builder.getInterceptors(builder);
        this.listener = Builder.getListener(builder);
        this.banProxy = Builder.isBanProxy(builder);
        this.timeout = Builder.getTimeout(builder);
    }

    public static class Builder {

        private Context context;//有些网络请求需要Context
        private int strategyType;
        private Map<String, String> headers;
        private List<Interceptor> interceptors;
        private RequestListener listener;
        private boolean banProxy;
        private int timeout;

        public Builder setContext(Context context) {
            this.context = context;
            return this;
        }

        /**
         * Static accessors that take the builder, used by the RequestConfig constructor to read
         * the builder's private fields.
         */
        public static Context getContext(Builder builder) {
            return builder.context;
        }

        public Builder setTimeout(int timeout) {
            this.timeout = timeout;
            return this;
        }

        public static int getTimeout(Builder builder) {
            return builder.timeout;
        }

        public Builder setStrategyType(int strategyType) {
            this.strategyType = strategyType;
            return this;
        }

        public static int getStrategyType(Builder builder) {
            return builder.strategyType;
        }

        public Builder setHeaders(Map<String, String> headers) {
            this.headers = headers;
            return this;
        }

        public static Map getHeaders(Builder builder) {
            return builder.headers;
        }

        /**
         * The list is created on the first call and keeps interceptors in the order they were
         * added; until then getInterceptors returns null.
         */
        public Builder addInterceptor(Interceptor interceptor) {
            if (this.interceptors == null) {
                this.interceptors = new ArrayList<>();
            }
            interceptors.add(interceptor);
            return this;
        }

        public static List getInterceptors(Builder builder) {
            return builder.interceptors;
        }

        public Builder setListener(RequestListener listener) {
            this.listener = listener;
            return this;
        }

        public static RequestListener getListener(Builder builder) {
            return builder.listener;
        }

        public Builder setBanProxy(boolean banProxy) {
            this.banProxy = banProxy;
            return this;
        }

        public static boolean isBanProxy(Builder builder) {
            return builder.banProxy;
        }


        public RequestConfig build() {
            return new RequestConfig(this);
        }

    }
}
