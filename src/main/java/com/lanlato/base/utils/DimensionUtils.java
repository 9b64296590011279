/*
 * Static Android helpers: dp-to-pixel conversion, choosing an app storage directory with
 * fallbacks, a short toast through the application singleton, and an app-enabled check that is
 * false for a null context.
 */
package com.lanlato.base.utils;

import android.content.Context;
import android.os.Environment;
import android.widget.Toast;

import com.lanlato.base.BaseApplication;

import java.io.File;

public class DimensionUtils {

    public static int dp2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds positive values to the nearest pixel, e.g. 10dp at
        // density 2.75 gives 27.5 + 0.5 = 28px.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 应用的存储目录（日志等）
     */
    public static String getStorageDir(Context context) {
        File dir = context == null ? null : context.getExternalFilesDir(null);
        if (dir == null) {
            dir = context == null ? Environment.getExternalStorageDirectory() : context.getFilesDir();
        }
        return dir.getAbsolutePath();
    }

    public static void showToast(Object msg) {
        BaseApplication.getInstance().showToastDefault(msg, Toast.LENGTH_SHORT, true);
    }

    public static boolean isEnabled(Context context) {
        return context != null && context.getApplicationInfo().enabled;
    }
}
