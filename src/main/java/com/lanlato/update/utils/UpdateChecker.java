/*
 * Sends an update-check request through HttpManager with the given User-Agent header and relays
 * either the parsed UpdateResponse or the error to an optional UpdateCallback.
 */
package com.lanlato.update.utils;

import com.lanlato.update.listener.UpdateCallback;
import com.lanlato.update.model.UpdateResponse;

import android.content.Context;

import com.lanlato.netlibrary.HttpManager;
import com.lanlato.netlibrary.Callbacks.ResponseBeanCallback;

import java.util.HashMap;
import java.util.Map;

/**
 * 更新判断
 */
public class UpdateChecker {
    /**
     * 检查更新
     */
    public static void checkUpdate(Context context, String url, String userAgent, UpdateCallback callback) {
        long lastUpdateTime = UpdatePrefs.getLastUpdateTime(context);
        long startTime = System.currentTimeMillis();

        // The check time is stored before the request is sent, so it is recorded even if the
        // request later fails.
        UpdatePrefs.saveLastUpdateTime(context, System.currentTimeMillis());
        Map<String, String> headers = new HashMap<>();
        headers.put("User-Agent", userAgent);
        // setEncryptUrl and setEncryptionDiff make the client run url through
        // NetUtils.decodeShifted with shift -3 before sending, so url is expected in its shifted
        // Base64 form.
        HttpManager.getInstance()
                .method(0)
                .setHeaders(headers)
                .setEncryptUrl(true)
                .setEncryptionDiff(-3)
                .setUrl(url)
                .setOnResponseBean(UpdateResponse.class, new ResponseBeanCallback<UpdateResponse>() {
                    @Override
                    public void onResult(UpdateResponse updateBean) {
                        if (callback != null) {
                            callback.onSuccess(updateBean);
                        }
                    }
                })
                .setOnException((exception, code, message) -> notifyCallback(callback, exception, code, message))
                .enqueue();
    }

    /**
     * Shared null guard, so a missing callback simply ignores errors.
     */
    private static void notifyCallback(UpdateCallback callback, Exception exception, int code, String message) {
        if (callback != null) {
            callback.onError(exception, code, message);
        }
    }

}
