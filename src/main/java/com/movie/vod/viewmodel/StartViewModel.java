/*
 * Drives the network calls made at app start. authenticate either reuses a cookie saved less than
 * a day ago or logs in again, and a fresh login chains into loadUserDetail and then loadStartup.
 * loadStartup publishes the start screen data through startData and caches the hot search words.
 * loadTypes and loadConfig only write their parsed results into AppCacheUtils and the download
 * manager's global headers, and loadUserDetail saves its result through UserStore. Each request
 * takes the common parameters from CommonUtils and is enqueued on the shared HttpManager, with
 * results handled in callbacks.
 */
package com.movie.vod.viewmodel;

import androidx.annotation.NonNull;

import android.app.Application;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.lanlato.feedback.DeviceUtils;
import com.lanlato.netlibrary.Callbacks;
import com.lanlato.netlibrary.HttpManager;
import com.lanlato.netlibrary.RequestViewModel;
import com.jeffmony.downloader.VideoDownloadManager;
import com.movie.vod.App;
import com.movie.vod.bean.ConfigBean;
import com.movie.vod.bean.StartBean;
import com.movie.vod.bean.StartDataBean;
import com.movie.vod.bean.TypeDataBean;
import com.movie.vod.bean.UserInfoBean;
import com.movie.vod.utils.AppCacheUtils;
import com.movie.vod.utils.CommonUtils;
import com.movie.vod.utils.UserStore;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Starting
 */
public class StartViewModel extends RequestViewModel {
    /**
     * 是start 接口返回的 启动图等
     */
    public MutableLiveData<StartBean> startData = new MutableLiveData<>();

    public StartViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * 获取用户信息（包括cookie）
     */
    public void authenticate() {
        // Both values are written after a successful login. Together they decide whether the
        // network login can be skipped.
        long lastUserTime = AppCacheUtils.getLastGetUserTime();
        String lastCookie = AppCacheUtils.getCookie();

        // Elapsed milliseconds since the last login. For example, a login 10 hours ago gives
        // 36,000,000, which is within 86,400,000 (24 × 60 × 60 × 1000), so the cached cookie is
        // reused.
        long diffTime = System.currentTimeMillis() - lastUserTime;
        // cookie 缓存一天
        if ((lastCookie != null && diffTime <= 86400000L)) {
            // 直接加载启动图等信息
            loadStartup();
        } else {
            Map<String, String> params = CommonUtils.getCommonParams();
            Map<String,String> appendHeader = new HashMap<>();
            // The openid header carries the UUID that DeviceUtils returns for this app, sent
            // alongside the common parameters.
            appendHeader.put("openid", DeviceUtils.getOrCreateUuid(App.getInstance()));

            HttpManager.getInstance().method(1).setUrl("https://api.vodsite.example/api.php/v1.Auth/Third")
                    .setRequestTag(tag)
                    .setParams(params)
                    .setHeaders(appendHeader)
                    .setOnResponse(new Callbacks.ResponseCallback() {
                        @Override
                        public void onResult(String response, Map<String, String> headers) {
                            //保存cookie
                            AppCacheUtils.setCookie(headers.get("Set-Cookie"));
                            // The time is saved together with the cookie, so the next authenticate
                            // call measures the one-day window from this login. If the response
                            // had no Set-Cookie header, the stored cookie is null and the next
                            // call logs in again.
                            AppCacheUtils.setLastGetUserTime(System.currentTimeMillis());

                            // User details are requested only after the cookie is stored, and
                            // loadUserDetail then moves on to loadStartup.
                            loadUserDetail();
                        }
                    }).setOnException(new Callbacks.ErrorCallback() {
                // A failed login still continues to the startup data, and the cached cookie and
                // time are left unchanged.
                @Override
                public void onError(Exception e, int code, String msg) {
                    // 直接加载启动图等信息
                    loadStartup();
                }
            }).enqueue();
        }
    }

    /**
     * 启动图、搜索热词
     */
    public void loadStartup() {
        Map<String, String> params = CommonUtils.getCommonParams();//  /v1.main/startup
        // Appending the current time gives each startup call its own request tag instead of the
        // shared one.
        HttpManager.getInstance().method(0).setUrl("https://api.vodsite.example/api.php/v1.main/startup")
                .setRequestTag(tag + System.currentTimeMillis())
                .setParams(params)
                .setOnResponseBean(StartDataBean.class, new Callbacks.ResponseBeanCallback<StartDataBean>() {
                    @Override
                    public void onResult(StartDataBean bean) {
                        // Only a response with data updates startData and replaces the cached hot
                        // search words.
                        if (bean != null && bean.data != null) {
                            startData.setValue(bean.data);
                            //缓存热搜
                            AppCacheUtils.setSearchHot(bean.data.getSearch_hot());
                        }
                    }
                }).setOnResponseString(new Callbacks.ResponseStringCallback() {
            // This raw-string handler parses the same StartDataBean itself and applies the same
            // two updates. An empty body or a parse error leaves startData and the cache
            // unchanged.
            @Override
            public void onResult(String response) {
                if (TextUtils.isEmpty(response)) {
                    return;
                }
                try {
                    StartDataBean bean = JSON.parseObject(response, StartDataBean.class);
                    if (bean != null && bean.data != null) {
                        startData.setValue(bean.data);
                        //缓存热搜
                        AppCacheUtils.setSearchHot(bean.data.getSearch_hot());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).setOnException(new Callbacks.ErrorCallback() {
            @Override
            public void onError(Exception e, int code, String msg) {
                new StringBuilder().append(code).append("");
            }
        }).enqueue();
    }

    /**
     * Fetches the video category types and stores them only as a cached JSON string for the home
     * screen. Nothing is published through LiveData.
     */
    public void loadTypes() {
        Map<String, String> params = CommonUtils.getCommonParams();
        HttpManager.getInstance().method(0).setUrl("https://api.vodsite.example/api.php/v1.newvod/types")
                .setRequestTag(tag)
                .setParams(params)
                .setOnResponseString(new Callbacks.ResponseStringCallback() {
                    @Override
                    public void onResult(String response) {
                        if (TextUtils.isEmpty(response)) {
                            return;
                        }
                        try {
                            TypeDataBean bean = JSON.parseObject(response, TypeDataBean.class);
                            // The cache is written only for a non-empty list, so an empty, failed
                            // or unparsable response keeps the previously cached types.
                            if (bean != null && bean.data != null && bean.data.list != null && bean.data.list.size() != 0) {
                                // DisableCircularReferenceDetect makes fastjson write repeated
                                // objects in full rather than as $ref references, so the cached
                                // string can be read back as plain JSON.
                                AppCacheUtils.setHomeCache(JSON.toJSONString(bean.data.list, SerializerFeature.DisableCircularReferenceDetect));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }).setOnException(new Callbacks.ErrorCallback() {
            // Errors are ignored, and the home cache keeps its old value.
            @Override
            public void onError(Exception e, int code, String msg) {
            }
        }).enqueue();

    }


    /**
     * Fetches the remote config, saves it, and turns its dl field into the global request headers
     * of VideoDownloadManager.
     */
    public void loadConfig() {
        Map<String, String> params = CommonUtils.getCommonParams();
        HttpManager.getInstance().method(0).setUrl("https://api.vodsite.example/api.php/v1.newvod/config")
                .setRequestTag(tag)
                .setParams(params)
                .setOnResponseString(new Callbacks.ResponseStringCallback() {
                    @Override
                    public void onResult(String response) {
                        if (TextUtils.isEmpty(response)) {
                            return;
                        }
                        // A parse failure leaves bean null, which falls through to clearing the
                        // saved config.
                        ConfigBean bean = null;
                        try {
                            bean = JSON.parseObject(response, ConfigBean.class);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        if (bean != null && bean.data != null) {
                            AppCacheUtils.setSavedConfig(bean.data);

                            // A LinkedHashMap keeps the headers in the order they appear in dl.
                            LinkedHashMap<String, String> headers = new LinkedHashMap<>();
                            try {
                                // dl must be a JSON object of string values. For example,
                                // {"Referer":"x","User-Agent":"y"} yields two headers in that
                                // order.
                                Map<String, String> configHeaders = JSON.parseObject(bean.data.dl, new TypeReference<LinkedHashMap<String, String>>() {
                                });
                                if (configHeaders != null) {
                                    headers.putAll(configHeaders);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // The global header map is replaced outright. If dl is missing or
                            // invalid, the map is empty and any earlier headers are dropped.
                            VideoDownloadManager.getInstance().globalHeaders = headers;
                        } else {
                            // A response without data clears the saved config rather than keeping
                            // the old one.
                            AppCacheUtils.setSavedConfig(null);
                        }
                    }
                }).setOnException(new Callbacks.ErrorCallback() {
            @Override
            public void onError(Exception e, int code, String msg) {
            }
        }).enqueue();

    }

    /**
     * Stores the user profile through UserStore and then continues to loadStartup, which completes
     * the chain started by authenticate.
     */
    public void loadUserDetail() {
        Map<String, String> params = CommonUtils.getCommonParams();
        HttpManager.getInstance().method(0).setUrl("https://api.vodsite.example/api.php/v1.user/detail")
                .setRequestTag(tag)
                .setParams(params)
                .setOnResponseString(new Callbacks.ResponseStringCallback() {
                    @Override
                    public void onResult(String response) {
                        if (TextUtils.isEmpty(response)) {
                            // An empty body returns here, so loadStartup is not reached on this
                            // path.
                            return;
                        }
                        try {
                            // Saving happens before loadStartup. If parsing or saving throws,
                            // control jumps to the catch, which still calls loadStartup exactly
                            // once.
                            UserStore.saveUserInfo(JSON.parseObject(response, UserInfoBean.class));
                            loadStartup();
                        } catch (Exception e) {
                            e.printStackTrace();
                            loadStartup();
                        }
                    }
                }).setOnException(new Callbacks.ErrorCallback() {
            @Override
            public void onError(Exception e, int code, String msg) {
                // A network error also moves on to the startup data, leaving the stored user info
                // untouched.
                loadStartup();
            }
        }).enqueue();
    }
}
