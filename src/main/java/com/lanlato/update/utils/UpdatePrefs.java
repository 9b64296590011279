/*
 * Reads and writes the time of the last update check as a long in the "app" preferences file.
 */
package com.lanlato.update.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class UpdatePrefs {
    // 获取上次检查更新时间的方法
    public static long getLastUpdateTime(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("app", Context.MODE_PRIVATE);
        // Returns 0 when no check has been saved yet.
        return prefs.getLong("last_app_update_time", 0);
    }

    // 保存上次检查更新时间的方法
    public static void saveLastUpdateTime(Context context, long time) {
        SharedPreferences prefs = context.getSharedPreferences("app", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putLong("last_app_update_time", time);
        // apply writes to disk in the background, unlike commit.
        editor.apply();
    }

}
