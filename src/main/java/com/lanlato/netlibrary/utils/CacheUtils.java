package com.lanlato.netlibrary.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;

/**
 * 缓存
 */

public class CacheUtils {

    /**
     * 获取String的缓存
     *
     * @param context 上下文
     * @param key     缓存的key
     * @return 缓存的内容
     */
    public static String getString(Context context, String key) {
        if (context == null) return null;
        // Every entry shares the private "net" preferences file, so keys from different callers
        // can overwrite each other.
        SharedPreferences preferences = context.getSharedPreferences("net", Context.MODE_PRIVATE);
        return preferences.getString(key, null);
    }

    /**
     * 获取缓存的内容，格式是T类对象
     *
     * @param context 上下文
     * @param key     缓存的key
     * @param clazz   T类
     * @param <E>     泛型
     * @return 对应的T类对象
     */
    public static <E> E getObject(Context context, String key, Class<E> clazz) {
        if (context == null) return null;
        SharedPreferences preferences = context.getSharedPreferences("net", Context.MODE_PRIVATE);
        String json = preferences.getString(key, null);
        // Returns null for a missing or empty entry and for JSON that fails to parse. Other
        // exceptions propagate.
        if (TextUtils.isEmpty(json)) return null;
        try {
            return JSON.parseObject(json, clazz);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }


    /**
     * 存储String缓存
     *
     * @param context 上下文
     * @param key     key
     * @param value   缓存内容String
     */
    public static void putString(Context context, String key, String value) {
        if (context == null) return;
        SharedPreferences preferences = context.getSharedPreferences("net", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(key, value);
        // commit() writes synchronously and blocks the calling thread until the disk write
        // finishes.
        editor.commit();
    }

    /**
     * 存储任意对象缓存
     *
     * @param context 上下文
     * @param key     key
     * @param value   缓存对象
     * @param <E>     泛型
     */
    public static <E> void putObject(Context context, String key, E value) {
        if (context == null) return;
        SharedPreferences preferences = context.getSharedPreferences("net", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        // Stored as a JSON string, so getObject can read it back with the matching class.
        editor.putString(key, JSON.toJSONString(value));
        editor.commit();
    }


}
