/*
 * Static helpers for device and locale info, the parameters and headers sent with API requests,
 * screen metrics, a network check, the bundled home categories, event logging and the store page.
 * getCommonParams and getHeaders build a new map on each call.
 */
package com.movie.vod.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.lanlato.feedback.DeviceUtils;
import com.movie.vod.App;
import com.movie.vod.BuildConfig;
import com.movie.vod.bean.TypeBean;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class CommonUtils {
    private static final String TAG = "CommonUtils";

    public static boolean isDebugMode() {
        return BuildConfig.DEBUG;
    }

    public static String getDeviceId(Context context) {
        return DeviceUtils.getOrCreateUuid(context);
    }

    public static Locale getLocale(Context context) {
        // From API 24 the configuration holds a locale list and its first entry is the primary
        // one; older versions only have the single locale field.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return context.getResources().getConfiguration().getLocales().get(0);
        }
        return context.getResources().getConfiguration().locale;
    }

    /**
     * 每个接口都带的参数
     */
    public static Map<String, String> getCommonParams() {
        Map<String, String> params = new HashMap<>();
        params.put("version_code", String.valueOf(BuildConfig.VERSION_CODE));
        // The device id comes from DeviceUtils with the context App.getWeakInstance returns, so
        // callers need not pass one.
        params.put("device_id", getDeviceId(App.getWeakInstance()));
        return params;
    }

    /**
     * 请求头：登录后带上保存的 cookie
     */
    public static Map<String, String> getHeaders() {
        Map<String, String> headers = new HashMap<>();
        String cookie = AppCacheUtils.getCookie();
        // With no saved cookie (null or empty) the map stays empty and no Cookie header is sent.
        if (!TextUtils.isEmpty(cookie)) {
            headers.put("Cookie", cookie);
        }
        return headers;
    }

    public static int dpToPx(Context context, float dp) {
        return DensityUtils.INSTANCE.dpToPx(context, dp);
    }

    public static int getScreenWidth(Context context) {
        return DensityUtils.INSTANCE.screenWidth(context);
    }

    public static int getStatusBarHeight(Context context) {
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // The system dimen is looked up by name; a zero id means it was not found, and then 0 is
        // returned.
        return resourceId > 0 ? context.getResources().getDimensionPixelSize(resourceId) : 0;
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        // False when the service is missing, no network is active, or the active one is not
        // connected.
        return info != null && info.isConnected();
    }

    /**
     * 首页分类的缓存为空时，使用安装包里带的分类（assets/home_cache.json）
     */
    public static List<TypeBean> loadHomeCache(Context context) {
        try (InputStream in = context.getAssets().open("home_cache.json")) {
            // The buffer is sized by available(), and the loop repeats because read may return
            // fewer bytes than asked.
            byte[] bytes = new byte[in.available()];
            int read = 0;
            while (read < bytes.length) {
                read += in.read(bytes, read, bytes.length - read);
            }
            // Any failure, in reading or in parsing, is printed and gives null, so callers must
            // handle null.
            return JSON.parseArray(new String(bytes, StandardCharsets.UTF_8), TypeBean.class);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static void logEvent(Context context, String event, Bundle bundle) {
        Log.d(TAG, "event " + event + " " + bundle);
    }

    public static void logFirebaseEvent(Context context, String event, Bundle bundle) {
        // Only forwards to logEvent, which writes one debug log line.
        logEvent(context, event, bundle);
    }

    /**
     * 打开应用商店的详情页
     */
    public static void openStorePage(Activity activity) {
        Uri uri = Uri.parse("market://details?id=" + activity.getPackageName());
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // When no installed app handles the market URI, the same intent is pointed at the store's
        // web page instead.
        if (intent.resolveActivity(activity.getPackageManager()) == null) {
            intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + activity.getPackageName()));
        }
        activity.startActivity(intent);
    }
}
