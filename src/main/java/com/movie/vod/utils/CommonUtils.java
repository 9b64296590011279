package com.movie.vod.utils;

import android.content.Context;
import android.os.Build;
import com.lanlato.feedback.DeviceUtils;
import com.movie.vod.BuildConfig;

import java.util.Locale;

public class CommonUtils {

    public static boolean isDebugMode() {
        return BuildConfig.DEBUG;
    }

    public static String getDeviceId(Context context) {
        return DeviceUtils.getOrCreateUuid(context);
    }

    public static Locale getLocale(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return context.getResources().getConfiguration().getLocales().get(0);
        }
        return context.getResources().getConfiguration().locale;
    }
}
