/*
 * Static key-value store on the default MMKV instance. The public put, get and remove methods
 * delegate to private encode and decode methods, and each of those fetches the instance through
 * getMMKV, which initializes MMKV on first need. Primitives, strings and string sets use MMKV's
 * native encoders. Parcelable objects, lists and maps are stored as fastjson strings and parsed
 * back on reads. When no instance can be obtained, writes return false and reads return the given
 * default or null.
 */
package com.lanlato.base.utils;

import android.content.Context;
import android.os.Parcelable;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.lanlato.base.BaseApplication;
import com.tencent.mmkv.MMKV;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * MMKV存储
 */
public class MMKVUtils {

    /**
     * LinkedHashMap keeps the JSON key order. A missing key, or the "" stored for a null value,
     * gives null, and so does a parse failure.
     */
    private static Map decodeMap(Context context, String key) {
        String json = decodeString(context, key, null);
        if (TextUtils.isEmpty(json)) {
            return null;
        } else {
            try {
                return JSON.parseObject(json, new TypeReference<LinkedHashMap>() {
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }


    /**
     * The object is rebuilt from JSON by fastjson, not from a Parcel, so cls must be something
     * fastjson can construct and populate.
     */
    private static <T extends Parcelable> T decodeParcelable(Context context, Class<T> cls, String key) {
        if (getMMKV(context) == null)
            return null;

        String json = decodeString(context, key, null);

        if (TextUtils.isEmpty(json)) {
            return null;
        } else {
            try {
                return JSON.parseObject(json, cls);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    private static Set<String> decodeStringSet(Context context, String key) {
        if (getMMKV(context) == null)
            return null;

        // Returns null when the key is absent.
        return getMMKV(context).decodeStringSet(key, null);
    }

    private static boolean decodeBoolean(Context context, String key, boolean defValue) {
        if (getMMKV(context) == null)
            return defValue;

        return getMMKV(context).decodeBool(key, defValue);
    }

    private static double decodeDouble(Context context, String key, double defValue) {
        if (getMMKV(context) == null)
            return defValue;

        return getMMKV(context).decodeDouble(key, defValue);
    }

    private static float decodeFloat(Context context, String key, float defValue) {
        if (getMMKV(context) == null)
            return defValue;

        return getMMKV(context).decodeFloat(key, defValue);
    }

    private static int decodeInt(Context context, String key, int defValue) {
        if (getMMKV(context) == null)
            return defValue;

        return getMMKV(context).decodeInt(key, defValue);
    }

    private static long decodeLong(Context context, String key, long defValue) {
        if (getMMKV(context) == null)
            return defValue;

        return getMMKV(context).decodeLong(key, defValue);
    }

    /**
     * A missing or empty value, or JSON that fails to parse as an array of cls, gives null.
     */
    private static <T> List<T> decodeList(Context context, Class<T> cls, String key) {
        String json = decodeString(context, key, null);
        if (TextUtils.isEmpty(json)) {
            return null;
        } else {
            try {
                return JSON.parseArray(json, cls);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    private static boolean encodeBoolean(Context context, String key, boolean value) {
        if (getMMKV(context) == null)
            return false;

        return getMMKV(context).encode(key, value);
    }

    private static boolean encodeDouble(Context context, String key, double value) {
        if (getMMKV(context) == null)
            return false;

        return getMMKV(context).encode(key, value);
    }

    private static boolean encodeFloat(Context context, String key, float value) {
        if (getMMKV(context) == null)
            return false;

        return getMMKV(context).encode(key, value);
    }

    private static boolean encodeInt(Context context, String key, int value) {
        if (getMMKV(context) == null)
            return false;

        return getMMKV(context).encode(key, value);
    }

    private static boolean encodeLong(Context context, String key, long value) {
        if (getMMKV(context) == null)
            return false;

        return getMMKV(context).encode(key, value);
    }

    private static boolean encodeParcelable(Context context, String key, Parcelable obj) {
        if (getMMKV(context) == null)
            return false;

        // A null object is stored as "" and reported as success whatever encodeString returns. A
        // later getParcelable on this key then yields null.
        if (null == obj) {
            encodeString(context, key, "");
            return true;
        }
        return encodeString(context, key, JSON.toJSONString(obj));
    }

    private static boolean encodeStringSet(Context context, String key, Set<String> value) {
        if (getMMKV(context) == null)
            return false;

        // A null set is refused and the existing entry under the key stays unchanged.
        if (value == null)
            return false;

        return getMMKV(context).encode(key, value);
    }

    private static boolean encodeString(Context context, String key, String value) {
        if (getMMKV(context) == null)
            return false;

        String realValue = "";
        // Null is stored as "", so a later getString returns "" rather than the caller's default.
        if (null != value) {
            realValue = value;
        }

        return getMMKV(context).encode(key, realValue);
    }

    private static void encodeList(Context context, String key, List obj) {
        // The write result is discarded, so callers of putList and putMap can't tell whether the
        // write succeeded.
        encodeString(context, key, JSON.toJSONString(obj));
    }

    private static void encodeMap(Context context, String key, Map obj) {
        encodeString(context, key, JSON.toJSONString(obj));
    }

    /**
     * defaultMMKV throws IllegalStateException before MMKV is initialized. Initialization then
     * prefers the application instance, then the context's application context, then the context
     * itself, and yields null only when all of these are unavailable. Once MMKV is initialized,
     * the context argument has no effect.
     */
    private static MMKV getMMKV(Context context) {
        try {
            return MMKV.defaultMMKV();
        } catch (IllegalStateException e) {
            // MMKV尚未初始化时先初始化再获取
            if (BaseApplication.getInstance() != null) {
                MMKV.initialize(BaseApplication.getInstance());
            } else if (context != null && context.getApplicationContext() != null) {
                MMKV.initialize(context.getApplicationContext());
            } else if (context != null) {
                MMKV.initialize(context);
            } else {
                return null;
            }

            return MMKV.defaultMMKV();
        }
    }

    public static boolean putBoolean(Context context, String key, boolean value) {
        return encodeBoolean(context, key, value);
    }

    public static boolean putFloat(Context context, String key, float value) {
        return encodeFloat(context, key, value);
    }

    public static boolean putInt(Context context, String key, int value) {
        return encodeInt(context, key, value);
    }

    public static boolean putLong(Context context, String key, long value) {
        return encodeLong(context, key, value);
    }

    public static boolean putParcelable(Context context, String key, Parcelable value) {
        return encodeParcelable(context, key, value);
    }

    public static boolean putStringSet(Context context, String key, Set<String> value) {
        return encodeStringSet(context, key, value);
    }

    public static boolean putString(Context context, String key, String value) {
        return encodeString(context, key, value);
    }

    public static void putList(Context context, String key, List value) {
        encodeList(context, key, value);
    }

    public static void putMap(Context context, String key, Map value) {
        encodeMap(context, key, value);
    }

    private static List<String> listKeys(Context context) {
        if (getMMKV(context) == null)
            return null;

        String[] keys = getMMKV(context).allKeys();
        // Arrays.asList gives a fixed-size list, so callers cannot add or remove keys through it.
        return Arrays.asList(keys);
    }

    /**
     * 获取所有键
     */
    public static List<String> getAllKeys(Context context) {
        return listKeys(context);
    }

    private static void removeValue(Context context, String key) {
        if (getMMKV(context) == null)
            return;

        // Silently does nothing when no instance is available.
        getMMKV(context).remove(key);
    }

    /**
     * 移除指定键的数据
     */
    public static void remove(Context context, String key) {
        removeValue(context, key);
    }

    /**
     * 取float值
     */
    public static float getFloat(Context context, String key, float defaultValue) {
        return decodeFloat(context, key, defaultValue);
    }

    /**
     * 取int值
     */
    public static int getInt(Context context, String key, int defaultValue) {
        return decodeInt(context, key, defaultValue);
    }

    /**
     * 取long值
     */
    public static long getLong(Context context, String key, long defaultValue) {
        return decodeLong(context, key, defaultValue);
    }

    /**
     * 取boolean值
     */
    public static boolean getBoolean(Context context, String key, boolean defaultValue) {
        return decodeBoolean(context, key, defaultValue);
    }

    /**
     * 取parcelable类型的缓存对象
     */
    public static <T extends Parcelable> T getParcelable(Context context, Class<T> cls, String key) {
        return decodeParcelable(context, cls, key);
    }

    /**
     * 取Set值
     */
    public static Set<String> getStringSet(Context context, String key) {
        return decodeStringSet(context, key);
    }

    /**
     * 取string值
     */
    public static String getString(Context context, String key, String defValue) {
        return decodeString(context, key, defValue);
    }

    /**
     * 取List值
     */
    public static <T> List<T> getList(Context context, Class<T> cls, String key) {
        return decodeList(context, cls, key);
    }

    public static Map getMap(Context context, String key) {
        return decodeMap(context, key);
    }

    private static String decodeString(Context context, String key, String defValue) {
        if (getMMKV(context) == null)
            return defValue;

        // Returns defValue when the key is absent or no instance is available. A value stored as
        // "" comes back as "".
        return getMMKV(context).decodeString(key, defValue);
    }
}
