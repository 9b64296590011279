/*
 * Groups the one-method callback interfaces a Request can carry: error, raw string, typed bean,
 * string with headers, and two cache-result variants.
 */
package com.lanlato.netlibrary;

import java.util.Map;

public interface Callbacks {

    interface ErrorCallback {
        void onError(Exception e, int errCode, String errMsg);
    }

    interface ResponseStringCallback {
        void onResult(String result);
    }

    interface ResponseBeanCallback<E> {
        void onResult(E result);
    }

    /**
     * Unlike the plain string callback, this one also receives the response headers as a
     * name-to-value map.
     */
    interface ResponseCallback {
        void onResult(String result, Map<String, String> responseHeaders);
    }

    interface CacheStringCallback {
        void onResult(String result);
    }

    interface CacheBeanCallback<E> {
        void onResult(E result);
    }
}
